package com.fenvatec.biz_base.entity

/**
 * Like Node, but with capitalised property names and a UserTestInfoMo list; its children are Node
 * trees.
 */
data class PassTestMo(
    val ID: Int,
    val Name: String,
    val PID: Int,
    val TestNum: Int,
    val UserTestInfo: List<UserTestInfoMo>,
    val isCpt: Int,
    val nodes: List<Node>,
    val IsVip: Int
)
