package com.fenvatec.biz_base.entity

/**
 * Bundles a trade number and signature with Wxpay data and a nullable, reassignable alipay value.
 */
data class OrderInfoMo(
    var alipay: Any?,
    val out_trade_no: String,
    val sign: String,
    val wxpay: Wxpay
)
