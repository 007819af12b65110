package com.fenvatec.lib_common.restful

/**
 * Both methods are called on the main thread. onSuccess gets every reply of the server, also a
 * failed status; onFailed is for a request that got no usable reply (network or parse error).
 */
interface HiCallback<T> {
    fun onSuccess(response: HiResponse<T>)

    fun onFailed(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
