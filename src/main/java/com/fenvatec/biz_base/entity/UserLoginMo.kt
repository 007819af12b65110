/*
 * Serializable login result, where Gson fills the capitalised JSON keys KsbClassID, AppID and
 * AppEName through SerializedName.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only appEName and isVisitor have defaults, and userName alone may be null.
 */
data class UserLoginMo(
    val guid: String,
    val hasPwd: Int,
    var nickName: String,
    val userID: Int,
    @SerializedName("KsbClassID") var ksbClassID: Int,
    @SerializedName("AppID") var appID: Int,
    @SerializedName("AppEName") var appEName: String = "",
    var userName:String?,
    var isVisitor: Boolean = false,
    var payList: List<PayMo>
) : Serializable
