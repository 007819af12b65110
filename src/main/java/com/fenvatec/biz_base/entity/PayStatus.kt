package com.fenvatec.biz_base.entity

/**
 * Describe : 支付订单状态实体
 */
data class PayStatus(
    val order: Order,
    val sign: String
)
