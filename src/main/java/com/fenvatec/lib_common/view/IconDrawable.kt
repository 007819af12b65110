/*
 * Strokes one of three outline icons with a single round-capped Paint whose stroke width is one
 * twelfth of size. Shapes are drawn around the centre of the bounds with radius 0.4 × size. Bounds
 * start at size × size and the intrinsic size reports size, so a compound-drawable slot shows the
 * icon at that size.
 */
package com.fenvatec.lib_common.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The small line icons of the edit texts, drawn in code: a cross in a circle ([CLEAR]), an eye
 * ([EYE]) and a struck-through eye ([EYE_OFF]).
 */
internal class IconDrawable(private val kind: Int, color: Int, private val size: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        strokeWidth = size / 12f
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    init {
        setBounds(0, 0, size, size)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        val r = size * 0.4f
        if (kind == CLEAR) {
            canvas.drawCircle(cx, cy, r, paint)
            // The cross arms reach 0.45 of the radius from the centre. For size 54 px, r is 21.6
            // and each arm end sits 9.72 px off centre on both axes.
            val d = r * 0.45f
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint)
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint)
        } else {
            canvas.drawOval(RectF(cx - r, cy - r * 0.55f, cx + r, cy + r * 0.55f), paint)
            canvas.drawCircle(cx, cy, r * 0.25f, paint)
            // Every kind except CLEAR draws the eye; only EYE_OFF adds the slash from lower left
            // to upper right.
            if (kind == EYE_OFF) canvas.drawLine(cx - r, cy + r * 0.8f, cx + r, cy - r * 0.8f, paint)
        }
    }

    override fun getIntrinsicWidth() = size

    override fun getIntrinsicHeight() = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        const val CLEAR = 0
        const val EYE = 1
        const val EYE_OFF = 2
    }
}
