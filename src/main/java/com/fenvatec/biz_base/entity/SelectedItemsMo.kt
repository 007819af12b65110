package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 精选项列表数据结构
 */
data class SelectedItemsMo(
    val HasImg: Int?,
    @SerializedName("ItemName") val itemName: String,
    var selected: Boolean = false,
    @SerializedName("Content") val content: String,
) : Serializable
