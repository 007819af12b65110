/*
 * Holds one app entry; Gson's SerializedName maps capitalized JSON keys onto camelCase fields.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * AppName and SortID keep their key names, and isSelect is the only var, so selection can change
 * in place.
 */
data class ApplistMo(
    @SerializedName("AppEName") val appEName: String,
    @SerializedName("AppID") val appID: Int,
    val AppName: String,
    @SerializedName("CName") val cName: String,
    @SerializedName("KsbClassID") val ksbClassID: Int,
    val SortID: Int,
    var isSelect: Boolean
) : Serializable
