package com.fenvatec.biz_speak.api

/**
 * Menu root whose Childs are the top-level ShorthandChild nodes.
 */
data class ShorthandMenuMo(
    val AppEName: String,
    val Childs: List<ShorthandChild>,
    val CreateTime: String,
    val LoginState: Int,
    val State: Int,
    val IsVip: Int,
    val msg: String
)
