/*
 * Holds one exam question with its title, style, answer and choices; APPEName has no
 * SerializedName, so it is read from the JSON key of the same name.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
data class ExamDataMo(
    val APPEName: String,
    @SerializedName("ImgAppEName") val imgAppEName: String?,
    @SerializedName("Style") val style: String,
    @SerializedName("Title") val title: String,
    @SerializedName("Answer") val answer: String,//试题的正确答案
    @SerializedName("SelectedItems") val selectedItems: List<SelectedItemsMo>
)
