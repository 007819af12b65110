/*
 * Holds the top level of a menu response, whose childs list is the root level of the
 * ShorthandChild tree.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName

data class ShorthandMenuMo(
    @SerializedName("AppEName") val appEName: String,
    @SerializedName("Childs") val childs: List<ShorthandChild>,
    val CreateTime: String,
    val LoginState: Int,
    val State: Int,
    @SerializedName("IsVip") val isVip: Int,
    val msg: String
)
