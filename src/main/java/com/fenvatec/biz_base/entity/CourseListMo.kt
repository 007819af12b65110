package com.fenvatec.biz_base.entity

/**
 * BookID, ChapterID, Type and VideoID may be null; check before use.
 */
data class CourseListMo(
    val BookID: Int?,
    val ChapterID: Int?,
    val Enable: Int,
    val ID: Int,
    val ImgPath: String,
    val Lecturer: String,
    val MainTitle: String,
    val PeopleSum: Int,
    val Title: String,
    val Type: Int?,
    val VideoID: Int?
)
