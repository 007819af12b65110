/*
 * Creates service implementations for the exam/ segment of AppConfig.baseUrl from one HiRestful
 * client built when the object is first used.
 */
package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object ExamApi {

    private val baseUrl = AppConfig.baseUrl + "exam/"

    /**
     * The same string goes to HiRestful and to RetrofitCallFactory; changing only one would give
     * the two different roots.
     */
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
