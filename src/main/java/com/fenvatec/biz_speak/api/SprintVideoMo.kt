package com.fenvatec.biz_speak.api

import com.fenvatec.biz_base.entity.PerefineMo

/**
 * IsVip is an Int flag; the video entries reuse PerefineMo from biz_base.
 */
data class SprintVideoMo(
    val IsVip: Int,
    val videoList: List<PerefineMo>
)
