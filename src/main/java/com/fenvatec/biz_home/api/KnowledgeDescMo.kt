/*
 * Knowledge point entry; isFav is 1 when built in Kotlin without that argument.
 */
package com.fenvatec.biz_home.api

data class KnowledgeDescMo(
    val ID: Int,
    val menuID: Int,
    val context: String,
    val isFav: Int = 1,
    val level: String,
    val testCount: Int
)
