/*
 * Holds one BTestItem as an immutable Serializable data class: answer, explanation, title, test
 * point and point data.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class BTestItem(
    val Answer: String,
    val BTestItemID: Int,
    val ChildTableID: Int,
    val Explain: String,
    val OperateTime: String,
    val TestPoint: String,
    val Title: String,
    val pointData: List<PointData>
) : Serializable
