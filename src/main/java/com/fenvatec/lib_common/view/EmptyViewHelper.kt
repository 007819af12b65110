package com.fenvatec.lib_common.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fenvatec.lib_common.util.HiDisplayUtil
import java.util.WeakHashMap

/**
 * Puts an empty-state view (image, text, optional retry button) in the place of a target view,
 * and takes it away again. The retry button goes back to the target.
 */
class EmptyViewHelper(private val context: Context) {
    private val emptyViews = WeakHashMap<View, View>()

    fun showEmptyLayout(target: View, desc: String, @DrawableRes imgResId: Int, showRetryBtn: Boolean) {
        hideEmptyLayout(target)
        val parent = target.parent as? ViewGroup ?: return
        val emptyView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ImageView(context).apply { setImageResource(imgResId) })
            addView(TextView(context).apply {
                text = desc
                setTextColor(Color.parseColor("#999999"))
                gravity = Gravity.CENTER
                setPadding(0, HiDisplayUtil.dp2px(12f), 0, 0)
            })
            if (showRetryBtn) {
                addView(Button(context).apply {
                    text = "重新加载"
                    setOnClickListener { hideEmptyLayout(target) }
                })
            }
        }
        parent.addView(emptyView, parent.indexOfChild(target), copyLayoutParams(target.layoutParams))
        target.visibility = View.GONE
        emptyViews[target] = emptyView
    }

    fun hideEmptyLayout(target: View) {
        val emptyView = emptyViews.remove(target) ?: return
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        target.visibility = View.VISIBLE
    }

    /** a copy of the target's params, of the parent's own params class where it has a copy constructor */
    private fun copyLayoutParams(params: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        try {
            params.javaClass.getConstructor(params.javaClass).newInstance(params)
        } catch (e: ReflectiveOperationException) {
            ViewGroup.LayoutParams(params)
        }
}
