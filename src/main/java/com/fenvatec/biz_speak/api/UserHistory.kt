package com.fenvatec.biz_speak.api

/**
 * Equality covers all four fields, so differing CreateTime gives distinct entries.
 */
data class UserHistory(
    val AllTestID: Int,
    val ChildTableID: Int,
    val CreateTime: String,
    val IsGrasp: Int
)
