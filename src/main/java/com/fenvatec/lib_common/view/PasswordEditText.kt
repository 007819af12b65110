/*
 * Starts with PasswordTransformationMethod and an eye icon at the end. A tap on the icon, found by
 * isEndIconTouched, flips passwordShown, swaps the transformation and rebuilds the icon.
 */
package com.fenvatec.lib_common.view

import android.content.Context
import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.fenvatec.lib_common.util.HiDisplayUtil

/**
 * A password field: the text starts hidden, the eye icon at its end shows or hides it.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block, so it is already set when init calls updateIcon.
     */
    private val iconSize = HiDisplayUtil.dp2px(20f)
    private var passwordShown = false

    init {
        transformationMethod = PasswordTransformationMethod.getInstance()
        updateIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEndIconTouched(event)) {
            if (event.action == MotionEvent.ACTION_UP) {
                passwordShown = !passwordShown
                transformationMethod = if (passwordShown) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
                // Keeps the cursor after the last character once the transformation has been
                // replaced.
                setSelection(text?.length ?: 0)
                updateIcon()
            }
            // Every event on the icon is consumed, DOWN included, so the base EditText never
            // handles touches there; only UP toggles the state.
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateIcon() {
        // Shows EYE_OFF while the text is hidden and EYE while it is shown, and keeps the start,
        // top and bottom compound drawables as they were.
        val icon = IconDrawable(if (passwordShown) IconDrawable.EYE else IconDrawable.EYE_OFF, Color.GRAY, iconSize)
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], icon, drawables[3])
    }
}
