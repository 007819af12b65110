/*
 * Immutable pair of a video title and its URL string.
 */
package com.fenvatec.biz_video.api

data class NewVideoMo(
    val title: String,
    val videoUrl: String
)
