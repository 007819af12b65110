/*
 * Supplies service implementations for the knowledge/ segment of AppConfig.baseUrl through one
 * HiRestful client built with two interceptors.
 */
package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object KnowledgeApi {

    private val baseUrl = AppConfig.baseUrl + "knowledge/"

    private val hiRestful =
        HiRestful(baseUrl,RetrofitCallFactory(baseUrl)).apply {
            addInterceptor(BizHttpInterceptor())
            addInterceptor(HttpCodeInterceptor())
        }
    @JvmStatic
    fun <T> create(service: Class<T>): T {

        // Every service built here shares the one hiRestful, since it is built once per object.
        return hiRestful.create(service)
    }
}
