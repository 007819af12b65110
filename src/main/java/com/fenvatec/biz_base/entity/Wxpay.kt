package com.fenvatec.biz_base.entity

/**
 *@Description:微信支付实体类
 */
data class Wxpay(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
