/*
 * Hosts the home screen, where a bottom navigation bar switches a four-page pager and a start-up
 * sequence runs before any announcement is shown. onCreate wires the views and calls initData,
 * which compares the agreement date from HomeModel with the one stored in AppConfig. If they
 * differ, showAgreement blocks with a dialog. Agreeing saves the date and then runs
 * checkNotificationPermission and checkOverlay, while refusing finishes all activities.
 * checkOverlay fetches an Overlay and showOverlayDialog renders it as a mini-program or H5 popup.
 * Keyboard events hide the navigation bar, and a double back press ends the process.
 */
package com.fenvatec.biz_home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.DoubleClickHelper
import com.fenvatec.biz_base.other.KeyboardWatcher
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_base.views.ProtocolHint
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.HomeActivityBinding
import com.fenvatec.biz_home.model.Overlay
import com.fenvatec.biz_home.repo.OverlayRepo
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_ability.service.utils.WxUtils
import com.fenvatec.lib_ability.share.UMShareHelper
import com.fenvatec.lib_common.ext.gone
import com.fenvatec.lib_common.ext.interceptLongClick
import com.fenvatec.lib_common.ext.visible
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.MainHandler
import com.fenvatec.lib_common.util.SpanTool
import com.zackratos.ultimatebarx.library.UltimateBarX
import kotlinx.coroutines.launch

/**
 * Registered under "/main/home" for route-based navigation. It listens to the soft keyboard so the
 * bottom bar can be hidden while typing.
 */
@Route(path = "/main/home")
class HomeActivity : HiBaseActivity<HomeActivityBinding>(), KeyboardWatcher.SoftKeyboardStateListener {

    private val viewModel: HomeModel by viewModels()

    /**
     * Read once from the UserManager singleton when the activity is constructed; its appEName is
     * used later to request the business card.
     */
    val userInfo: UserLoginMo = UserManager.getInstance().userInfo

    companion object {
        const val FRAGMENT_BANK = 0x3e9
        const val FRAGMENT_COURSE = 0x3ea
        const val FRAGMENT_ME = 0x3ec
        const val FRAGMENT_PURCHASED = 0x3eb
        /**
         * The array order fixes the pager positions: index 0 bank, 1 course, 2 purchased, 3 me.
         * onNavigationItemSelected relies on these same indices.
         */
        val channels =
            arrayOf(FRAGMENT_BANK, FRAGMENT_COURSE, FRAGMENT_PURCHASED, FRAGMENT_ME)

        /**
         * Passes the map straight to QiYuHelper.loginQY; nothing in this class calls it.
         */
        fun initLoginQY(map: Map<String, String>) {
            QiYuHelper.loginQY(map)
        }
    }

