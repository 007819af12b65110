package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * Serializing this also serializes payList, so PayMo must stay Serializable.
 */
data class UserLoginMo(
    val guid: String,
    val hasPwd: Int,
    var nickName: String,
    val userID: Int,
    var KsbClassID: Int,
    var AppID: Int,
    var AppEName: String = "",
    var userName:String?,
    var isVisitor: Boolean = false,
    var payList: List<PayMo>
) : Serializable
