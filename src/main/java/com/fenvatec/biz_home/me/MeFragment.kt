/*
 * Shows the signed-in user's profile, their highest paid class tier for the current app and the
 * selected class, and routes each row tap to another screen or dialog. onViewCreated makes the
 * status bar transparent, subscribes to three sticky bus keys that refresh the view, then attaches
 * the click handlers; onResume refreshes the class label. All displayed data is read from
 * UserManager. The class-switch dialog edits UserManager's class list in place, saves the choice
 * through viewModel, writes it back and posts has_class_active, which re-runs initView and
 * initData here. The visitor and logout paths clear local user state and open the login route.
 */
package com.fenvatec.biz_home.me

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.TimeUtils
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.adapter.ClassMenuAdapter
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.MeFragmentBinding
import com.fenvatec.biz_home.setting.AboutUsActivity
import com.fenvatec.biz_home.setting.PersonInfoActivity
import com.fenvatec.biz_home.setting.PurchasedActivity
import com.fenvatec.biz_home.setting.SettingActivity
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_ability.share.UMShareHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.ToastUtils
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zackratos.ultimatebarx.library.addStatusBarTopPadding

class MeFragment: HiBaseFragment<MeFragmentBinding>() {

    /**
     * Scoped to this fragment; exitLogin and saveApp return LiveData that the handlers observe
     * with viewLifecycleOwner, so results arriving after the view is destroyed are not delivered.
     */
    val viewModel: HomeModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): MeFragmentBinding {
        // Inflates without the container, so the container and attachToRoot arguments are not
        // used.
        return MeFragmentBinding.inflate(inflater)
    }

    override fun getPageName(): String {
        return "fragment_page_me"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UltimateBarX.with(this)
            .transparent()
            .applyStatusBar()

        // Pushes the switch row below the now transparent status bar so it is not drawn underneath
        // it.
        binding.llSwitch.addStatusBarTopPadding()

        // The posted value is ignored; the nickname is re-read from UserManager each time has_nick
        // fires.
        HiDataBus.with("has_nick").observerSticky(viewLifecycleOwner, true) {
            binding.tvNick.text = "昵称：${getUserLoginMo()?.nickName}"
        }

        HiDataBus.with("has_home_active").observerSticky(viewLifecycleOwner, true) {
            initView()
        }

        //监听切换班次成功
        HiDataBus.with("has_class_active").observerSticky(viewLifecycleOwner, true) {
            // A class switch changes both the tier line, which depends on the user's appEName, and
            // the class name label, so both refresh steps run.
            initView()
            initData()
        }
        // Fills the view once directly, independent of any bus event.
        initView()
        clickListener()

    }

    private fun initData(){
        // If the class list is null the label keeps its old text. If several entries are flagged,
        // the last flagged one wins; if none are, the text is unchanged.
        for (i in UserManager.getInstance().className ?: return){
            if (i.isSelect) binding.tvClassName.text = i.ksbClassName
        }
    }

    private fun getUserLoginMo(): UserLoginMo? {
        return UserManager.getInstance().userInfo
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun initView() {

        val userLoginMo = getUserLoginMo()

        //班次剩余时间
        if (userLoginMo?.payList != null && userLoginMo.payList.isNotEmpty()) {
            binding.llClass.visibility = View.VISIBLE
            // Keeps the entry with the highest vn among payments whose appEName matches the
            // user's. Only a strictly greater vn replaces it, so with matching entries of vn 1, 3,
            // 3 the first vn 3 entry is shown.
            var mo: PayMo? = null
            //取当前APP下等级最高的班次
            userLoginMo.payList.forEach { i ->
                if (TextUtils.equals(i.appEName, userLoginMo.appEName)) {
                    if (mo == null)
                        mo = i
                    else {
                        if (mo!!.vn < i.vn) mo = i
                    }
                }
            }
            if (mo != null) {
                binding.tvBuyClass.text = "班次：${mo!!.vnName}\t到期时间：${TimeUtils.formatT2_(mo!!.endTime)}"
                binding.tvBuyClass.setTextColor(HiRes.getColor(R.color.color_red_btn))
                binding.tvBuyClass.setBackgroundColor(HiRes.getColor(R.color.trans))
            }
            else {
                // Payments exist but none belong to the current app, so the line is styled as a
                // buy prompt instead of red text.
                binding.tvBuyClass.text = "班次：未开通班次"
                binding.tvBuyClass.setTextColor(HiRes.getColor(R.color.white))
                binding.tvBuyClass.setBackgroundResource(R.drawable.shape_me_class_buy_text_bg)
            }
        }
        else {
            // The whole class row is hidden when payList is null or empty.
            binding.llClass.visibility = View.GONE
        }

        //是否是游客模式
        if (userLoginMo!!.isVisitor) {
            binding.tvNick.text = "昵称：游客"
            binding.tvAccount.text = "账号："
            binding.btnExit.text = "登录"
        }
        else {
            binding.tvNick.text = "昵称：${userLoginMo.nickName}"
            binding.tvAccount.text = "账号：${userLoginMo.userName}"
            binding.btnExit.text = "退出登录"
        }

    }

    private fun clickListener(){

        // Read once when the listeners are attached; every handler below uses this captured
        // instance rather than re-reading UserManager on each tap.
        val userLoginMo = getUserLoginMo()

        binding.llPersonal.setOnClickListener { view ->
            if(userLoginMo!!.isVisitor)
                loginHint()
            else startActivity(PersonInfoActivity::class.java)
            // Every handler ends by reporting the click to the analytics helper with the tapped
            // view.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        binding.llBuy.setOnClickListener{ view ->
            HiRoute.startActivity(mActivity, "/pay/new_pay")

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        binding.llErrorSet.setOnClickListener { view ->
            AppConfig.settingType = SettingEnum.ERROR
            startActivity(MePointActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        binding.llCollect.setOnClickListener{ view ->
            AppConfig.settingType = SettingEnum.COLLECT
            startActivity(MePointActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        binding.llNotes.setOnClickListener{ view ->
            AppConfig.settingType = SettingEnum.NOTES
            startActivity(MePointActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //我的班次
        binding.llClass.setOnClickListener{ view ->
            AppConfig.settingType = SettingEnum.CLASS
            startActivity(MyClassActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //已购
        binding.settingHasPay.setOnClickListener{ view ->
            startActivity(PurchasedActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //客服
        binding.settingCustomerService.setOnClickListener{ view ->
            QiYuHelper.qiYuKeFu(mActivity,"安卓原生我的页面客服", "客服", 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }


        binding.setting.setOnClickListener{ view ->
            if(userLoginMo!!.isVisitor)
                loginHint()
            else startActivity(SettingActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
        binding.settingAboutUs.setOnClickListener{ view ->
            startActivity(AboutUsActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //分享给朋友
        binding.settingShareApp.setOnClickListener{ view ->
            val shareInfoMap = LinkedHashMap<String, String>()
            shareInfoMap["url"] = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenvatec.zhiyeyaoshi.Activity"
            shareInfoMap["title"] = "【示例教育】一站式执业职称考试平台！"
            shareInfoMap["imgUrl"] = "https://static.example/images/collect/888/about.png"
            shareInfoMap["desc"] = "示例16年专注医学，药师题库+考点视频，用过的都说好"
            UMShareHelper.umShare((mActivity as Activity), shareInfoMap){ isSuccess ->
                if (isSuccess) ToastUtils.center("分享成功")
                else ToastUtils.center("分享失败")
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //退出登录
        binding.btnExit.setOnClickListener { view ->
            if(userLoginMo!!.isVisitor) {
                // Visitors skip the server call: local state is cleared, login is opened from this
                // activity, and then the host activity is finished.
                QiYuHelper.logout()
                UserManager.getInstance().userLogoff()
                HiRoute.startActivity(mActivity, "/account/login")
                mActivity!!.finish()
            } else {
                // Signed-in users must confirm first; local state is cleared only when exitLogin
                // reports true, and a false result leaves everything unchanged.
                HintDialogView.titleHint("退出登录", "退出登录后将无法继续使用，再次使用 请重新登录"){
                    viewModel.exitLogin().observe(viewLifecycleOwner){ isSuccess ->
                        if (isSuccess) {
                            QiYuHelper.logout()
                            UserManager.getInstance().userLogoff()
                            // Closes every activity in the stack before opening login, which is
                            // why the route is started with a null context.
                            ActivityStackManager.getInstance().finishAllActivities()
                            HiRoute.startActivity(null, "/account/login")
                        }
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        //班次切换
        binding.llSwitch.setOnClickListener { view ->

            val className = UserManager.getInstance().className

            CustomDialog.build()
                .setCustomView(object : OnBindView<CustomDialog?>(R.layout.dialog_selected) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val iv = v?.findViewById<ImageView>(R.id.iv_close)
                        iv?.setOnClickListener { view ->
                            dialog?.dismiss()
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }

                        val classMenu: RecyclerView? = v?.findViewById(R.id.class_menu)
                        classMenu?.layoutManager = LinearLayoutManager(mActivity)
                        // The adapter receives the same list the listener mutates, and the
                        // listener gets the tapped row's index into it.
                        classMenu?.adapter = ClassMenuAdapter(mActivity, className)
                        (classMenu?.adapter as ClassMenuAdapter).setListener{ index ->
                            //切换APP
                            run {
                                // Clears the app flags under the currently selected class before
                                // sending the save request.
                                for (i in className) {
                                    if (i.isSelect) {
                                        for (j in i.applist)
                                            j.isSelect = false
                                    }
                                }
                                //上传接口保存
                                viewModel.saveApp(className[index].applist[0].appEName,
                                    className[index].ksbClassID,
                                    (className[index].applist)[0].appID
                                ).observe(viewLifecycleOwner) { isSuccess ->
                                    if (isSuccess) {
                                        // The chosen class always switches to its first app. For
                                        // example, index 2 makes className[2].applist[0] the
                                        // selected app and copies its appID and appEName into the
                                        // user record.
                                        className[index].isSelect = true
                                        className[index].applist[0].isSelect = true

                                        userLoginMo?.ksbClassID = className[index].ksbClassID
                                        userLoginMo?.appID = className[index].applist[0].appID
                                        userLoginMo?.appEName = className[index].applist[0].appEName
                                        // Both the user record and the edited class list are
                                        // persisted, so later UserManager reads return the new
                                        // selection.
                                        UserManager.getInstance().updateUserInfo(userLoginMo)
                                        UserManager.getInstance().updateClassName(className)

                                        // Drives the has_class_active observer in onViewCreated,
                                        // which refreshes this screen; the dialog closes only on
                                        // success, so a failed save leaves it open.
                                        HiDataBus.with("has_class_active").postStickyData(true)
                                        dialog?.dismiss()
                                    }
                                }
                            }
                        }

                    }
                })
                .setMaskColor(Color.parseColor("#99000000"))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .show()

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

    }

    private fun loginHint(){
        // Confirming closes all activities and opens the login route; dismissing the dialog leaves
        // the current screen as it is.
        HintDialogView.titleHint("提示", "该功能需要登录后才能使用") { view->
            ActivityStackManager.getInstance().finishAllActivities()
            HiRoute.startActivity(null, "/account/login")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the selected class name each time the fragment resumes, so the label reflects
        // any change made while another screen was in front.
        initData()
    }

}
