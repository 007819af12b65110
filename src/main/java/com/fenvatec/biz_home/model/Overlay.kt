/*
 * Holds one overlay entry decoded with kotlinx.serialization, where only the string type code
 * decides whether it opens as an app, an H5 link or a mini program.
 */
package com.fenvatec.biz_home.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the input.
 */
@Serializable
data class Overlay(
    val app: Int,
    val appid: String? = null,
    @SerialName("create_time") val createTime: String? = null,
    val id: Int,
    val image: String,
    val name: String,
    @SerialName("original_id") val originalId: String? = null,
    val published: Int = 0,
    /** type为1表示App, 为2表示H5链接, 为3表示小程序 */
    val type: String,
    val url: String? = null
) {

    /**
     * A type outside "1", "2" and "3" leaves all three flags false.
     */
    val isMiniProgram get() = type == "3"

    val isH5 get() = type == "2"

    val isApp get() = type == "1"
}
