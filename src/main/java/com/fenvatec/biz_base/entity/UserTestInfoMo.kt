package com.fenvatec.biz_base.entity

import java.io.Serializable

/**
 * Nothing here ties TestCount to RightCount plus ErrorCount.
 */
data class UserTestInfoMo(
    val CptID: Int,
    val ErrorCount: Int,
    val LastTime: String,
    val RightCount: Int,
    val TestCount: Int
) : Serializable
