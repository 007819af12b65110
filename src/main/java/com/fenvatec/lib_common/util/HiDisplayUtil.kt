/*
 * Converts dp to whole pixels by the app's density, rounded to nearest.
 */
package com.fenvatec.lib_common.util

object HiDisplayUtil {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * AppContext.resources.displayMetrics.density + 0.5f).toInt()
}
