/*
 * Two shared top-level values: an OkHttpClient built on first access with TokenInterceptor
 * attached, and a lenient kotlinx Json instance.
 */
package com.fenvatec.biz_base.ext

import com.fenvatec.biz_base.http.okhttp.TokenInterceptor
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/** Retrofit 挂起接口共用的 OkHttpClient，请求带上当前用户的 userID、guid、appEName */
val defaultClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor(TokenInterceptor())
        .build()
}

/** 服务器 JSON：多出的字段忽略，null 或不认识的值用默认值 */
val defaultJson: Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    isLenient = true
}
