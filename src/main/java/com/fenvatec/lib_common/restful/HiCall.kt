package com.fenvatec.lib_common.restful

/**
 * One request, sent by [enqueue]; T is the type of the reply's data.
 */
interface HiCall<T> {
    fun enqueue(callback: HiCallback<in T>)

    /**
     * Turns a request into a call that sends it (e.g. over OkHttp).
     */
    interface Factory {
        fun newCall(request: HiRequest): HiCall<Any>
    }
}
