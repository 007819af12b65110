/*
 * Base fragment that inflates a view binding in onCreateView and releases it in onDestroyView. It
 * forwards view creation, resume, pause, hidden changes and visibility-hint changes to the Sensors
 * Data FragmentTrackHelper, so page views are counted per visible fragment. The host activity is
 * captured in onAttach, and the lazy EmptyViewHelper, startActivity and the title-bar lookup rely
 * on it or on the live binding. Styling of the status and navigation bars is opt-in through
 * enableStatusBar and happens in onViewCreated.
 */
package com.fenvatec.biz_base.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hjq.bar.TitleBar
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.fenvatec.lib_ability.analyse.IAnalysePage
import com.fenvatec.lib_common.util.ToastUtils
import com.fenvatec.lib_common.view.EmptyViewHelper
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zackratos.ultimatebarx.library.bean.BarConfig

/**
 * sensors data 无痕埋点使用
 */
abstract class HiBaseFragment<VB : ViewBinding?> : Fragment(), TitleBarAction, IAnalysePage {
    /**
     * Set in onAttach; any access before the fragment is attached throws.
     */
    lateinit var mActivity: AppCompatActivity
    protected var mTitleBar: TitleBar? = null
    private var _mBinding: VB? = null
    /**
     * This throws before onCreateView assigns _mBinding and after onDestroyView clears it.
     */
    val binding get() = _mBinding!!
    protected var TAG = this.javaClass.simpleName

    /**
     * 默认不启用
     */
    protected var enableStatusBar = false
    /**
     * Lazy so that mActivity is read only on first use, which must come after onAttach.
     */
    private val emptyViewHelper by lazy {
        EmptyViewHelper(mActivity)
    }

    /**
     * onAttach():该方法是 Fragment 与 Activity 建立关联的时候调用
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _mBinding = initViewBinding(inflater, container)
        // If initViewBinding returned null, which the nullable VB bound allows, the binding getter
        // throws here.
        return binding!!.root
    }


    /**
     * viewBinding初始化
     */
    abstract fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean = false
    ): VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // titleBar resolves through getTitleBar, which needs the binding already created by
        // onCreateView.
        titleBar?.setOnTitleBarListener(this)
        // A subclass must set enableStatusBar before onViewCreated, or the bars are not styled.
        if (enableStatusBar)
            setStatusBarAndNavigationBar()
        // 自动化埋点相关
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun getTitleBar(): TitleBar? {
        // Unless a subclass assigns mTitleBar, this searches the binding root on every call, and
        // that root must be a ViewGroup.
        return mTitleBar ?: obtainTitleBar(binding!!.root as ViewGroup)
    }

    /**
     * 设置状态栏和导航栏颜色
     */
    private fun setStatusBarAndNavigationBar() {
        val color = Color.WHITE
        val barConfig = BarConfig.newInstance().fitWindow(true).color(color).light(true)
        UltimateBarX.with(this).config(barConfig).applyStatusBar() // 应用状态栏配置
        UltimateBarX.with(this).config(barConfig).applyNavigationBar() // 应用导航栏配置
    }

    fun startActivity(clz: Class<*>) {
        val intent = Intent(mActivity, clz)
        startActivity(intent)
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
     * 土司
     */
    fun toast(message: String?) {
        if (TextUtils.isEmpty(message)) return
        // Unlike the activity's toast, this shows the message through ToastUtils.center; null or
        // empty messages are skipped, so the !! cannot fail.
        ToastUtils.center(message!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared only here, so binding stays usable from onCreateView until onDestroyView.
        _mBinding = null
    }

    /**
     * 以保证在一个Activity中存在多个fragment时，当前可见的Fragment被正常统计。
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports show and hide changes so that a fragment switched out inside the same activity
        // is not counted as visible.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        // Paired with trackFragmentResume below so the helper sees when this fragment leaves the
        // foreground.
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * 以保证在一个Activity中存在多个fragment时，当前可见的Fragment被正常统计。
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwards the pager-style visibility hint so the helper can tell which fragment in a set
        // is actually shown.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
