/*
 * Holds one watched video's progress: book and chapter ids that may be null, seen and total
 * durations, a percent string and title.
 */
package com.fenvatec.biz_base.entity

data class LastVideoMo(
        val bookID: Int?,
        val chapterID: Int?,
        val durationSee: Int,
        val durationSum: Int,
        val lastTime: String,
        val percent: String,
        val title: String,
        val type: Int,
        val videoID: Int
)
