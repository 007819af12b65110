package com.fenvatec.biz_speak.api

/**
 * IsGrasp is kept as an Int rather than a Boolean, like the IDs.
 */
data class ShorthandTestMo(
    val TestCount: Int,
    val AllTestID: Int,
    val title: String,
    val ChildTableID: Int,
    val CptID: Int,
    val IsGrasp: Int,
)
