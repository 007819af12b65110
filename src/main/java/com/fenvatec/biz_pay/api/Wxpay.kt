/*
 * Immutable bundle of seven string fields for a signed payment request; `package` is
 * backtick-quoted because it is a Kotlin keyword.
 */
package com.fenvatec.biz_pay.api

data class Wxpay(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
