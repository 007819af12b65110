/*
 * One knowledge entry from the bank; only isFav is a var, and it defaults to false.
 */
package com.fenvatec.biz_ai.api

data class KnowledgeDescMo(
    val ID: Int,
    val menuID: Int,
    val context: String,
    val level: String,
    var isFav: Boolean = false,
    val testCount: Int
)
