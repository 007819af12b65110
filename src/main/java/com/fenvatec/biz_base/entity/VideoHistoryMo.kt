/*
 * Video viewing progress record; unlike the other entities here, not Serializable.
 */
package com.fenvatec.biz_base.entity

data class VideoHistoryMo(
    val durationSee: Int,
    val durationSum: Int,
    val percent: String,
    val title: String,
    val videoID: Int
)
