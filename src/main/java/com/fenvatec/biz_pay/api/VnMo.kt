/*
 * Serializable vn option with current and original prices, description, server list, name, image
 * URL and end time. The JSON key OrgAllPrice maps to orgAllPrice.
 */
package com.fenvatec.biz_pay.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VnMo(
        @SerializedName("OrgAllPrice") val orgAllPrice: Int,
        val allPrice: Int,
        val desc: String,
        val orgPrice: Int,
        val price: Int,
        val server: List<String>,
        val vn: Int,
        val vnName: String,
        val imgUrl: String,
        val endTime: String
) : Serializable
