/*
 * Plain immutable holder of an integer icon together with a name and description.
 */
package com.fenvatec.biz_video.api

data class GuideMo(
    val icon: Int,
    val name: String,
    val desc: String
)
