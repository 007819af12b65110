package com.fenvatec.biz_speak.api

/**
 * Test payload holding style items and the user's history entries.
 */
data class ShorthandCptTestMo(
    val APPEName: String,
    val GenDate: String,
    val ReturnMessage: String,
    val StyleItems: List<StyleItem>,
    val UserHistory: List<UserHistory>
)
