/*
 * Runs carrier one-tap login for the phone number in the device's SIM, and falls back to a
 * separate login route when that is not possible. onCreate checks the SIM state, then initQuick
 * sets up QuickLogin and prefetches the number. A successful prefetch posts true on the
 * "one_pass_login" bus key, whose observer calls passLogin to show the authorization page and
 * request a token. LoginModel exchanges the token for user data, which is stored before the app
 * routes to home. The no-SIM, prefetch-error and token-error paths all go to otherLogin.
 */
package com.fenvatec.biz_login

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.OnePassLoginActivityBinding
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes

@Route(path = "/account/login")
class OnePassLoginActivity : HiBaseActivity<OnePassLoginActivityBinding>() {

    /**
     * Assigned only in initQuick. passLogin reads it, so it must run only after initQuick; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var quickLogin: QuickLogin
    private val viewModel: LoginModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater): OnePassLoginActivityBinding {
       return OnePassLoginActivityBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared on every creation, before the SIM check, so both login paths start from an empty
        // list.
        AppConfig.readOverlayIds = listOf()

        // Returning here skips both initQuick and the bus observer, so passLogin can never run on
        // a device without a SIM.
        if (!hasSimCard(this)) {
            otherLogin()
            return
        }

        initQuick()

        // The observer is registered after initQuick, so quickLogin is set by the time passLogin
        // runs. The posted Boolean is ignored, so any delivery on this key starts the login.
        HiDataBus.with<Boolean>("one_pass_login")
            .observerSticky(this, true) {
                passLogin()
            }
    }

    private fun initQuick() {

        quickLogin = QuickLogin.getInstance()

        quickLogin.init(
            this,
            "YOUR_QUICKLOGIN_BUSINESS_ID"
        )

        //预取号，成功后再发起一键登录
        quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(
                YDToken: String?,
                mobileNumber: String?
            ) {
                 // Login is not started directly from this callback; it goes through the bus
                 // observer registered with this activity as owner.
                 HiDataBus.with<Boolean>("one_pass_login").postStickyData(true)
            }

            override fun onGetMobileNumberError(
                YDToken: String?,
                msg: String?
            ) {
                  otherLogin()
            }
        })

    }

    private fun passLogin() {
        quickLogin.setUnifyUiConfig(initUiConfig())
        quickLogin.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenSuccess(YDToken: String?, accessCode: String?) {
                // If either value is null, the method returns without routing anywhere, so the SDK
                // page stays open.
                if (YDToken == null || accessCode == null) {
                    return
                }
                // The activity is the lifecycle owner, and each value the LiveData emits repeats
                // the whole store-and-navigate sequence. isVisitor is forced to false before the
                // user is stored.
                viewModel.passLogin(YDToken, accessCode).observe(this@OnePassLoginActivity) { mo ->
                    mo.isVisitor = false

                    UserManager.getInstance().updateUserInfo(mo)
                    setJPushTag(mo.payList)
                    // The SDK's own page is closed before home starts, so it is not left in the
                    // back stack.
                    quickLogin.quitActivity()

                    AnalyticsUtils.init(this@OnePassLoginActivity, mo)


                    HiRoute.startActivity(this@OnePassLoginActivity, "/main/home")
                    finish()
                }


            }

            override fun onGetTokenError(YDToken: String?, msg: String?) {
                otherLogin()
            }

            // A user cancel only closes the screens and does not fall back to otherLogin.
            override fun onCancelGetToken() {
                super.onCancelGetToken()
                quickLogin.quitActivity()
                finish()
            }
        })
    }


    /**
     * A null or empty list marks the user as not having bought anything. Otherwise every vnName is
     * collected in order, so items named "a" and "b" give setVnName(["a", "b"]).
     */
    internal fun setJPushTag(payList: List<PayMo>?) {
        if (payList.isNullOrEmpty()) {
            JPushHelper.setNotBuy(this)
        } else {
            val vnNameList = mutableListOf<String>()
            payList.forEach { vnNameList.add(it.vnName) }
            JPushHelper.setVnName(this, vnNameList)
        }
    }

    private fun initUiConfig(): UnifyUiConfig {
        //other
        val otherView =
            LayoutInflater.from(this).inflate(R.layout.other_login, null) as RelativeLayout
        val layoutParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // RelativeLayout margins are in pixels, so the link's position (420 left, 1140 top) does
        // not scale with screen density.
        layoutParam.setMargins(420, 1140, 0, 0)
        otherView.layoutParams = layoutParam

        // The privacy checkbox starts unchecked, and tapping the custom view tagged "otherreal"
        // goes to otherLogin.
        return UnifyUiConfig.Builder()
            .setStatusBarColor(Color.WHITE)
            .setHideNavigation(true)
            .setLogoIconName("ic_launcher")
            .setLogoWidth(90)
            .setLogoHeight(90)
            .setLogoXOffset(0)
            .setLogoTopYOffset(180)
            .setHideLogo(false)
            .setMaskNumberColor(Color.BLACK)
            .setMaskNumberSize(36)
            .setMaskNumberXOffset(0)
            .setMaskNumberTopYOffset(290)
            .setMaskNumberBottomYOffset(0)
            .setSloganSize(16)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganXOffset(0)
            .setSloganTopYOffset(340)
            .setSloganBottomYOffset(0)
            .setLoginBtnText("本机号码一键登录")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("btn_login_bg_shape_enabled")
            .setLoginBtnWidth(400)
            .setLoginBtnHeight(58)
            .setLoginBtnTextSize(20)
            .setLoginBtnXOffset(0)
            .setLoginBtnTopYOffset(390)
            .setLoginBtnBottomYOffset(0)
            .setPrivacyTextStart("登录/注册即代表您已同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink(AppConfig.protocol)
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link(AppConfig.privacy_policy)
            .setPrivacyTextEnd("  ")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(HiRes.getColor(R.color.color_accent))
            .setPrivacyState(false)
            .setPrivacyMarginRight(16)
            .setPrivacyMarginLeft(18)
             .setCheckBoxGravity(Gravity.TOP)
            .setPrivacySize(16)
            .setPrivacyTextGravityCenter(true)
            .setProtocolPageNavBackIcon("ic_back")
            .setProtocolPageNavColor(Color.parseColor("#ffffff"))
            .setPrivacyBottomYOffset(16)
            .setPrivacyTextMarginLeft(16)
            .addCustomView(otherView, "otherreal", 0) { _, _ ->
                otherLogin()
            }
            .build(this)

    }

    private fun otherLogin() {
        // Routes to "/account/one_pass_login" and finishes. This activity itself is registered at
        // "/account/login".
        HiRoute.startActivity(this,"/account/one_pass_login")
        finish()
    }

    private fun hasSimCard(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = tm.simState
        var result = true
        // Only ABSENT and UNKNOWN count as no SIM. Any other state, such as PIN_REQUIRED or
        // NOT_READY, keeps result true and lets one-tap login be attempted.
        when (simState) {
            TelephonyManager.SIM_STATE_ABSENT -> result = false
            TelephonyManager.SIM_STATE_UNKNOWN -> result = false
        }
        Log.d("try", if (result) "有SIM卡" else "无SIM卡")
        return result
    }
}
