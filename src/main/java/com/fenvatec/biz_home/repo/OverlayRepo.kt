/*
 * Fetches overlay data on the IO dispatcher and returns the first overlay that should still be
 * shown, or null. Failures become an error response, and a 401 or 201 status triggers logout or a
 * no-data toast before filtering.
 */
package com.fenvatec.biz_home.repo

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.ext.defaultClient
import com.fenvatec.biz_base.ext.defaultJson
import com.fenvatec.biz_base.http.okhttp.ApiException
import com.fenvatec.biz_base.utils.AppUtils
import com.fenvatec.biz_home.api.AppApi
import com.fenvatec.biz_home.ext.shouldShow
import com.fenvatec.lib_common.util.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit

class OverlayRepo {
    suspend fun getOverlay() = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            // Every call builds a new Retrofit service from the configured base URL and the shared
            // client and JSON settings.
            val overlayService = Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .client(defaultClient)
                .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(AppApi::class.java)
            overlayService.getOverlay()
        }.getOrElse {
            // Returning from the withContext block means a failed call still reaches the filter in
            // run.
            return@withContext ApiException.build(it).toResponse()
        }.apply {
            when (status) {
                401 -> {
                    AppUtils.logout()
                    this@withContext.cancel()
                }

                201 -> {
                    WaitDialog.dismiss()
                    ToastUtils.center("暂无数据")
                }

                else -> {
                }
            }
        }
    }.run {
        val readOverlayIds = AppConfig.readOverlayIds
        // Null data or no overlay passing shouldShow yields null.
        this.data?.filter { it.shouldShow(readOverlayIds) }?.getOrNull(0)
    }

}
