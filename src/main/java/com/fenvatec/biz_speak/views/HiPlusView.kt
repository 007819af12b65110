/*
 * Shows a short text above an anchor view in a PopupWindow and animates it upward while it fades.
 * The text is styled from HiPlusOne at construction and can be changed with setTextInfo.
 * setTextInfo and setLocation take effect at the next show, which measures the text, sizes and
 * places the popup, then runs the animation whose end closes it.
 */
package com.fenvatec.biz_speak.views

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A "+1" that rises from a view and fades out, with the values of [HiPlusOne]: it moves up
 * DISTANCE px while its alpha goes from 1 to 0 over DURATION ms, then the popup closes.
 */
class HiPlusView(context: Context) : HiPlusOne {

    /** Where over the anchor the text starts: its middle, or its end edge. */
    enum class PlusLocation { CENTER, END }

    private val textView = TextView(context).apply {
        text = HiPlusOne.TEXT
        setTextColor(HiPlusOne.TEXT_COLOR)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, HiPlusOne.TEXT_SIZE.toFloat())
        gravity = Gravity.CENTER
    }
    private val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isFocusable = false
        isTouchable = false
        setBackgroundDrawable(null)
    }
    private var location = PlusLocation.CENTER

    fun setLocation(location: PlusLocation) {
        this.location = location
    }

    fun setTextInfo(text: String, color: Int, sizeSp: Int) {
        textView.text = text
        textView.setTextColor(color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    }

    fun show(anchor: View) {
        if (popup.isShowing) popup.dismiss()
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = when (location) {
            // With an anchor 100 px wide and text 30 px wide, CENTER gives x = 35 and END gives x
            // = 70, lining up the text's right edge with the anchor's.
            PlusLocation.CENTER -> (anchor.width - textView.measuredWidth) / 2
            PlusLocation.END -> anchor.width - textView.measuredWidth
        }
        popup.height = textView.measuredHeight + HiPlusOne.DISTANCE
        // showAsDropDown places the popup below the anchor's bottom edge; moving up by the anchor
        // height and then the popup height puts the popup's bottom on the anchor's top.
        popup.showAsDropDown(anchor, x, -anchor.height - popup.height)
        val rise = AnimationSet(true).apply {
            // A Y offset of DISTANCE moves the text from the popup's top to its bottom, just over
            // the anchor, and the two deltas shift its start and end up from there.
            addAnimation(TranslateAnimation(0f, 0f, HiPlusOne.DISTANCE.toFloat() - HiPlusOne.FROM_Y_DELTA, HiPlusOne.DISTANCE.toFloat() - HiPlusOne.TO_Y_DELTA))
            addAnimation(AlphaAnimation(HiPlusOne.FROM_ALPHA, HiPlusOne.TO_ALPHA))
            duration = HiPlusOne.DURATION.toLong()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The dismiss is posted rather than called directly, since legacy view
                    // animations report their end during the view's draw pass.
                    textView.post { popup.dismiss() }
                }
            })
        }
        textView.startAnimation(rise)
    }
}
