/*
 * Serializable per-CptID test tally, with SerializedName matching camel-case properties to
 * capitalised JSON keys, while ErrorCount and LastTime keep their key names.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserTestInfoMo(
    @SerializedName("CptID") val cptID: Int,
    val ErrorCount: Int,
    val LastTime: String,
    @SerializedName("RightCount") val rightCount: Int,
    @SerializedName("TestCount") val testCount: Int
) : Serializable
