/*
 * Recursive guide tree node: each entry nests its child entries in Childs.
 */
package com.fenvatec.biz_video.api

import com.google.gson.annotations.SerializedName

data class GuideExpMo(
    val AppID: Int,
    val Childs: List<GuideExpMo>,
    val ID: String,
    val OperateTime: String,
    val OssUrl: Any,
    val PID: Int,//父级ID
    val SID: Int,
    val SortID: Int,
    val SubTitle: Any,
    @SerializedName("Title") val title: String,//标题
    val topID: Int
)
