/*
 * Builds one shared HiRestful client for the test report URL, adds the business and HTTP code
 * interceptors, and creates service implementations from it.
 */
package com.fenvatec.biz_speak.api

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object VideoTestApi {
    private val baseUrl = AppConfig.testReportUrl
    private val hiRestful: HiRestful = HiRestful(
        baseUrl,
        RetrofitCallFactory(baseUrl)
    ).apply {
        addInterceptor(BizHttpInterceptor())
        addInterceptor(HttpCodeInterceptor())
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        return hiRestful.create(service)
    }
}
