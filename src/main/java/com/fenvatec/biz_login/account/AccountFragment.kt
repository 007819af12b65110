/*
 * Signs a user in with an 11-character account and a password, after they accept the user
 * agreement and privacy policy. Two text watchers enable the login button, and the agreement line
 * is built from clickable spans. The click handler sends the account and the Md5Tool-hashed
 * password to LoginModel.login and observes the result. On each result the user info is stored in
 * UserManager, and checkPasswordLevel decides between a forced change-password dialog and the
 * normal path to the home page.
 */
package com.fenvatec.biz_login.account

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_home.setting.ChangePwdActivity
import com.fenvatec.biz_login.ForgetPwdActivity
import com.fenvatec.biz_login.LoginActivity
import com.fenvatec.biz_login.R
import com.fenvatec.biz_login.api.LoginModel
import com.fenvatec.biz_login.databinding.AccountFragmentBinding
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.Md5Tool
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.regex.Pattern

/**
 * Login tab page; the layout comes from AccountFragmentBinding and the login request from the
 * LoginModel below.
 */
class AccountFragment : HiBaseFragment<AccountFragmentBinding>() {

    /**
     * The view model is scoped to this fragment by viewModels(), so each fragment instance gets
     * its own LoginModel.
     */
    private val viewModel: LoginModel by viewModels()

    override fun getPageName(): String {
        return "fragment_pager_account"
    }

    /**
     * Inflates without a parent, so container and attachToRoot are ignored.
     */
    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = AccountFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Both watchers use the same rule and read the other field, so the button state is
            // right whichever field is edited last.
            etAccount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val password = etPwd.text.toString().trim()
                    val account = s.toString().trim()

