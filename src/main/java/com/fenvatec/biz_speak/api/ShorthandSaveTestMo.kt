/*
 * Carries a return message, an untyped notFound list and StyleItem test entries.
 */
package com.fenvatec.biz_speak.api

data class ShorthandSaveTestMo(
    val APPEName: String,
    val GenDate: String,
    val ReturnMessage: String,
    val notFound: List<Any>,
    val test: List<StyleItem>
)
