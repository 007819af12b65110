package com.fenvatec.ai_core.exam_pr;

import android.app.Activity;

/**
 * 答题卡model层的基类：持有所在的页面（biz_answer 与 ai_core 的 AnswerModel 共用）.
 */
public class BaseModel {

    protected final Activity context;

    public BaseModel(Activity context) {
        this.context = context;
    }
}
