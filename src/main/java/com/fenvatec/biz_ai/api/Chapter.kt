/*
 * Recursive chapter tree node linked to its parent by PID, with a knowledge count.
 */
package com.fenvatec.biz_ai.api

data class Chapter(
    val ID: Int,
    val PID: Int,
    val children: List<Chapter>,
    val isCpt: String,
    val level: String,
    val name: String,
    val knowledgeCount: Int,
    val subjectID: Int
)
