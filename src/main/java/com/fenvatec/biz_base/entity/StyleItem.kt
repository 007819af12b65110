/*
 * Serializable record of one question style, grouping its TestItem list with a score, count and
 * explanation.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class StyleItem(
    val Explain: String,
    val Score: Int,
    val Style: String,
    val StyleID: Int,
    val SubType: String,
    val TestCount: Int,
    val TestItems: List<TestItem>,
    val Type: String
): Serializable
