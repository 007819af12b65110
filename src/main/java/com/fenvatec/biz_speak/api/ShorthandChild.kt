/*
 * Models one node in a menu tree, which nests through Childs.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName

data class ShorthandChild(
    @SerializedName("Childs") val childs: MutableList<ShorthandChild>,
    val DoneNum: Int,
    @SerializedName("ID") val id: Int,
    val IsHide: String,
    val IsPoint: Int,
    var isLast: Boolean = false,
    @SerializedName("Name") val name: String,
    val NodeType: String,
    val PermissionID: Int,
    @SerializedName("TestNum") val testNum: Int
)
