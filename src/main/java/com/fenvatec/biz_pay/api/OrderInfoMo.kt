/*
 * Response of pay: the trade number and sign used by payQuery, plus per-channel payloads.
 */
package com.fenvatec.biz_pay.api

data class OrderInfoMo(
    var alipay: Any?,
    val out_trade_no: String,
    val sign: String,
    val wxpay: Wxpay
)
