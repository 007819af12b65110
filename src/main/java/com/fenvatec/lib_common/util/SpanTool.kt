/*
 * Collects text in one SpannableStringBuilder and remembers where the most recently appended piece
 * starts. Every style setter spans from that start to the current end. Styles therefore reach only
 * the last piece, and several setters in a row stack on that same piece.
 */
package com.fenvatec.lib_common.util

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
object SpanTool {
    @JvmStatic
    fun getBuilder(text: CharSequence): Builder = Builder(text)

    class Builder internal constructor(text: CharSequence) {
        private val builder = SpannableStringBuilder()
        // Start offset of the last appended piece; the constructor's text is the first piece and
        // starts at 0.
        private var start = 0

        init {
            append(text)
        }

        fun append(text: CharSequence): Builder {
            // For example, getBuilder("Agree to ").append("terms") moves start to 9, so the next
            // setter spans characters 9 to 14.
            start = builder.length
            builder.append(text)
            return this
        }

        fun setForegroundColor(@ColorInt color: Int): Builder = setSpan(ForegroundColorSpan(color))

        fun setClickSpan(clickSpan: ClickableSpan): Builder = setSpan(clickSpan)

        /** text size in dp */
        fun setSize(size: Int): Builder = setSpan(AbsoluteSizeSpan(size, true))

        fun setBold(): Builder = setSpan(StyleSpan(Typeface.BOLD))

        fun create(): SpannableStringBuilder = builder

        /** shows the text in [textView], with its click spans working */
        fun into(textView: TextView?) {
            textView ?: return
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the tint that LinkMovementMethod shows over a tapped
            // click span.
            textView.highlightColor = Color.TRANSPARENT
            textView.text = builder
        }

        private fun setSpan(span: Any): Builder {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }
    }
}
