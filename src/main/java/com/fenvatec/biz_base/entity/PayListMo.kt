package com.fenvatec.biz_base.entity

/**
 * Describe : 可支付列表实体
 */
data class PayListMo(
    val payList: MutableList<PayMo?>,
    val testTime: String
)
