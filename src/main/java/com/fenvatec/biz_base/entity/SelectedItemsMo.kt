package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * 精选项列表数据结构
 */
data class SelectedItemsMo(
    val HasImg: Int?,
    val ItemName: String,
    var selected: Boolean = false,
    val Content: String,
) : Serializable
