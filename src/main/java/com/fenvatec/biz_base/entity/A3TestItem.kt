/*
 * Holds one test item as an immutable Serializable data class, with its title, answer,
 * explanation, level rate, options and point data.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class A3TestItem(
    val A3TestItemID: Int,
    val Answer: String,
    val DealInfo: String,
    val Explain: String,
    val LevelRate: Double,
    val SelectedItems: List<SelectedItemsMo>,
    val TestPoint: String,
    val Title: String,
    val pointData: List<PointData>
) : Serializable
