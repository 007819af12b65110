/*
 * Pairs a video file URL with its duration, stored as a Double.
 */
package com.fenvatec.biz_video.api

data class VideoURLMo(val duration: Double, val fileUrl: String)
