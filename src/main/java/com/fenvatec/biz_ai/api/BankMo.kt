/*
 * Tree node linked to its parent by PID, with children of the same type nested recursively.
 */
package com.fenvatec.biz_ai.api

data class BankMo(
    val ID: Int,
    val PID: Int,
    val level: String,
    val name: String,
    val count: Int,
    val total: Int,
    val children: List<BankMo>,
    val diff: Float,
    val last: Boolean,
    val rightCount: Int
)
