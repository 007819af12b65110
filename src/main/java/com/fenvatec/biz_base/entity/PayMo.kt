package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * Describe : 支付实体
 */
data class PayMo(
    val appEName: String,
    val endTime: String,
    val vnName: String,
    val server: String,
    val startTime: String,
    val vn: Int
):Serializable
