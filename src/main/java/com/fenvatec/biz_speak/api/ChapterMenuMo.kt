/*
 * Holds a chapter menu response with an untyped data payload and numeric flags.
 */
package com.fenvatec.biz_speak.api

data class ChapterMenuMo(
    val data: Any,
    val isVip: Int,
    val msg: String,
    val status: Int
)
