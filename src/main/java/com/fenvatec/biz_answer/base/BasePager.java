/*
 * Base for a page built on an Activity. The constructor calls initView once and stores the result
 * as the root that getRoot returns.
 */
package com.fenvatec.biz_answer.base;

import android.app.Activity;
import android.view.View;

public abstract class BasePager {

    protected Activity mContext;

    private View root;

    public BasePager(Activity context) {
        mContext = context;
        // initView runs inside the base constructor, before subclass field initializers run.
        root = initView();

    }

    public View getRoot() {
        return root;
    }


    protected abstract View initView();

    public void initData() {


    }

    public abstract void notifyDataChange();


}
