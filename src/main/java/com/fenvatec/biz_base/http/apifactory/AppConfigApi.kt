/*
 * Keeps one shared HiRestful client for the showCfg/ segment under AppConfig.baseUrl and hands out
 * service implementations built from it.
 */
package com.fenvatec.biz_base.http.apifactory

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.http.BizHttpInterceptor
import com.fenvatec.biz_base.http.HttpCodeInterceptor
import com.fenvatec.biz_base.http.RetrofitCallFactory
import com.fenvatec.lib_common.restful.HiRestful
import kotlin.jvm.JvmStatic

object AppConfigApi {

    /**
     * Concatenation adds no separator, so a base of "h/api" would give "h/apishowCfg/"; the slash
     * has to come from AppConfig.baseUrl.
     */
    private val baseUrl = AppConfig.baseUrl + "showCfg/"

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
