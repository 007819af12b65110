/*
 * Pairs an integer card_id with an app_ename string; unlike several entities here, not
 * Serializable.
 */
package com.fenvatec.biz_base.entity

data class Card(
    val card_id: Int,
    val app_ename : String
)
