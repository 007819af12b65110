/*
 * Serializable generic envelope pairing a message and status code with an optional payload.
 */
package com.fenvatec.biz_base.entity

import kotlinx.serialization.Serializable

/**
 * 通用响应体
 */
@Serializable
data class ResponseResult<T>(
    var msg: String? = null,
    var status: Int = -1,
    val data: T? = null
) {
    /**
     * Only a status of exactly 200 succeeds, so the default -1 reads as failure.
     */
    fun isSuccessful(): Boolean = status == 200
}
