package com.fenvatec.biz_speak.api

/**
 * Score is a Float; each style groups its TestItem entries beside a separate TestCount.
 */
data class StyleItem(
    val Explain: String,
    val Score: Float,
    val Style: String,
    val StyleID: Int,
    val SubType: String,
    val TestCount: Int,
    val TestItems: List<TestItem>,
    val Type: String
)
