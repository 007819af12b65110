/*
 * Video record whose isLast, percent and isPlay stay mutable, defaulting to false, an empty string
 * and false.
 */
package com.fenvatec.biz_base.entity

data class PerefineMo(
    val VideoID: String,
    val agent_hls_VideoID: String,
    val chapterMenu: String,
    var isLast: Boolean = false,
    val hls_VideoID: String,
    val id: Int,
    var percent: String = "",
    val type: Int,
    val videoName: String,
    var isPlay: Boolean = false
)
