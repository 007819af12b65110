package com.fenvatec.biz_base.other

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 监听软键盘弹出/收起：窗口可见区域比根布局矮出屏幕高度的 1/4 以上时视为键盘弹出
 */
class KeyboardWatcher private constructor(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    private val decorView: View = activity.window.decorView
    private var listener: SoftKeyboardStateListener? = null
    private var isOpened = false

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun setListener(listener: SoftKeyboardStateListener) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val rootHeight = decorView.rootView.height
        val keyboardHeight = rootHeight - rect.bottom
        if (!isOpened && keyboardHeight > rootHeight / 4) {
            isOpened = true
            listener?.onSoftKeyboardOpened(keyboardHeight)
        } else if (isOpened && keyboardHeight <= rootHeight / 4) {
            isOpened = false
            listener?.onSoftKeyboardClosed()
        }
    }

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeight: Int)
        fun onSoftKeyboardClosed()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): KeyboardWatcher = KeyboardWatcher(activity)
    }
}
