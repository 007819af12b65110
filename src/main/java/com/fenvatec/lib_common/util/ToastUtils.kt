package com.fenvatec.lib_common.util

import android.view.Gravity
import android.widget.Toast

/**
 * Short toasts from any thread; null or empty text shows nothing.
 */
object ToastUtils {
    @JvmStatic
    fun show(text: CharSequence?) {
        showToast(text, false)
    }

    /** a toast in the middle of the screen */
    @JvmStatic
    fun center(text: CharSequence?) {
        showToast(text, true)
    }

    private fun showToast(text: CharSequence?, center: Boolean) {
        if (text.isNullOrEmpty()) return
        MainHandler.runOnUiThread {
            val toast = Toast.makeText(AppContext, text, Toast.LENGTH_SHORT)
            if (center) toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
