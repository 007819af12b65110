/*
 * Wraps a single string field, out_trade_no, in a data class.
 */
package com.fenvatec.biz_base.entity

data class YsfInfoMo(
    val out_trade_no: String
)
