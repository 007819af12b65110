/*
 * Serializable record tying a Note text to ChildID, CptID and TestID.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class UserNote(
    val ChildID: Int,
    val CptID: Int,
    val Note: String,
    val TestID: Int
) : Serializable
