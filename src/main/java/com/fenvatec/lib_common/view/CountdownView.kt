/*
 * Counts down with a Runnable that reposts itself every second through the view's own handler.
 * start saves the current text, disables the view and runs the first tick at once. Each tick shows
 * the seconds left, and a tick at zero restores the saved text, or a fallback when it was empty.
 */
package com.fenvatec.lib_common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "get code" button: [start] disables it and counts 60 seconds down ("60秒后重新获取" …),
 * then puts its text back and enables it again.
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var secondsLeft = 0
    private var counting = false
    private var idleText: CharSequence = ""

    private val tick = object : Runnable {
        override fun run() {
            if (secondsLeft <= 0) {
                counting = false
                text = idleText.ifEmpty { "重新获取" }
                isEnabled = true
                return
            }
            text = "${secondsLeft}秒后重新获取"
            secondsLeft--
            postDelayed(this, 1000)
        }
    }

    fun start() {
        // Calling start again while counting is ignored, so a second tick chain is never posted.
        if (counting) return
        counting = true
        idleText = text
        secondsLeft = TOTAL_SECONDS
        isEnabled = false
        tick.run()
    }

    companion object {
        private const val TOTAL_SECONDS = 60
    }
}
