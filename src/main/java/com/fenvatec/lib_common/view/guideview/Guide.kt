/*
 * Adds a full-screen MaskView to the activity's decor view, with each component's view as a child
 * tagged with its Component so layout can read its anchor, fit position and offsets. On each
 * layout the mask finds the target's rect relative to itself, grown by the builder's dp paddings,
 * and places the children around it. It then draws a dark fill with that rect cut out. show does
 * nothing while a mask is up; dismiss removes the mask and allows show again.
 */
package com.fenvatec.lib_common.view.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fenvatec.lib_common.util.HiDisplayUtil

/**
 * A translucent mask over the activity with a hole at the target view and the components laid
 * out beside that hole.
 */
class Guide internal constructor(private val builder: GuideBuilder) {
    private var maskView: MaskView? = null

    fun show(activity: Activity) {
        if (maskView != null) return
        val mask = MaskView(activity, builder) { dismiss() }
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { component ->
            mask.addView(component.getView(inflater).apply { tag = component })
        }
        (activity.window.decorView as ViewGroup).addView(
            mask, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        maskView = mask
    }

    fun dismiss() {
        val mask = maskView ?: return
        (mask.parent as? ViewGroup)?.removeView(mask)
        maskView = null
    }

    @SuppressLint("ViewConstructor")
    private class MaskView(context: Context, private val builder: GuideBuilder, private val onDismiss: () -> Unit) :
        ViewGroup(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(builder.alpha, 0, 0, 0) }
        /**
         * With EVEN_ODD, the area inside both rects, which is the target, stays unfilled, leaving
         * the hole.
         */
        private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }
        private val targetRect = Rect()

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
            )
            for (i in 0 until childCount) {
                // AT_MOST at the mask's size lets each component wrap its content without growing
                // past the mask.
                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
                )
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Recomputed on every layout, so the hole follows the target's current window
            // position. Without a targetView the rect keeps its old value, which is empty at
            // first.
            updateTargetRect()
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val component = child.tag as Component
                val w = child.measuredWidth
                val h = child.measuredHeight
                val rect = targetRect
                // The fit position aligns the component along the side it is anchored to.
                // ANCHOR_TOP and ANCHOR_BOTTOM use only alongX, while LEFT and RIGHT use only
                // alongY. Any other fit value centres the component.
                val alongX = when (component.getFitPosition()) {
                    Component.FIT_START -> rect.left
                    Component.FIT_END -> rect.right - w
                    else -> rect.centerX() - w / 2
                }
                val alongY = when (component.getFitPosition()) {
                    Component.FIT_START -> rect.top
                    Component.FIT_END -> rect.bottom - h
                    else -> rect.centerY() - h / 2
                }
                // Worked case: with a target rect from left 100 to right 300, a child 80 wide,
                // ANCHOR_BOTTOM and FIT_END give x = 300 - 80 = 220 and y = rect.bottom.
                var x = when (component.getAnchor()) {
                    Component.ANCHOR_LEFT -> rect.left - w
                    Component.ANCHOR_RIGHT -> rect.right
                    else -> alongX
                }
                var y = when (component.getAnchor()) {
                    Component.ANCHOR_TOP -> rect.top - h
                    Component.ANCHOR_BOTTOM -> rect.bottom
                    else -> alongY
                }
                // Offsets are converted from dp, then the position is clamped so the child stays
                // fully inside the mask; a child wider than the mask is pinned at 0.
                x = (x + dp(component.getXOffset())).coerceIn(0, maxOf(0, width - w))
                y = (y + dp(component.getYOffset())).coerceIn(0, maxOf(0, height - h))
                child.layout(x, y, x + w, y + h)
            }
        }

        /** the target's bounds in this view, grown by the highlight padding */
        private fun updateTargetRect() {
            val target = builder.targetView ?: return
            val targetLocation = IntArray(2)
            val maskLocation = IntArray(2)
            target.getLocationInWindow(targetLocation)
            getLocationInWindow(maskLocation)
            // Subtracting the mask's own window location gives the target's position in mask
            // coordinates, which both layout and the path use.
            val left = targetLocation[0] - maskLocation[0]
            val top = targetLocation[1] - maskLocation[1]
            targetRect.set(
                left - dp(builder.paddingLeft), top - dp(builder.paddingTop),
                left + target.width + dp(builder.paddingRight), top + target.height + dp(builder.paddingBottom)
            )
        }

        override fun dispatchDraw(canvas: Canvas) {
            path.reset()
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            path.addRect(
                targetRect.left.toFloat(), targetRect.top.toFloat(), targetRect.right.toFloat(),
                targetRect.bottom.toFloat(), Path.Direction.CW
            )
            canvas.drawPath(path, paint)
            // The mask is painted first and the children are drawn over it, so components stay
            // unshaded.
            super.dispatchDraw(canvas)
        }

        /** the mask takes every touch that no component takes; with autoDismiss a tap closes it */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Returning true for every event keeps touches from reaching the activity underneath,
            // including the target inside the hole.
            if (event.action == MotionEvent.ACTION_UP && builder.autoDismiss) onDismiss()
            return true
        }

        private fun dp(value: Int): Int = HiDisplayUtil.dp2px(value.toFloat())
    }
}
