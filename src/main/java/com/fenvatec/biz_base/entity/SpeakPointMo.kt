package com.fenvatec.biz_base.entity

/**
 * 口语知识点
 */
data class SpeakPointMo(
    val childs: List<Child>,
    val createTime: String,
    var isLast: Boolean = false,
    val isVip: Int
)
