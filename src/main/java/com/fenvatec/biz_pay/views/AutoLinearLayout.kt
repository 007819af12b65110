/*
 * Places visible children left to right and starts a new row when the next one would pass the
 * content width, with a gap of 6 dp, truncated to whole pixels, between items and between rows.
 * onMeasure and onLayout walk the children with the same cursor and wrap rule, and both skip GONE
 * children.
 */
package com.fenvatec.biz_pay.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 自动换行布局：子 View 从左到右排列，一行放不下时换到下一行（班次的服务内容标签）
 */
class AutoLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 标签之间的间距
    private val space = (6 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var lineHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 keeps the first item of a row on that row even when it is wider than the row,
            // and an UNSPECIFIED width never wraps. With 100 px, a 6 px gap and three 40 px items,
            // x goes 46 then 92; then 92+40 > 100 wraps the third item, giving width 86 and two
            // rows.
            if (x > 0 && !unlimited && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + space
                lineHeight = 0
            }
            x += child.measuredWidth + space
            width = maxOf(width, x - space)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + lineHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + space
                lineHeight = 0
            }
            child.layout(
                paddingLeft + x, paddingTop + y,
                paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight
            )
            x += child.measuredWidth + space
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
