package com.fenvatec.biz_base.entity

/**
 * Recursive tree: each Node holds child Nodes in nodes. The var fields feed equals and hashCode,
 * so changing them changes hashing.
 */
data class Node(
    val ID: Int,
    val Name: String,
    val PID: Int,
    var DoneNum: Int = 0,
    var rightRate: Float = 0f,
    var isLast:Boolean = false,
    val TestNum: Int,
    val isCpt: Int,
    var IsVip: Int,
    val nodes: List<Node>
)
