/*
 * Serializable record of one test question, which may carry choice, A3 or B1 sub-structures, plus
 * chapter, subject, source, note and knowledge-point data.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * Java serialization of a StyleItem and its TestItems list needs every TestItem, and each nested
 * item object, to be Serializable at runtime.
 */
data class TestItem(
    val ATestID: Int,//子试题id
    val AllTestID: Int,//总试题id
    val Answer: String,
    val BTestID: Int,
    val A3TestID: Int,
    val FrontTitle: String,
    val A3TestItems: List<A3TestItem>,//A3结构
    val BTestItems: List<BTestItem>,//B1结构
    val ChapterName: String,//章节名称
    val ChildTableID: Int,
    val CptID: Int,//章节ID
    val Explain: String,//解析标签
    val IsFav: Int,
    val OperateTime: String,
    val SbjID: Int,//科目ID
    val SelectedItems: List<SelectedItemsMo>,//选择、判断题结构
    val SourceName: String,//试题来源
    val SrcID: Int,
    val SubjectName: String,//科目名称
    val TestPoint: String,//试题要点
    val Title: String,
    val UserNoteContent: String,//笔记
    val XTestID: Int,
    val pointData: List<PointData>,//知识点
    val styleID: Int,
    val testCount: Int,
) : Serializable
