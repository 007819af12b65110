package com.fenvatec.lib_common.util

import android.os.Handler
import android.os.Looper

/**
 * Runs code on the main thread.
 */
object MainHandler {
    private val handler: Handler
        get() = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun postDelay(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    /** runs at once when already on the main thread, else posts */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else post(runnable)
    }
}
