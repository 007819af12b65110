package com.fenvatec.lib_common.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.fenvatec.lib_common.util.HiDisplayUtil

/**
 * An EditText that shows a clear icon at its end while it has focus and text; tapping the icon
 * empties it.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    // set after the super constructor, which already calls onTextChanged
    private var clearIcon: IconDrawable? = null

    init {
        clearIcon = IconDrawable(IconDrawable.CLEAR, Color.GRAY, HiDisplayUtil.dp2px(18f))
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEndIconTouched(event)) {
            if (event.action == MotionEvent.ACTION_UP) setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val icon = clearIcon ?: return
        val show = hasFocus() && !text.isNullOrEmpty() && isEnabled
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) icon else null, drawables[3])
    }
}

/** whether [event] lies on the end compound drawable (left to right layouts) */
internal fun AppCompatEditText.isEndIconTouched(event: MotionEvent): Boolean {
    val icon = compoundDrawablesRelative[2] ?: return false
    return event.x >= width - paddingEnd - icon.bounds.width() - compoundDrawablePadding
}
