/*
 * Data class carrying only one string value, out_trade_no.
 */
package com.fenvatec.biz_pay.api

data class YsfInfoMo(
    val out_trade_no: String
)
