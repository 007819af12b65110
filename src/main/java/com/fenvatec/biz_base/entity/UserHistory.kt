/*
 * Serializable record pairing a TestID with its Answer, IsRight value and LastReplyTime text.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class UserHistory(
    val TestID: Int,
    val CptID: Int,
    val ChildID: Int,
    val IsRight: Int,
    val LastReplyTime: String,
    val Answer: String
) : Serializable
