/*
 * Wraps a list of ExpDataMo records together with a stored count.
 */
package com.fenvatec.biz_video.api

data class GuideExpContentMo(
    val listCount: Int,
    val listData: List<ExpDataMo>
)
