/*
 * Base for presenters that keep the activity they are given and must implement setAdapter and
 * setOnListener.
 */
package com.fenvatec.biz_answer.base;

import android.app.Activity;

public abstract class BasePresenter {

    /**
     * Simple name of the runtime subclass.
     */
    protected String TAG = this.getClass().getSimpleName();

    private Activity mContext;

    public BasePresenter(Activity activity) {
        mContext = activity;
    }

    public abstract void setAdapter();

    /**
     * 设置Listener.
     */
    public abstract void setOnListener();
}
