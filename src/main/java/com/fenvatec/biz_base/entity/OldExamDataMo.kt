package com.fenvatec.biz_base.entity

/**
 * Groups a chapter menu string with its video results and a mutable isLast flag.
 */
data class OldExamDataMo(
    val chapterMenu: String,
    var isLast: Boolean = false,
    val videoResult: List<VideoResult>
)
