/*
 * Top-level knowledge menu that carries its chapter list and study info records.
 */
package com.fenvatec.biz_video.api

data class KnowledgeMenuListMo(
    val ID: Int,
    val abbreviation: String,//显示名称
    val chapters: List<Chapter>,//子集 知识点章节
    val name: String,//主题目录名称
    val studyInfo: List<StudyInfoMo>
)
