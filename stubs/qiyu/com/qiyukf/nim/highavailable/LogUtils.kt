// Stand-in for the QiYu customer-service SDK (com.qiyukf), written for this app from its calls; not the SDK's code.
package com.qiyukf.nim.highavailable

import android.util.Log

object LogUtils {
    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
