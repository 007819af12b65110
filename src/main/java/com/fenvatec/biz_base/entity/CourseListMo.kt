package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
/**
 * bookID, chapterID, type and videoID may be null; check before use.
 */
data class CourseListMo(
    @SerializedName("BookID") val bookID: Int?,
    @SerializedName("ChapterID") val chapterID: Int?,
    val Enable: Int,
    val ID: Int,
    @SerializedName("ImgPath") val imgPath: String,
    @SerializedName("Lecturer") val lecturer: String,
    @SerializedName("MainTitle") val mainTitle: String,
    @SerializedName("PeopleSum") val peopleSum: Int,
    @SerializedName("Title") val title: String,
    @SerializedName("Type") val type: Int?,
    @SerializedName("VideoID") val videoID: Int?
)
