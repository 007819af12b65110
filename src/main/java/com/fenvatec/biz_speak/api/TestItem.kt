package com.fenvatec.biz_speak.api

/**
 * Equality and hashCode cover every property, so items sharing AllTestID but differing in IsFav
 * are unequal.
 */
data class TestItem(
    val AllTestID: Int,
    val Answer: List<String>,
    val ChildTableID: Int,
    val CptID: Int,
    val DealInfo: String,
    val Difficulty: String,
    val Explain: String,
    val IsFav: Int,
    val LevelRate: Double,
    val SbjID: Int,
    val SrcID: Int,
    val StyleType: String,
    val TKTestID: Int,
    val OperateTime: String,
    val styleID: Int,
    val testCount: Int,
    val TKTestIsorderly: String,
    val TestPoint: String,
    val Title: String,
    val UserNoteContent: String
)
