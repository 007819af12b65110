/*
 * Runs one of three phone-plus-SMS-code flows, chosen by the shared AppConfig.settingType: verify
 * the current number, close the account, or bind a new number. onCreate sets the title, hint and
 * field state for the current mode, then wires the clicks. Asking for a code first passes a
 * captcha check, then starts the countdown and calls sendCode. Verifying the old number switches
 * settingType to NEW_PHOE and reopens this screen, so one flow uses two instances in turn. A
 * successful rebind logs the user off, resets settingType to DEFAULT and opens the login route.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.CaptchaUtils
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ChangePhoneActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager

/**
 * 换绑手机
 */
class ChangePhoneActivity : HiBaseActivity<ChangePhoneActivityBinding>() {
    /**
     * Lazily created and scoped to this activity.
     */
    private val viewModel: HomeModel by viewModels()
    override fun initViewBinding(inflater: LayoutInflater): ChangePhoneActivityBinding {
        return ChangePhoneActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        clickListener()
    }

    /**
     * 数据初始化
     */
    private fun initView() {
        // Pre-filled with the stored userName. The first two modes lock the field on this value,
        // while NEW_PHOE clears it so a new number can be typed.
        mBinding.etAccount.setText(UserManager.getInstance().getUserInfo().userName)
        when (AppConfig.settingType) {
            SettingEnum.CHANGE_PHONE -> {
                mBinding.tbBar.setTitle("手机号码")
                mBinding.etAccount.hint = "请输入原手机号换绑"
                // Disabling the field means the code goes to the number already on file.
                setEditTextEnable(false)
            }
            SettingEnum.DESTROY -> {
                mBinding.tbBar.setTitle("注销账号")
                mBinding.etAccount.hint = "请输入绑定的手机号"
                setEditTextEnable(false)
            }
            SettingEnum.NEW_PHOE -> {
                mBinding.tbBar.setTitle("重新绑定")
                mBinding.etAccount.hint = "请输入新手机号绑定"
                setEditTextEnable(true)
                mBinding.etAccount.text?.clear()
            }
            else -> {
                // Any other mode only logs here, and a later submit falls through to the
                // unknown-error toast.
                Log.e(TAG, "Enum type is error!!")
            }
        }
    }

    /**
     * 事件点击
     */
    private fun clickListener() {
        //获取验证码
        mBinding.countDown.setOnClickListener {
            // The callback's argument is the captcha result, and sendCode receives it with the
            // phone text.
            CaptchaUtils.checkCaptcha(this) {
                //校验通过后开始倒计时并发送验证码
                mBinding.countDown.start()
                // Reads the field at tap time, with no length check as submit has.
                viewModel.sendCode(mBinding.etAccount.text.toString().trim(), it)
            }
        }
        //提交
        mBinding.btnAction.setOnClickListener {
            when (AppConfig.settingType) {
                //验证手机
                SettingEnum.CHANGE_PHONE -> {
                    val phone = mBinding.etAccount.text.toString().trim()
                    val code = mBinding.etAuthor.text.toString().trim()
                    // Rule shared by all three branches: after trimming, the phone must be exactly
                    // 11 characters and the code exactly 6. For example, a 10-character phone or a
                    // 5-character code only shows the toast.
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)
                        || phone.length != 11 || code.length != 6
                    ) {
                        toast("请检查手机或验证码是否为空及位数是否正确")
                    } else {
                        // Sends 1 here and 2 in the NEW_PHOE branch. Each valid tap registers
                        // another observer on the returned LiveData.
                        viewModel.changePhone(1, phone, code).observe(this) {
                            if (it) {
                                // Must be set before the restart, because the new instance's
                                // initView reads settingType to pick its mode. Existing instances
                                // of this class are finished first.
                                AppConfig.settingType = SettingEnum.NEW_PHOE
                                ActivityStackManager.getInstance()
                                    .finishActivities(ChangePhoneActivity::class.java)
                                startActivity(ChangePhoneActivity::class.java)
                            } else {
                                toast("原手机号验证错误")
                            }
                        }
                    }
                }
                //注销用户
                SettingEnum.DESTROY -> {
                    val phone = mBinding.etAccount.text.toString().trim()
                    val code = mBinding.etAuthor.text.toString().trim()
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)
                        || phone.length != 11 || code.length != 6
                    ) {
                        toast("请检查手机或验证码是否为空及位数是否正确")
                    } else {
                        // The result is not observed here.
                        viewModel.logoutUser(phone, code)
                    }
                }
                //更新手机
                SettingEnum.NEW_PHOE -> {
                    val phone = mBinding.etAccount.text.toString().trim()
                    val code = mBinding.etAuthor.text.toString().trim()
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)
                        || phone.length != 11 || code.length != 6
                    ) {
                        toast("请检查手机或验证码是否为空及位数是否正确")
                    } else {
                        viewModel.changePhone(2, phone, code).observe(this) {
                            if (it) {
                                UserManager.getInstance().userLogoff()
                                // Resetting to DEFAULT stops a later visit from starting in
                                // NEW_PHOE. The activity stack is cleared before the login route
                                // opens.
                                AppConfig.settingType = SettingEnum.DEFAULT
                                ActivityStackManager.getInstance().finishAllActivities()
                                HiRoute.startActivity(null, "/account/login")
                            } else {
                                toast("换绑手机号错误")
                            }
                        }
                    }
                }
                else -> {
                    toast("未知错误")
                }
            }
        }
    }

    /**
     * 设置输入框可编辑状态
     * @param mode Boolean
     */
    private fun setEditTextEnable(mode: Boolean) {
        // Both flags are toggled so the field can neither take focus nor accept input.
        mBinding.etAccount.isFocusable = mode
        mBinding.etAccount.isEnabled = mode
    }
}
