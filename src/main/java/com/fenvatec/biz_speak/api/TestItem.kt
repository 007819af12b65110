/*
 * Holds one test record decoded from JSON by Gson, with its answer list, explanation, difficulty
 * and user note.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties match JSON keys spelled exactly as the property name, so renaming one
 * silently breaks parsing.
 */
data class TestItem(
    @SerializedName("AllTestID") val allTestID: Int,
    val Answer: List<String>,
    @SerializedName("ChildTableID") val childTableID: Int,
    @SerializedName("CptID") val cptID: Int,
    val DealInfo: String,
    val Difficulty: String,
    @SerializedName("Explain") val explain: String,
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
