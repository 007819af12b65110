/*
 * Holds a chapter test response: style items plus the user's history entries.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName

data class ShorthandCptTestMo(
    val APPEName: String,
    val GenDate: String,
    val ReturnMessage: String,
    @SerializedName("StyleItems") val styleItems: List<StyleItem>,
    @SerializedName("UserHistory") val userHistory: List<UserHistory>
)
