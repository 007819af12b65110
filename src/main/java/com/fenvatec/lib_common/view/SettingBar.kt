/*
 * Builds a horizontal row in code: the left text comes from the layout's android:text, a right
 * text takes all the remaining width, and an arrow glyph sits at the end. setRightText returns the
 * bar so calls can be chained, and rightText reads the right view's text back.
 */
package com.fenvatec.lib_common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvatec.lib_common.util.HiDisplayUtil

/**
 * A settings row: left text (from android:text in the layout), right text and
 * an arrow.
 */
class SettingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val leftView = TextView(context)
    private val rightView = TextView(context)

    val rightText: CharSequence
        get() = rightView.text

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = HiDisplayUtil.dp2px(16f)
        setPadding(padding, padding, padding, padding)
        // Reads only android:text from the XML attributes; index 0 is its position in this
        // one-element array, and the array is recycled right after.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        leftView.text = typedArray.getText(0)
        typedArray.recycle()
        leftView.setTextColor(Color.parseColor("#333333"))
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        rightView.setTextColor(Color.parseColor("#999999"))
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightView.gravity = Gravity.END
        val arrow = TextView(context).apply {
            text = "›"
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setPadding(HiDisplayUtil.dp2px(8f), 0, 0, 0)
        }
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 makes the right text fill the space between the left text and the
        // arrow, so its Gravity.END places the text next to the arrow.
        addView(rightView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(arrow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setRightText(text: CharSequence?): SettingBar {
        rightView.text = text
        return this
    }
}
