package com.fenvatec.biz_home.api

/**
 * 首页轮播图
 */
data class Banner(
    /**
     * banner 图片
     */
    val ingUrl: String,
    /**
     * banner 跳转链接
     */
    val detailUrl: String,

    val type: Int = 1
)
