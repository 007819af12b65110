/*
 * Exam reminder data parsed by Gson; @SerializedName maps capitalized JSON keys to lowercase
 * properties, while ExamOutline, GetCard and ID keep the key names unchanged.
 */
package com.fenvatec.biz_home.api

import com.google.gson.annotations.SerializedName
data class ExamDayMo(
    val ExamOutline: String,
    @SerializedName("ExamTime") val examTime: String,
    val GetCard: String,
    val ID: Int,
    @SerializedName("LineApply") val lineApply: String,
    @SerializedName("LookScore") val lookScore: String,
    @SerializedName("PrintCard") val printCard: String,
    @SerializedName("Time") val time: String
)
