package com.fenvatec.biz_home.api

/**
 * Returned by MainApi.examRemindInfo; every date-like field stays an unparsed string.
 */
data class ExamDayMo(
    val ExamOutline: String,
    val ExamTime: String,
    val GetCard: String,
    val ID: Int,
    val LineApply: String,
    val LookScore: String,
    val PrintCard: String,
    val Time: String
)
