package com.fenvatec.biz_base.other

import android.os.SystemClock

/**
 * 双击判断：两次调用间隔在 [TIME] 毫秒内为双击（用于“再按一次退出”）
 */
object DoubleClickHelper {
    private const val TIME = 1500L
    private var lastTime = 0L

    @JvmStatic
    fun isOnDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val double = lastTime != 0L && now - lastTime < TIME
        lastTime = if (double) 0L else now
        return double
    }
}
