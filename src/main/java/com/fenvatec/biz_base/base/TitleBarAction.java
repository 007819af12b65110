/*
 * Gives a page access to its TitleBar, with empty click defaults so an implementer overrides only
 * the clicks it needs.
 */
package com.fenvatec.biz_base.base;

import android.view.View;
import android.view.ViewGroup;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 标题栏意图：取得页面中的 TitleBar，并接收它的点击事件
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    @Override
    default void onLeftClick(View v) {}

    @Override
    default void onTitleClick(View v) {}

    @Override
    default void onRightClick(View v) {}

    /**
     * 递归查找布局中的第一个 TitleBar
     */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) return null;
        // The search is depth-first: a child group is searched fully before its next sibling, so
        // the first bar in that order wins, and null means none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) return (TitleBar) view;
            if (view instanceof ViewGroup) {
                TitleBar bar = obtainTitleBar((ViewGroup) view);
                if (bar != null) return bar;
            }
        }
        return null;
    }
}
