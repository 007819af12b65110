/*
 * Describes one node of a recursive tree whose children sit in nodes; the SerializedName
 * annotations map Gson keys, and doneNum, rightRate, isLast and isVip stay mutable.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
data class Node(
    @SerializedName("ID") val id: Int,
    @SerializedName("Name") val name: String,
    val PID: Int,
    @SerializedName("DoneNum") var doneNum: Int = 0,
    var rightRate: Float = 0f,
    var isLast:Boolean = false,
    @SerializedName("TestNum") val testNum: Int,
    val isCpt: Int,
    @SerializedName("IsVip") var isVip: Int,
    val nodes: List<Node>
)