    /**
     * Registered as a field because the launcher must be registered before the activity starts.
     * The callback is empty, so grant and denial are handled the same way.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {}

    override fun initViewBinding(inflater: LayoutInflater): HomeActivityBinding {
        return HomeActivityBinding.inflate(inflater)
    }

    /**
     * Android 13 权限检查
     */
    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is only a runtime permission from API 33. On older devices nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun checkOverlay() {
        // The coroutine is bound to the activity lifecycle. A null overlay means no popup is
        // shown.
        lifecycleScope.launch {
            val overlay = OverlayRepo().getOverlay()
            if (overlay != null) {
                showOverlayDialog(overlay)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects route extras into this activity before any view setup reads them.
        HiRoute.inject(this)

        KeyboardWatcher.with(this).setListener(this)
        // Installs the window-insets listener, which adjusts the layout whenever the navigation
        // bar appears or disappears.
        isNavigationBarExit()

        mBinding.apply {
            // Applied to all four menu ids so long presses on the tabs are intercepted.
            bvHomeNavigation.interceptLongClick(
                R.id.menu_bank,
                R.id.menu_course,
                R.id.menu_purchased,
                R.id.menu_me
            )
            // A null tint lets the menu icons draw their own colours instead of a uniform tint.
            bvHomeNavigation.itemIconTintList = null
            bvHomeNavigation.setOnItemSelectedListener(::onNavigationItemSelected)
            vpHomePager.adapter = HomeFragmentAdapter(channels, supportFragmentManager)
            // A limit of 4, the full channel count, keeps every page alive while switching tabs.
            vpHomePager.offscreenPageLimit = channels.size

            // Acts only when WeChat is installed, otherwise the click does nothing. The card
            // result opens the personal-card page with its card_id.
            imgBtn.setOnClickListener {
                WxUtils.apply {
                    if (isWXInstalled(this@HomeActivity)) {
                        viewModel.getCard(userInfo.appEName).observe(this@HomeActivity) { card ->
                            lunchMiniProgram(
                                this@HomeActivity,
                                "YOUR_MINI_PROGRAM_ID",
                                "pages/index/personalCard/index?cardID=${card.card_id}"
                            )
                        }
                    }
                }
            }
        }

        initData()
        // Called with this activity once setup is done, unlike the no-argument form used on
        // refusal and exit.
        ActivityStackManager.getInstance().finishAllActivities(this)
    }

    private fun initData() {

        // An empty server value skips the dialog. An empty stored value, or one that differs,
        // shows the dialog. An equal value goes straight on. For example, stored "A" and server
        // "B" shows the dialog; after agreeing the stored value becomes "B", so the next launch
        // skips it.
        viewModel.protocolUpdateDate().observe(this) {
            if (!TextUtils.isEmpty(it)) {
                if (TextUtils.isEmpty(AppConfig.protocolUpdate)) {
                    showAgreement(it)
                } else {
                    if (!TextUtils.equals(AppConfig.protocolUpdate, it)) {
                        showAgreement(it)
                    } else {
                        checkNotificationPermission()
                        checkOverlay()
                    }
                }
            } else {
                checkNotificationPermission()
                checkOverlay()
            }
        }
    }

    private fun showOverlayDialog(overlay: Overlay) {
        // The mini-program form needs both url and originalId to be non-empty. The H5 form is used
        // only when isApp is false and isH5 is true. Any other combination shows nothing.
        if (overlay.isMiniProgram) {
            val url = overlay.url
            val originalId = overlay.originalId
            if (!url.isNullOrEmpty() && !originalId.isNullOrEmpty()) {
                // Because setCancelable is false, the popup can only be closed with its close
                // button.
                CustomDialog.build()
                    .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_announcement_overlay) {
                        override fun onBind(dialog: CustomDialog?, v: View?) {
                            v?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
                                // Records the overlay id as read in AppConfig.readOverlayIds
                                // before dismissing.
                                AppConfig.readOverlayIds += overlay.id
                                dialog?.dismiss()
                            }
                            v?.findViewById<ImageView>(R.id.image)?.apply {
                                setOnClickListener {
                                    // Opening the mini program leaves the dialog open; only the
                                    // close button dismisses it.
                                    WxUtils.lunchMiniProgram(this@HomeActivity, originalId, url)
                                }
                                Glide.with(this).load(overlay.image).into(this)
                            }
                        }
                    }).setMaskColor(Color.parseColor("#99000000"))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(false).show()
            }
        } else if (!overlay.isApp && overlay.isH5) {
            CustomDialog.build()
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_announcement_overlay) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        v?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
                            // The url is concatenated onto "", so a null url is tracked as the
                            // text "null".
                            AnalyticsUtils.trackClick(v, "弹窗-关闭", "" + overlay.url)
                            AppConfig.readOverlayIds += overlay.id
                            dialog?.dismiss()
                        }
                        v?.findViewById<ImageView>(R.id.image)?.apply {
                            setOnClickListener {
                                AnalyticsUtils.trackClick(v, "弹窗-了解详情", "" + overlay.url)
                                // webLoadType is set before navigation so the web page knows how
                                // to treat the url passed in the bundle.
                                AppConfig.webLoadType = WebEnum.BANNER_DESC
                                HiRoute.startActivity(
                                    this@HomeActivity,
                                    Bundle().apply { putString("url", overlay.url) },
                                    "/base/web"
                                )
                            }
                            Glide.with(this).load(overlay.image).into(this)
                        }
                    }
                }).setMaskColor(Color.parseColor("#99000000"))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false).show()

        }
    }

    /**
     * @param protocolUpdate 协议更新时间
     */
    private fun showAgreement(protocolUpdate: String) {
        // Builds the agreement text with two clickable policy links. Each colour and click span
        // applies to the segment appended just before it.
        val content =
            SpanTool.getBuilder(
                "  感谢您对执业药师考试宝典的信任，我们将按照法律法规要求，采取严格的安全保护措施，保证您的个人信息安全，在此我们郑重提醒您：\n1、在您使用我们提供的服务时，请您详细阅读本"
            )
                .append("《执业药师考试宝典隐私政策》")
                .setForegroundColor(HiRes.getColor(R.color.color_text))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the default link drawing but removes the underline.
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // Opens the web page in PRIVACY_POLICY mode; no url is passed in this
                        // case.
                        AppConfig.webLoadType = WebEnum.PRIVACY_POLICY
                        HiRoute.startActivity(this@HomeActivity, "/base/web")
                    }
                })
                .append("，详细了解我们收集、存储、使用、披露和保护您的个人信息的举措，以帮助您更好地保护您的个人信息。\n\n2、在使用执业药师考试宝典各项产品和服务前，请您务必仔细阅读和理解本政策，如您不同意本政策的任何内容，请您立即停止使用我方平台的服务。当您开始使用我方提供的任一产品和服务时，即表示您已同意执业药师考试宝典按照本政策来合法收集、使用和保护您的个人信息。\n\n3、您可以通过在执业药师考试宝典首页点击“我的一设置—关于我们——隐私协议路径来阅读")
                .append("《执业药师考试宝典隐私政策》。")
                .setForegroundColor(HiRes.getColor(R.color.color_text))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        AppConfig.webLoadType = WebEnum.PRIVACY_POLICY
                        HiRoute.startActivity(this@HomeActivity, "/base/web")
                    }
                })
                .create()
        // Agreeing stores this date, so the dialog is not shown again until the server date
        // changes, and then the permission and overlay checks run. Refusing dismisses the dialog
        // and finishes all activities.
        ProtocolHint.showDialog("用户隐私协议更新",
            content,
            "同意",
            "不同意",
            { b: CustomDialog ->
                AppConfig.protocolUpdate = protocolUpdate
                b.dismiss()
                checkNotificationPermission()
                checkOverlay()
            },
            { b: CustomDialog ->
                b.dismiss()
                ActivityStackManager.getInstance().finishAllActivities()
            }
        )
    }

    // 键盘弹出时隐藏底部导航栏，收起时再显示
    override fun onSoftKeyboardOpened(keyboardHeight: Int) {
        // Hides the bottom bar while the keyboard is open so it does not sit above the keyboard.
        gone(mBinding.bvHomeNavigation)
    }

    override fun onSoftKeyboardClosed() {
        visible(mBinding.bvHomeNavigation)
    }

    /**
     * Maps each menu id to the pager index that matches the channels order. Returning true marks
     * the item as selected; an unknown id returns false and leaves the selection unchanged.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_bank -> {
                mBinding.vpHomePager.currentItem = 0
                true
            }

            R.id.menu_course -> {
                mBinding.vpHomePager.currentItem = 1
                true
            }

            R.id.menu_purchased -> {
                mBinding.vpHomePager.currentItem = 2
                true
            }

            R.id.menu_me -> {
                mBinding.vpHomePager.currentItem = 3
                true
            }

            else -> false
        }
    }

    override fun onBackPressed() {
        // The first press dismisses any wait dialog and shows a toast. A second press within
        // DoubleClickHelper's window sends the task to the background. After 300 ms it finishes
        // all activities, stops push and kills the process.
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false)
            MainHandler.postDelay(300) {
                ActivityStackManager.getInstance().finishAllActivities()
                JPushHelper.stopPush(applicationContext)
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        } else {
            WaitDialog.dismiss()
            toast("再按一次退出")
        }
    }

    /**
     * NavigationBar隐藏事件
     */
    private fun isNavigationBarExit() {
        // A bottom inset of 0 is taken to mean the navigation bar is hidden, and UltimateBarX fits
        // the window to match. The insets are returned unchanged.
        window.decorView.setOnApplyWindowInsetsListener { _, insets ->
            val navigationBarHeight = insets.systemWindowInsetBottom
            val isNavigationBarHidden = navigationBarHeight == 0
            UltimateBarX.get(this)
                .fitWindow(isNavigationBarHidden)
                .applyNavigationBar() // 应用 NavigationBar
            insets
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareHelper so share callbacks reach the share library.
        UMShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }
}
