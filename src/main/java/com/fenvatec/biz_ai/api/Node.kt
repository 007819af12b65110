/*
 * Recursive tree node; Gson fills name and testNum from the JSON keys Name and TestNum.
 */
package com.fenvatec.biz_ai.api

import com.google.gson.annotations.SerializedName

data class Node(
    val ID: Int,
    @SerializedName("Name") val name: String,
    val PID: Int,
    @SerializedName("TestNum") val testNum: Int,
    val isCpt: Int,
    val level: String,
    val nodes: List<Node>
)
