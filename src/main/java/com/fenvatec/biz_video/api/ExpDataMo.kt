/*
 * Holds one record of text content; Analyst, OssUrl and SubTitle accept any non-null value.
 */
package com.fenvatec.biz_video.api

data class ExpDataMo(
    val Analyst: Any,
    val AppID: Int,
    val Content: String,
    val ID: String,
    val OperateTime: String,
    val OperateUserID: Int,
    val OssUrl: Any,
    val ParentID: Int,
    val SortID: Int,
    val SubTitle: Any,
    val Title: String,
    val TopID: Int
)
