/*
 * Describes one video; durationSum, durationSee, percent and isPlay are mutable and have defaults.
 */
package com.fenvatec.biz_video.api

data class FreeVideoMo(
    val bookID: String,
    val id: Int,
    val isKey: Int,
    val knowledgeText: String,
    var durationSum:Int = 0,
    var durationSee:Int = 0,
    var percent:String = "",
    val videoName: String,
    var isPlay :Boolean=false
)
