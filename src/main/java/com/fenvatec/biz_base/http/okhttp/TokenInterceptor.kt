/*
 * Adds the logged-in user's identity to each outgoing request before passing it down the OkHttp
 * chain. On every call it reads the current user from the UserManager singleton; with no user, the
 * request goes through untouched. POST form bodies keep their fields, with userID, guid and
 * appEName appended. Multipart bodies get userID and guid parts placed before the original parts.
 * Any other POST body is replaced by an identity-only form, GET requests get guid and userID as
 * query parameters, and all other methods pass unchanged.
 */
package com.fenvatec.biz_base.http.okhttp

import com.fenvatec.biz_base.config.UserManager
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

class  TokenInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        var userInfo = UserManager.getInstance().userInfo
        // With no logged-in user there is nothing to add, so the request is forwarded as it is.
        if (userInfo == null) {
            return chain.proceed(originalRequest)
        }
        var userId = userInfo.userID
        var guid = userInfo.guid
        var appEName = userInfo.appEName.toString()

        if ("POST" == originalRequest.method) {
            val requestBody = originalRequest.body
            if (requestBody is FormBody) {
                val formBuilder = FormBody.Builder()
                val formBody = requestBody

                // Fields are copied in their already-encoded form so they are not encoded a second
                // time; for example, a=1 becomes a=1&userID=…&guid=…&appEName=….
                for (i in 0 until formBody.size) {
                    formBuilder.addEncoded(
                        formBody.encodedName(i),
                        formBody.encodedValue(i)
                    )
                }
                val newFormBody = formBuilder
                    .addEncoded("userID", userId.toString())
                    .addEncoded("guid", guid)
                    .addEncoded("appEName", appEName)
                    .build()
                val newRequest = originalRequest.newBuilder().post(newFormBody).build()
                originalRequest = newRequest
            } else if (requestBody is MultipartBody) {
                // The identity parts come first and appEName is not added; the type is set to form
                // whatever the original multipart type was.
                val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userID", userId.toString())
                    .addFormDataPart("guid", guid)

                val multipartBody = requestBody
                for (i in 0 until multipartBody.size) {
                    multipartBuilder.addPart(multipartBody.part(i))
                }

                val newMultipartBody = multipartBuilder.build()
                val newRequest = originalRequest.newBuilder().post(newMultipartBody).build()
                originalRequest = newRequest
            } else {
                // This covers any other POST body, including a missing one; the new body holds
                // only the three identity fields, so none of the original content is kept.
                val newFormBody = FormBody.Builder()
                    .addEncoded("userID", userId.toString())
                    .addEncoded("guid", guid)
                    .addEncoded("appEName", appEName)
                    .build()
                val newRequest = originalRequest.newBuilder().post(newFormBody).build()
                originalRequest = newRequest
            }
        } else if ("GET" == originalRequest.method) {
            // addQueryParameter encodes the values and appends them, so a guid or userID already
            // in the URL is repeated rather than replaced.
            val newUrl = originalRequest . url . newBuilder ()
                .addQueryParameter("guid", guid)
                .addQueryParameter("userID", userId.toString())
                .build()
            val newRequest = originalRequest.newBuilder().url(newUrl).build()
            originalRequest = newRequest
        }

        return chain.proceed(originalRequest)
    }
}
