/*
 * Holds one order record: the amounts are Doubles, times, ids and status are strings, and
 * productName is untyped.
 */
package com.fenvatec.biz_pay.api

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
