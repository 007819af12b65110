/*
 * Holds one shorthand test entry, where @SerializedName maps keys like AllTestID to camel-case
 * properties and Serializable allows Java serialization.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShorthandTestMo(
    val TestCount: Int,
    @SerializedName("AllTestID") val allTestID: Int,
    val title: String,
    @SerializedName("ChildTableID") val childTableID: Int,
    @SerializedName("CptID") val cptID: Int,
    @SerializedName("IsGrasp") val isGrasp: Int,
) : Serializable
