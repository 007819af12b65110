package com.fenvatec.biz_base.net.basenet

import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.http.okhttp.TokenInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the user's session like TokenInterceptor. A JSON body is kept as it is (TokenInterceptor
 * would replace it with a form) and the session goes into the URL's query instead.
 */
class KsBaoInterceptor : Interceptor {
    private val tokenInterceptor = TokenInterceptor()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val userInfo = UserManager.getInstance().userInfo
        if (userInfo == null || request.body?.contentType()?.subtype != "json") {
            return tokenInterceptor.intercept(chain)
        }
        val url = request.url.newBuilder()
            .addQueryParameter("guid", userInfo.guid)
            .addQueryParameter("userID", userInfo.userID.toString())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
