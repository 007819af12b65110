/*
 * Menu entry received from knowledgeMenuList, carrying its chapters and per-menu study counts.
 */
package com.fenvatec.biz_ai.api

data class KnowledgeMenuListMo(
    val ID: Int,
    val abbreviation: String,
    val chapters: List<Chapter>,
    val name: String,
    val studyInfo: List<StudyInfoMo>
)
