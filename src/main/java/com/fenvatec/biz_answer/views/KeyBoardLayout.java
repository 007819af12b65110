/*
 * FrameLayout that watches global layout passes for the soft keyboard. While it is attached to a
 * window it registers one layout listener. On each pass the listener measures how far the visible
 * frame's bottom sits above the root view's height. It notifies only when the open/closed state
 * flips.
 */
package com.fenvatec.biz_answer.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出/收起的布局：窗口可见区域变化时，把键盘是否弹出和键盘高度告诉监听者
 * (笔记输入框外层，配合 ScrollView 滚动).
 */
public class KeyBoardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    /**
     * This is the last reported state; starting false means a first pass with the keyboard closed
     * reports nothing.
     */
    private boolean isActive = false;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyBoardLayout(Context context) {
        this(context, null);
    }

    public KeyBoardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutListener = () -> {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getRootView().getHeight();
            // Example: a root height of 2000 and a visible bottom of 1300 give 700, which is above
            // 2000 / 4 = 500, so the keyboard counts as open.
            int keyboardHeight = screenHeight - r.bottom;
            // 可见区域少了屏幕的四分之一以上，视为键盘弹出
            boolean active = keyboardHeight > screenHeight / 4;
            if (active != isActive) {
                isActive = active;
                if (listener != null) listener.onKeyboardStateChanged(active, keyboardHeight);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The same listener object added on attach is removed here, so passes after detach no
        // longer reach it.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }
}
