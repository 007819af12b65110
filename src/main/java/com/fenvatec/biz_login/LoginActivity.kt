/*
 * Login screen that hosts two non-swipeable tabs, author login and account login, in a ViewPager2.
 * A visitor button fetches a visitor user from LoginModel and flags it as a visitor. It then
 * stores the user, initialises analytics and sets JPush tags before opening home. A double back
 * press moves the task to the background, then shuts the app down after a short delay.
 */
package com.fenvatec.biz_login

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.other.DoubleClickHelper
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_login.account.AccountFragment
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.author.AuthorFragment
import com.fenvatec.biz_login.databinding.LoginActivityBinding
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDisplayUtil
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.MainHandler

/**
 * 登录
 */
@Route(path = "/account/one_pass_login")
class LoginActivity:HiBaseActivity<LoginActivityBinding>() {

    /**
     * List order is the tab order: index 0 is AuthorFragment and index 1 is AccountFragment. Both
     * the adapter and the mediator index into this list, so it must be filled before either is
     * attached.
     */
    private val fragments = mutableListOf<Fragment>()
    private val viewModel: LoginModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): LoginActivityBinding {
        return LoginActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragments.add(AuthorFragment())
        fragments.add(AccountFragment())
        // The TabLayout's first child holds the tab views. Configuring it as a LinearLayout draws
        // a vertical divider between the tabs, inset by 16dp.
        val linearLayout = mBinding.tabLayout.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_divider_vertical)
        linearLayout.dividerPadding = HiDisplayUtil.dp2px(16f)
        mBinding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            // Returns the already-built instance for the position instead of creating a new one.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // With swiping off, pages change only through tab clicks.
        mBinding.vp.isUserInputEnabled = false
        // Titles are chosen by fragment type, so reordering the list keeps each title on its
        // fragment.
        TabLayoutMediator(mBinding.tabLayout, mBinding.vp) { tab, int ->
            if (fragments[int] is AuthorFragment) {
                tab.text = HiRes.getString(R.string.author_login)
            } else {
                tab.text = HiRes.getString(R.string.account_login)
            }
        }.attach()
        mBinding.tvVisitor.setOnClickListener {
            // The dialog stays up until the observer delivers the visitor user.
            WaitDialog.show("")
            viewModel.visitor().observe(this){
                // The flag is set before updateUserInfo, so the stored user carries it.
                it.isVisitor = true
                UserManager.getInstance().updateUserInfo(it)
                AnalyticsUtils.init(this, it)
                setJPushTag(it.payList)
                WaitDialog.dismiss()
                HiRoute.startActivity(this, path = "/main/home")
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * A null or empty list tags the device as not-buy. Otherwise each entry's vnName is collected
     * in order, so entries A and B give ["A","B"], and the list goes to setVnName.
     */
    fun setJPushTag(payList: List<PayMo>?) {
        if (payList.isNullOrEmpty()){
            JPushHelper.setNotBuy(this)
        }else{
            val list = mutableListOf<String>()
            payList.forEach {
                list.add(it.vnName)
            }
            JPushHelper.setVnName(this, list)
        }
    }

    /**
     * 按下回退键
     */
    override fun onBackPressed() {
        // The first press dismisses any wait dialog and shows the hint. A press that
        // DoubleClickHelper treats as a double click exits instead.
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false)
            // After 300 ms the code finishes all activities, stops push and kills its own process.
            MainHandler.postDelay(300) {
                ActivityStackManager.getInstance().finishAllActivities() // 关闭所有activity
                JPushHelper.stopPush(applicationContext)
                Process.killProcess(Process.myPid())
            }
        } else {
            WaitDialog.dismiss()
            toast("再按一次退出")
        }
    }
}
