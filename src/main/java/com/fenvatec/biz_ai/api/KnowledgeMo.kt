/*
 * Recursive knowledge tree node whose children nest further nodes; only isLast is mutable.
 */
package com.fenvatec.biz_ai.api

data class KnowledgeMo(
    val ID: Int,
    val level: String,
    val name: String,
    val children: List<KnowledgeMo>,
    val count: Int,
    var isLast: Boolean = false,
    val total: Int
)
