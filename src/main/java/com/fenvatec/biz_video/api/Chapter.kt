/*
 * Holds one node of a chapter tree, with nested chapters in children.
 */
package com.fenvatec.biz_video.api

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
