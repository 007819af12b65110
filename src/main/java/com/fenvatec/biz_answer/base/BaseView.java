package com.fenvatec.biz_answer.base;

import android.content.Intent;

/**
 * Contract BaseActivity drives from onCreate. Only getLayId and initData must be implemented. The
 * others default to no-ops.
 */
public interface BaseView {

    /**
     * 获取布局id
     *
     * @return layout
     */
    int getLayId();

    /**
     * 初始化 activity 窗口
     */
    default void initWindows() {
    }

    ;

    /**
     * Called after setContentView, so views from getLayId's layout can be looked up here.
     */
    default void initView() {
    }

    ;

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 设置适配器
     */
    default void adapter() {
    }

    ;

    /**
     * 跳转
     *
     * @param cls      class.
     * @param isFinish true 结束此 界面.
     */
    void nextActivity(Class<?> cls, boolean isFinish);

    /**
     * 跳转
     *
     * @param intent   intent.
     * @param isFinish true 结束此 界面.
     */
    void nextActivity(Intent intent, boolean isFinish);

    /**
     * 跳转 并等待结果
     *
     * @param intent      intent.
     * @param requestCode request code.
     */
    void nextActivity(Intent intent, int requestCode);

    /**
     * 跳转 并设置 flags
     *
     * @param clazz class.
     * @param flag  flags.
     */
    void nextActivity(Class<?> clazz, int flag);

    /**
     * 设置Activity setResult
     *
     * @param resultCode data.
     * @param intent     data.
     */
    void setActivityResult(int resultCode, Intent intent);
}
