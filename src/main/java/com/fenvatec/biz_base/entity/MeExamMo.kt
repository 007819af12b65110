package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * Being Serializable, any added field type must also be serializable; only ChapterName and Note
 * accept null.
 */
data class MeExamMo(
    val ChapterName: String?,
    val Note: String?,
    val AllTestID: Int,
    val CptID: Int,
    val childID: Int,
    val testID: Int,
    val Title: String
):Serializable
