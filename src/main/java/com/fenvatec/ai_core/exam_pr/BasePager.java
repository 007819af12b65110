/*
 * Base for question pages: initViewItem stores the view built by the subclass's initView as the
 * root, getRoot returns it (null before initViewItem), initData is an optional hook, and
 * notifyDataChange must be implemented to refresh the page.
 */
package com.fenvatec.ai_core.exam_pr;

import android.app.Activity;
import android.view.View;

/**
 * 功能描述：子页面基类.
 */
public abstract class BasePager {
    protected Activity mContext;
    //当条目的布局，内容的View
    private View root;

    public BasePager(Activity context) {
        mContext = context;
    }

    public void initViewItem() {
        root = initView();
    }

    //强制让子类重写，子类必须实现
    protected abstract View initView();

    public View getRoot() {
        return root;
    }

    public abstract void notifyDataChange();

    /**
     * 初始化当前页面数据
     */
    public void initData() {

    }
}
