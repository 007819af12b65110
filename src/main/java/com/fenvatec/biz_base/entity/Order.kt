package com.fenvatec.biz_base.entity

/**
 * Holds one payment order record: times stay strings, amounts are Double, and productName is typed
 * Any, so it accepts any value.
 */
data class Order(
    val createTime: String,
    val notifyResult: String,
    val notifyTime: String,
    val orderData: String,
    val order_no: String,
    val payAmount: Double,
    val payTime: String,
    val payType: String,
    val price: Double,
    val productName: Any,
    val status: String,
    val trade_no: String
)
