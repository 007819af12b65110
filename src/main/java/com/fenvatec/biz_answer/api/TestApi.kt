/*
 * Holds one HiRestful client bound to AppConfig.testReportUrl and hands out service
 * implementations from it. The client is built once, when the object is first accessed, with a
 * Retrofit-based call factory and two interceptors added in order, and create delegates to it.
 */
package com.fenvatec.biz_answer.api

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object TestApi {

    private val baseUrl = AppConfig.testReportUrl
    private val hiRestful: HiRestful

    init {
        val callFactory: HiCall.Factory = RetrofitCallFactory(baseUrl)
        hiRestful = HiRestful(baseUrl, callFactory)
        hiRestful.addInterceptor(BizHttpInterceptor())
        hiRestful.addInterceptor(HttpCodeInterceptor())
    }

    @JvmStatic
    public fun <T> create(service: Class<T>): T {
        return hiRestful.create(service)
    }
}
