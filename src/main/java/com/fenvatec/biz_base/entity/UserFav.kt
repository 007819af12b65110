/*
 * Serializable record of one favourite, identified by ChildID, CptID and TestID.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class UserFav(
    val ChildID: Int,
    val CptID: Int,
    val TestID: Int
) : Serializable
