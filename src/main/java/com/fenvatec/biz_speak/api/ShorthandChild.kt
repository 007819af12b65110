package com.fenvatec.biz_speak.api

/**
 * A tree node: Childs nests further nodes, and isLast defaults to false.
 */
data class ShorthandChild(
    val Childs: List<ShorthandChild>,
    val DoneNum: Int,
    val ID: Int,
    val IsHide: String,
    val IsPoint: Int,
    var isLast: Boolean = false,
    val Name: String,
    val NodeType: String,
    val PermissionID: Int,
    val TestNum: Int
)