                    // Needs a trimmed account of exactly 11 characters and a trimmed password of
                    // at least 6; e.g. 11 characters with "abc123" enables the button, but "abc12"
                    // does not.
                    btnLogin.isEnabled =
                        password.isNotEmpty() && password.length >= 6 && account.isNotEmpty() && account.length == 11

                }

            })

            etPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val password = s.toString().trim()
                    val account = etAccount.text.toString().trim()

                    btnLogin.isEnabled =
                        password.isNotEmpty() && password.length >= 6 && account.isNotEmpty() && account.length == 11
                }

            })

            // LinkMovementMethod lets the ClickableSpans below receive taps, and the transparent
            // background and highlight colour hide the press tint.
            userNotice.movementMethod = LinkMovementMethod.getInstance()
            userNotice.setBackgroundColor(HiRes.getColor(R.color.trans))
            userNotice.highlightColor = HiRes.getColor(R.color.trans)
            SpanTool.getBuilder("登录/注册即代表您已同意")
                .append("《用户协议》").setForegroundColor(HiRes.getColor(R.color.color_accent))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Turns off the underline that ClickableSpan draws by default, leaving
                        // only the accent colour.
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // Both links open the same "/base/web" route and differ only in the
                        // webLoadType set just before it.
                        AppConfig.webLoadType = WebEnum.PROTOCOL
                        HiRoute.startActivity(mActivity, "/base/web")
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }
                })
                .append("、")
                .append("《隐私政策》").setForegroundColor(HiRes.getColor(R.color.color_accent))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        AppConfig.webLoadType = WebEnum.PRIVACY_POLICY
                        HiRoute.startActivity(mActivity, "/base/web")
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }
                })
                .into(userNotice)

            btnLogin.setOnClickListener {
                // The agreement checkbox is checked first, so no request is sent until it is
                // ticked; the hint dialog's callback does nothing.
                if (!cbAgree.isChecked) {
                    HintDialogView.titleHint("提示", "请勾选 用户协议/隐私协议") {}
                    return@setOnClickListener
                }
                // The trimmed password is sent only as its Md5Tool hash, with "android" as the
                // first argument.
                val data = viewModel.login(
                    "android",
                    binding.etAccount.text.toString().trim(),
                    Md5Tool.encode(binding.etPwd.text.toString().trim())
                )

                // The block runs for each value the result emits and reads the text fields again
                // at that moment, not at the time of the click.
                data.observe(viewLifecycleOwner) {
                    // Marks the session as a real account and stores the trimmed account as
                    // userName before saving, so UserManager holds the login even in the
                    // weak-password branch.
                    it.isVisitor = false
                    it.userName = binding.etAccount.text.toString().trim()
                    UserManager.getInstance().updateUserInfo(it)
                    val passwordLevel = checkPasswordLevel(binding.etPwd.text.toString().trim())
                    if (passwordLevel == PasswordLevel.WEAK) {
                        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.custom_message_dialog) {
                            override fun onBind(dialog: CustomDialog?, v: View?) {
                                val tvTitle = v?.findViewById<TextView>(R.id.tv_title)
                                val tvMessage = v?.findViewById<TextView>(R.id.tv_message)
                                val btnCancel = v?.findViewById<Button>(R.id.btn_cancel)
                                val btnRight = v?.findViewById<Button>(R.id.btn_right)
                                // Only the title view is used for the message, so the separate
                                // message view is hidden.
                                tvMessage?.visibility = View.GONE

                                val pwdRegulation =
                                    "当前密码安全性过低，不符合国家密码安全要求,请及时修改为合规密码否则无法登录"
                                val spannableString = SpannableString(pwdRegulation)

                                // Each phrase is found with a case-sensitive indexOf and coloured
                                // over its own length; e.g. the first phrase starts after four
                                // characters, so it spans 4 to 9.
                                val indexPwd = pwdRegulation.indexOf("安全性过低", 0, false)
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#EE0E24")),
                                    indexPwd,
                                    indexPwd + "安全性过低".length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                val indexPwdRegulation = pwdRegulation.indexOf("国家密码安全要求", 0, false)
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#349BFC")),
                                    indexPwdRegulation,
                                    indexPwdRegulation + "国家密码安全要求".length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                val indexCancel = pwdRegulation.indexOf("无法登录", 0, false)
                                spannableString.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#EE0E24")),
                                    indexCancel,
                                    indexCancel + "无法登录".length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tvTitle?.text = spannableString
                                btnRight?.text = "修改密码"
                                btnCancel?.text = "取消"
                                btnCancel?.setOnClickListener {
                                    // Cancel logs the user off again, undoing the updateUserInfo
                                    // call made above.
                                    UserManager.getInstance().userLogoff()
                                    dialog?.dismiss()
                                }

                                btnRight?.setOnClickListener {
                                    val intent = Intent(mActivity, ChangePwdActivity::class.java)
                                    // The "type" extra tells ChangePwdActivity that it was opened
                                    // from this fragment.
                                    intent.putExtra("type","account_fragment")
                                    startActivity(intent)
                                    dialog?.dismiss()
                                }
                            }
                        }).setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(Color.parseColor("#99000000"))
                    } else {
                        // The host activity is cast to LoginActivity to register push tags from
                        // payList, so this fragment assumes that host.
                        ToastUtils.center("登录成功")
                        (mActivity as LoginActivity).setJPushTag(it.payList)
                        AnalyticsUtils.init(mActivity, it)
                        HiRoute.startActivity(mActivity, "/main/home")
                        // Finishing the login activity after routing to home drops it from the
                        // back stack.
                        mActivity.finish()
                    }
                }

            }

            tvForget.setOnClickListener {
                // Opens the forgot-password screen without passing any data.
                startActivity(ForgetPwdActivity::class.java)
            }
        }
    }

    /**
     * 检查密码安全级别
     * @param password 密码
     * @return PasswordLevel 密码安全级别
     */
    private fun checkPasswordLevel(password: String): PasswordLevel {
        // The checks run in order: one fixed literal is always WEAK. Then "abc12345!" is STRONG:
        // it has a letter, a digit and a listed symbol, and 9 characters fall within 8–20.
        // "abcd1234" is MEDIUM: it is not all digits or all letters. "12345678" and the
        // 7-character "abc1234" fall through to WEAK.
        return if (TextUtils.equals(password, "yt123456")) {
            PasswordLevel.WEAK
        } else if (Pattern.matches(
                "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&])[A-Za-z\\d$@$!%*#?&]{8,20}$", password
            )
        ) {
            PasswordLevel.STRONG
        } else if (Pattern.matches(
                "^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z\\d$@$!%*#?&]{8,20}$", password
            )
        ) {
            PasswordLevel.MEDIUM
        } else {
            PasswordLevel.WEAK
        }
    }

    /**
     * 定义密码安全级别枚举
     */
    enum class PasswordLevel {
        /**
         * Only WEAK is checked in this fragment; MEDIUM and STRONG both take the normal success
         * path.
         */
        WEAK, MEDIUM, STRONG
    }
}
