package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * isSelect is mutable and counted in equals/hashCode, so changing it breaks HashSet membership.
 */
data class ApplistMo(
    val AppEName: String,
    val AppID: Int,
    val AppName: String,
    val CName: String,
    val KsbClassID: Int,
    val SortID: Int,
    var isSelect: Boolean
) : Serializable
