/*
 * Gson-decoded history entry pairing test and child table IDs with a creation time and grasp flag.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName

data class UserHistory(
    @SerializedName("AllTestID") val allTestID: Int,
    @SerializedName("ChildTableID") val childTableID: Int,
    val CreateTime: String,
    @SerializedName("IsGrasp") val isGrasp: Int
)
