/*
 * Retrofit endpoint that loads the home overlay list as a suspend call wrapped in ResponseResult.
 */
package com.fenvatec.biz_home.api

import com.fenvatec.biz_base.entity.ResponseResult
import com.fenvatec.biz_home.model.Overlay

import retrofit2.http.GET

interface AppApi {

    @GET("home/overlay")
    suspend fun getOverlay(): ResponseResult<List<Overlay>>

}
