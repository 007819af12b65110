/*
 * Serializable record of context text and level, keyed by test and menu IDs.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class PointData(
    val ID: Int,
    val childTestID: Int,
    val context: String,
    val level: String,
    val menuID: Int,
    val testID: Int
):Serializable
