/*
 * Serves interfaces rooted at AppConfig.ksbaoTeacher rather than AppConfig.baseUrl, through a
 * single HiRestful client set up with two interceptors.
 */
package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object KSBDTeacherApi {

    private val baseUrl = AppConfig.ksbaoTeacher

    private val hiRestful =
        HiRestful(baseUrl,RetrofitCallFactory(baseUrl)).apply {
            addInterceptor(BizHttpInterceptor())
            // The interceptors are attached inside apply during object initialization, so they are
            // in place before any create call can reach the client.
            addInterceptor(HttpCodeInterceptor())
        }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        return hiRestful.create(service)
    }
}
