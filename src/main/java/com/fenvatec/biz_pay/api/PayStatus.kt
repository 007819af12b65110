/*
 * Holds an order together with the signature returned by a payment query.
 */
package com.fenvatec.biz_pay.api

data class PayStatus(val order: Order, val sign: String)
