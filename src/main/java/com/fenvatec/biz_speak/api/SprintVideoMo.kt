/*
 * Pairs an IsVip Int, read from the IsVip key by Gson, with a mutable videoList of PerefineMo
 * items.
 */
package com.fenvatec.biz_speak.api

import com.google.gson.annotations.SerializedName

import com.fenvatec.biz_base.entity.PerefineMo

data class SprintVideoMo(
    @SerializedName("IsVip") val isVip: Int,
    val videoList: MutableList<PerefineMo>
)
