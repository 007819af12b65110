package com.fenvatec.biz_ai.api

/**
 * Recursive tree through nodes; isCpt is typed Int, not Boolean.
 */
data class Node(
    val ID: Int,
    val Name: String,
    val PID: Int,
    val TestNum: Int,
    val isCpt: Int,
    val level: String,
    val nodes: List<Node>
)
