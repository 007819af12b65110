/*
 * Holds one style group with its score and type text, where Gson maps the TestCount and TestItems
 * keys onto testCount and a nested TestItem list.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName

data class StyleItem(
    val Explain: String,
    val Score: Float,
    val Style: String,
    val StyleID: Int,
    val SubType: String,
    @SerializedName("TestCount") val testCount: Int,
    @SerializedName("TestItems") val testItems: List<TestItem>,
    val Type: String
)
