package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
/**
 * BookID, ChapterID, Type and VideoID may be null; check before use.
 */
data class CourseListMo(
    val BookID: Int?,
    val ChapterID: Int?,
    val Enable: Int,
    val ID: Int,
    @SerializedName("ImgPath") val imgPath: String,
    @SerializedName("Lecturer") val lecturer: String,
    @SerializedName("MainTitle") val mainTitle: String,
    @SerializedName("PeopleSum") val peopleSum: Int,
    @SerializedName("Title") val title: String,
    val Type: Int?,
    val VideoID: Int?
)
