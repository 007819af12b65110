/*
 * Builds service implementations for the testRoom/ segment of AppConfig.baseUrl through one
 * HiRestful client with two interceptors.
 */
package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

//测试
object TestRoomApi {

    /**
     * Fixed when the object is first used; a later change to AppConfig.baseUrl leaves this client
     * on the old root.
     */
    private val baseUrl = AppConfig.baseUrl + "testRoom/"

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
