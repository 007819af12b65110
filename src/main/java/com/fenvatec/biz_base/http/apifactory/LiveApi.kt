/*
 * Builds its client from a fixed absolute URL instead of AppConfig, so AppConfig settings do not
 * move it; the interceptors are attached in an init block.
 */
package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object LiveApi {

    private val baseUrl = "https://live-api.example/api/ccLive/"

    private val hiRestful =
        HiRestful(baseUrl,RetrofitCallFactory(baseUrl))

    /**
     * Kotlin runs initializers and init blocks in declaration order, so hiRestful already exists
     * here; moving this block above the property would not compile.
     */
    init {
        hiRestful.addInterceptor(BizHttpInterceptor())
        hiRestful.addInterceptor(HttpCodeInterceptor())
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        return hiRestful.create(service)
    }
}
