/*
 * Turns any Throwable into a code and a user-facing message, which toResponse can wrap into a
 * failed ResponseResult.
 */
package com.fenvatec.biz_base.http.okhttp

import com.fenvatec.biz_base.entity.ResponseResult
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * 请求失败的原因：HTTP 错误码，或 -1（网络、超时、解析等）；toResponse 转为失败的响应体
 */
class ApiException(val code: Int, override val message: String) : Exception(message) {

    fun <T> toResponse(): ResponseResult<T> = ResponseResult(msg = message, status = code)

    companion object {
        // SocketTimeoutException is an IOException, so its branch must come first to keep its own
        // message. An unknown error uses its message, or toString when that is null.
        @JvmStatic
        fun build(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is HttpException -> ApiException(e.code(), "服务器错误（${e.code()}）")
            is SocketTimeoutException -> ApiException(-1, "网络连接超时")
            is IOException -> ApiException(-1, "网络连接失败")
            is SerializationException -> ApiException(-1, "数据解析失败")
            else -> ApiException(-1, e.message ?: e.toString())
        }
    }
}
