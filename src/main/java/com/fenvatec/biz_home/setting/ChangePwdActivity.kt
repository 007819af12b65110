/*
 * Lets a signed-in user change their password: typing in the new-password field rates it live as
 * weak, medium or strong and restyles a strength bar and the action button. Tapping the button
 * rechecks the rule, compares the two new entries and sends MD5 hashes of the old and new password
 * through HomeModel. A successful change logs the user off, clears the activity stack and routes
 * to login, while a failure shows a toast. The intent's "type" extra only decides whether backing
 * out also logs the user off.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ChangePwdActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.Md5Tool
import com.fenvatec.lib_common.util.ToastUtils
import java.util.regex.Pattern

class ChangePwdActivity : HiBaseActivity<ChangePwdActivityBinding>() {
    private val viewModel: HomeModel by viewModels()
    /**
     * Holds the "type" intent extra, or an empty string when it is absent; it is read only in
     * onBackPressed.
     */
    private var type: String = ""

    override fun initViewBinding(inflater: LayoutInflater): ChangePwdActivityBinding {
        return ChangePwdActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("type") ?: ""
        mBinding.etNewPassword.addTextChangedListener {
            // Trimmed so that surrounding spaces don't count toward the rating; an empty field
            // hides the strength row and greys the button.
            val password = (mBinding.etNewPassword.text?.trim() ?: "").toString()
            if (password.isNotEmpty()) {
                mBinding.statusContainer.visibility = View.VISIBLE
                val level = checkPasswordLevel(password)
                handlePasswordLevel(level)
            } else {
                mBinding.btnAction.background =
                    HiRes.getDrawable(R.drawable.shape_home_btn_bg_nor)
                mBinding.statusContainer.visibility = View.GONE
            }
        }
        mBinding.btnAction.setOnClickListener {
            val oldPwd = mBinding.etOldPassword.text.toString().trim()
            val newPwd = mBinding.etNewPassword.text.toString().trim()
            // Entries are trimmed before checking. The new password must match the MEDIUM rule of
            // checkPasswordLevel, which strong passwords also satisfy: "abc12345" passes, while
            // "abcdefgh", "12345678" or anything outside 8–20 characters is rejected before the
            // repeat is compared.
            val agaiNewPwd = mBinding.etAgainPassword.text.toString().trim()
            //检测
            if (Pattern.matches("^(?![0-9]+\$)(?![a-zA-Z]+\$)[A-Za-z\\d\$@\$!%*#?&]{8,20}\$", newPwd)) {
                //中强度，基本合格
                if (TextUtils.equals(newPwd, agaiNewPwd)) {
                    // Both passwords are sent as MD5 hashes, and the boolean result is handled in
                    // the observer below.
                    viewModel.changePwd(2, Md5Tool.encode(oldPwd), Md5Tool.encode(newPwd))
                        .observe(this) {
                            if (it) {
                                // After a successful change the session is logged off and the
                                // stack cleared before login opens, so the user must sign in again
                                // with the new password.
                                UserManager.getInstance().userLogoff()
                                ActivityStackManager.getInstance().finishAllActivities()
                                HiRoute.startActivity(null, "/account/login")
                            } else {
                                toast("修改密码错误")
                            }
                        }
                } else {
                    ToastUtils.center("输入的新密码不一致，请重新输入")
                }
            } else {
                ToastUtils.center("当前密码强度较低，请修改为密码为字母(可区分大小写)+数字")
            }
            // Recorded on every tap, after validation, whether or not the request was sent.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.tvForget.setOnClickListener {
            HiRoute.startActivity(this, "/account/forget")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Strength shown while typing; only a WEAK password fails the submit rule.
     */
    enum class PasswordLevel {
        //弱
        WEAK,

        //中
        MEDIUM,

        //强
        STRONG
    }

    /**
     * STRONG is tested first because every strong password also matches the MEDIUM pattern. STRONG
     * needs a letter, a digit and one of $@!%*#?&, while MEDIUM only needs the password not to be
     * all digits or all letters, both within 8–20 allowed characters. For example, "abc1234!" is
     * STRONG, "abc12345" MEDIUM and "abcdefgh" WEAK.
     */
    fun checkPasswordLevel(password: String): PasswordLevel {
        return if (Pattern.matches(
                "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[\$@\$!%*#?&])[A-Za-z\\d\$@\$!%*#?&]{8,20}\$",
                password
            )
        ) {
            PasswordLevel.STRONG
        } else if (Pattern.matches(
                "^(?![0-9]+\$)(?![a-zA-Z]+\$)[A-Za-z\\d\$@\$!%*#?&]{8,20}\$",
                password
            )
        ) {
            PasswordLevel.MEDIUM
        } else {
            PasswordLevel.WEAK
        }
    }

    /**
     * When the screen was opened with type "account_fragment", going back logs the user off first;
     * either way it finishes directly without calling super.
     */
    override fun onBackPressed() {
        if (TextUtils.equals(type, "account_fragment"))
            UserManager.getInstance().userLogoff()
        finish()
    }

    /**
     * Fills one, two or three bar segments for WEAK, MEDIUM and STRONG and clears the rest, so
     * dropping a level removes segments left by a higher one. The button gets the selected
     * background only from MEDIUM up.
     */
    fun handlePasswordLevel(level: PasswordLevel) {
        when (level) {
            //弱
            PasswordLevel.WEAK -> {
                mBinding.status.text = "弱"
                mBinding.status.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_password_status_0
                    )
                )
                mBinding.progress0.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_0_0)
                mBinding.progress1.background = null
                mBinding.progress2.background = null
                mBinding.btnAction.background =
                    HiRes.getDrawable(R.drawable.shape_home_btn_bg_nor)
            }
            //中
            PasswordLevel.MEDIUM -> {
                mBinding.status.text = "中"
                mBinding.status.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_password_status_1
                    )
                )
                mBinding.progress0.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_0_1)
                mBinding.progress1.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_1_1)
                mBinding.progress2.background = null
                mBinding.btnAction.background =
                    HiRes.getDrawable(R.drawable.shape_home_btn_bg_sel)
            }
            //强
            PasswordLevel.STRONG -> {
                mBinding.status.text = "强"
                mBinding.status.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_password_status_2
                    )
                )
                mBinding.progress0.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_0_2)
                mBinding.progress1.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_1_2)
                mBinding.progress2.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_progress_2_2)
                mBinding.btnAction.background =
                    HiRes.getDrawable(R.drawable.shape_home_btn_bg_sel)
            }
        }
    }
}
