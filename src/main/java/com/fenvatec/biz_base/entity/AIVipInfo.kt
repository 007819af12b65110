/*
 * Pairs a VIP flag with an end time held as a plain string.
 */
package com.fenvatec.biz_base.entity

data class AIVipInfo(val isVip: Boolean, val endTime: String)
