package com.fenvatec.biz_base.http

import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiConvert
import com.fenvatec.lib_common.restful.HiRequest
import com.fenvatec.lib_common.restful.HiResponse
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Sends HiRestful requests with Retrofit: POST as a form, GET with query parameters, to
 * baseUrl + the method's path. The body is read as text and turned by GsonConvert into a
 * HiResponse of the method's data type; a request without a reply goes to onFailed.
 */
class RetrofitCallFactory(baseUrl: String) : HiCall.Factory {
    private val hiConvert: HiConvert = GsonConvert()

    // callbacks stay on OkHttp's thread (conversion off the main thread); HiRestful moves them
    private val apiService: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .callbackExecutor { it.run() }
        .build()
        .create(ApiService::class.java)

    override fun newCall(request: HiRequest): HiCall<Any> = RetrofitCall(request)

    private inner class RetrofitCall<T>(private val request: HiRequest) : HiCall<T> {
        @Suppress("UNCHECKED_CAST")
        override fun enqueue(callback: HiCallback<in T>) {
            val callback = callback as HiCallback<T>
            createRealCall(request).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val hiResponse = try {
                        parseResponse(response)
                    } catch (e: Exception) {
                        callback.onFailed(e)
                        return
                    }
                    callback.onSuccess(hiResponse)
                }

                override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                    callback.onFailed(throwable)
                }
            })
        }

        /** a reply that is no JSON envelope (e.g. an HTTP error page) keeps the HTTP code */
        @Suppress("UNCHECKED_CAST")
        private fun parseResponse(response: Response<ResponseBody>): HiResponse<T> {
            val body = if (response.isSuccessful) response.body() else response.errorBody()
            val rawData = body?.use { it.string() }.orEmpty()
            val hiResponse = hiConvert.convert<T>(rawData, request.returnType!!)
            if (!response.isSuccessful && hiResponse.code == -1) {
                hiResponse.code = response.code()
                hiResponse.msg = response.message()
            }
            return hiResponse as HiResponse<T>
        }
    }

    private fun createRealCall(request: HiRequest): Call<ResponseBody> {
        val headers = request.headers ?: mutableMapOf()
        val parameters = request.parameters ?: mutableMapOf()
        return if (request.httpMethod == HiRequest.GET) {
            apiService.get(headers, request.endPointUrl(), parameters)
        } else {
            val form = FormBody.Builder()
            parameters.forEach { (name, value) -> form.add(name, value) }
            apiService.post(headers, request.endPointUrl(), form.build())
        }
    }

    interface ApiService {
        @POST
        fun post(@HeaderMap headers: Map<String, String>, @Url url: String, @Body body: RequestBody): Call<ResponseBody>

        @GET
        fun get(@HeaderMap headers: Map<String, String>, @Url url: String, @QueryMap params: Map<String, String>): Call<ResponseBody>
    }
}
