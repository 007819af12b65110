/*
 * Builds one shared HiRestful client for AppConfig.testReportUrl and registers BizHttpInterceptor
 * and HttpCodeInterceptor on it once. create then returns service implementations from that
 * client.
 */
package com.fenvatec.biz_video.api

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful

object VideoTestApi {
    private val baseUrl = AppConfig.testReportUrl

    private val hiRestful = HiRestful(baseUrl, RetrofitCallFactory(baseUrl))
    /**
     * Runs when the object is first used, before any create call, so every returned service uses
     * both interceptors.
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
