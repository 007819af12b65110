/*
 * Turns service interfaces into implementations for the pay/ segment of AppConfig.baseUrl, using
 * one HiRestful client with two interceptors.
 */
package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object PayApi {

    /**
     * The setup below matches the other factories in this package; this prefix is what sets it
     * apart.
     */
    private val baseUrl = AppConfig.baseUrl + "pay/"

    private val hiRestful =
        HiRestful(baseUrl,RetrofitCallFactory(baseUrl)).apply {
            addInterceptor(BizHttpInterceptor())
            addInterceptor(HttpCodeInterceptor())
        }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        return hiRestful.create(service)
    }
}
