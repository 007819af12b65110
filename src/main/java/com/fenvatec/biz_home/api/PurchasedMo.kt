/*
 * Immutable value holder for an integer image value, a label, an optional name, active text and an
 * optional description.
 */
package com.fenvatec.biz_home.api

data class PurchasedMo(val img: Int, val label: String, val name: String?, val active: String, val desc: String?)
