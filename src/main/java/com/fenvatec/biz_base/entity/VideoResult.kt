package com.fenvatec.biz_base.entity

/**
 *@Description:视频详情bean
 */
data class VideoResult(
    val allTestID: Int,
    val childTableID: Int,
    val id: Int,
    var isLast: Boolean = false,
    val type: Int,
    var durationSum: Int = 0,
    var durationSee: Int = 0,
    var percent: String = "",
    val videoCode: String,
    val videoName: String,
    val videoPlayPermission: Int,
    var isPlay: Boolean = false
)
