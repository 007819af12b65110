/*
 * Holds the AI VIP check result: whether active, and its end time.
 */
package com.fenvatec.biz_home.api

data class AIVipInfo(
    val isVip: Boolean,
    val endTime: String
)
