package com.fenvatec.lib_common.restful

/**
 * Runs once before a request is sent (request period: it may add parameters) and once after its
 * reply (response period). Returning true stops the interceptors after it.
 */
interface HiInterceptor {
    fun intercept(chain: Chain): Boolean

    interface Chain {
        val isRequestPeriod: Boolean

        fun request(): HiRequest

        /** null in the request period */
        fun response(): HiResponse<*>?
    }
}
