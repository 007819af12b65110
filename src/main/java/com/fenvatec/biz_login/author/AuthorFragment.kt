/*
 * Logs a user in with a phone number and an SMS code. A captcha must pass before a code is sent,
 * and a login button turns on once a 6-digit code is typed. Login only goes ahead when the
 * agreement box is ticked. A successful result is saved through UserManager, used for analytics
 * and push tags, and then the home screen opens and this activity closes. The captcha helper is
 * released when the fragment is destroyed.
 */
package com.fenvatec.biz_login.author

import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_base.utils.CaptchaUtils
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_login.LoginActivity
import com.fenvatec.biz_login.R
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.AuthorFragmentBinding
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool

/**
 * 授权登录fragment
 */
class AuthorFragment : HiBaseFragment<AuthorFragmentBinding>() {
    override fun initViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): AuthorFragmentBinding {
        return AuthorFragmentBinding.inflate(inflater)
    }

    /**
     * viewModels() scopes this LoginModel to the fragment, so it lives as long as the fragment,
     * not the activity.
     */
    private val viewModel by viewModels<LoginModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // 获取验证码
            countDown.setOnClickListener {
                // Rejects a blank phone or one under 11 characters after trimming, e.g. "1380013"
                // (7) shows the toast. Longer inputs pass this check.
                if (TextUtils.isEmpty(etAccount.text.toString().trim()) || etAccount.text.toString()
                        .trim().length < 11
                ) {
                    toast("手机号为空或输入位数不正确！")
                    return@setOnClickListener
                }
                // The countdown starts and the code is requested only inside the captcha callback,
                // whose result is passed to sendCode as its second argument.
                CaptchaUtils.checkCaptcha(mActivity) {
                    countDown.start()
                    val phone = etAccount.text.toString().trim()
                    viewModel.sendCode(phone, it)
                }
            }
            // Checked only when the code field changes: for "123456" with a non-blank phone the
            // button turns on. Editing the phone alone does not re-run this check.
            etAuthor.addTextChangedListener(afterTextChanged = {
                btnLogin.isEnabled =
                    !TextUtils.isEmpty(etAccount.text.toString()
                        .trim()) && it.toString().length == 6
            })
            // 用户协议
            userNotice.movementMethod = LinkMovementMethod.getInstance()
            // A transparent background and highlight stop the tapped link from showing a coloured
            // flash.
            userNotice.setBackgroundColor(HiRes.getColor(R.color.trans))
            userNotice.setHighlightColor(HiRes.getColor(R.color.trans))
            // Builds a notice with two clickable links, each uncoloured by underline and tinted
            // with color_accent.
            SpanTool.getBuilder("登录/注册即代表您已同意")
                .append("《用户协议》").setForegroundColor(HiRes.getColor(R.color.color_accent))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // The shared AppConfig.webLoadType is set before the route starts, marking
                        // which page /base/web is opened for.
                        AppConfig.webLoadType = WebEnum.PROTOCOL
                        HiRoute.startActivity(mActivity, "/base/web")
                    }

                }).append("、").append("《隐私政策》")
                .setForegroundColor(HiRes.getColor(R.color.color_accent))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        AppConfig.webLoadType = WebEnum.PRIVACY_POLICY
                        HiRoute.startActivity(mActivity, "/base/web")
                    }

                }).into(userNotice)
            btnLogin.setOnClickListener {
                // The agreement check runs before any network call, so an unticked box only shows
                // a hint dialog.
                if (!cbAgree.isChecked) {
                    HintDialogView.titleHint("提示", "请勾选 用户协议/隐私协议") {
                    }
                    return@setOnClickListener
                }
                // Observing with viewLifecycleOwner ties the callback to the fragment's view, so
                // it stops once the view is destroyed.
                viewModel.authorLogin(
                    etAccount.text.toString().trim(), etAuthor.text.toString().trim()
                ).observe(viewLifecycleOwner) {
                    // Marks the returned user as a non-visitor and sets userName to the typed
                    // phone before storing it.
                    it.isVisitor = false
                    it.userName = etAccount.text.toString().trim()
                    UserManager.getInstance().updateUserInfo(it)
                    // 用户数据埋点
                    AnalyticsUtils.init(mActivity, it)
                    (mActivity as LoginActivity).setJPushTag(it.payList)
                    HiRoute.startActivity(mActivity, "/main/home")
                    // Finishing the login activity after opening home keeps Back from returning to
                    // login.
                    mActivity.finish()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases captcha state together with the fragment.
        CaptchaUtils.captchaDestroy()
    }

    override fun getPageName() = "fragment_pager_author"
}
