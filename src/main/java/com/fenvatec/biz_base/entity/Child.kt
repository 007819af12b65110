/*
 * Holds one chapter with its names list, play and video flags.
 */
package com.fenvatec.biz_base.entity

/**
 * isLast is the only var and defaults to false when omitted.
 */
data class Child(
    val chapterID: String,
    val chapterName: String,
    val chapterTestNum: Int,
    val isPlay: Int,
    var isLast : Boolean = false,
    val names: List<Name>,
    val newVideo: Boolean,
    val sortID: Int
)
