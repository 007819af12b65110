/*
 * Base activity that inflates a view binding supplied by the subclass and sets it as the content
 * view. It then paints the status and navigation bars white in light mode, and wires a title bar
 * found in the binding root so its left button goes back. onCreate must run first, because
 * getTitleBar and the later helpers depend on mBinding being assigned there. Empty-view display,
 * launching by class and toasts delegate to shared helpers.
 */
package com.fenvatec.biz_base.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hjq.bar.TitleBar
import com.fenvatec.lib_common.util.ToastUtils
import com.fenvatec.lib_common.view.EmptyViewHelper
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zackratos.ultimatebarx.library.bean.BarConfig

/**
 * <p>activity基类</p>
 */
abstract class HiBaseActivity<VB : ViewBinding> : AppCompatActivity(), TitleBarAction {
    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
        protected set
    protected var mTitleBar: TitleBar? = null // 该属性不被延迟加载
    @JvmField
    var TAG: String = this.javaClass.simpleName
    /**
     * Created on the first showEmptyLayout or hideEmptyLayout call, so activities that never use
     * it never build one.
     */
    private val emptyViewHelper by lazy {
        EmptyViewHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = initViewBinding(layoutInflater)
        setContentView(mBinding.root)
        // 设置状态栏和导航栏颜色
        setStatusBarAndNavigationBar()
        // 将父类的标题栏设置给当前子布局
        mTitleBar = titleBar
        // Layouts without a title bar get no listener, and the safe call skips them.
        mTitleBar?.setOnTitleBarListener(this)

    }

    /**
     * 初始化 viewBinding
     */
    abstract fun initViewBinding(inflater: LayoutInflater): VB

    /**
     * 获取mTitleBar属性
     */
    override fun getTitleBar(): TitleBar? {
        // Searches the binding root on each call, so mBinding must already be set and its root
        // must be a ViewGroup, or the cast throws.
        return obtainTitleBar(mBinding.root as ViewGroup)
    }

    /**
     * 点击标题栏左侧按钮时返回
     */
    override fun onLeftClick(v: View?) {
        onBackPressed()
    }

    /**
     * 设置状态栏和导航栏颜色
     */
    private fun setStatusBarAndNavigationBar() {
        val color = Color.WHITE
        val barConfig = BarConfig.newInstance().fitWindow(true).color(color).light(true)
        val operator = UltimateBarX.with(this).config(barConfig)
        operator.applyStatusBar()
        operator.applyNavigationBar()
    }

    /**
     * 展示空view
     */
    fun showEmptyLayout(
        target: View, desc: String, @DrawableRes imgResId: Int,
        showRetryBtn: Boolean
    ) {
        emptyViewHelper.showEmptyLayout(target, desc, imgResId, showRetryBtn)
    }

    /**
     * 隐藏空view
     */
    fun hideEmptyLayout(target: View) {
        emptyViewHelper.hideEmptyLayout(target)
    }

    /**
     * 根据类启动 activity
     */
    fun startActivity(clz: Class<*>?) {
        startActivity(Intent(this, clz))
    }

    /**
     * 土司
     */
    fun toast(message: String?) {
        // Null and empty messages are ignored, so the !! below cannot fail.
        if (TextUtils.isEmpty(message))
            return
        ToastUtils.show(message!!)
    }
}
