/*
 * Response model for Gson. Most fields match JSON keys by property name, while the last two lists
 * read the capitalized keys CptLastStudy and UserTestInfo.
 */
package com.fenvatec.biz_ai.api

import com.fenvatec.biz_base.entity.UserTestInfoMo
import com.google.gson.annotations.SerializedName

data class BankMenuListMo(
    val AppEName: String,
    val AppID: Int,
    val AppName: String,
    val CreateTime: String,
    val LoginState: Int,
    val State: Int,
    val msg: String,
    val nodes: List<Node>,
    @SerializedName("CptLastStudy") val cptLastStudy: List<CptLastStudyMo>,
    @SerializedName("UserTestInfo") val userTestInfo: List<UserTestInfoMo>
)
