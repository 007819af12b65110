/*
 * Shows the account security page. It displays the nickname and routes to phone change, password
 * setup or change, and account removal.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_home.databinding.SafeAccountActivityBinding

class SafeAccountActivity : HiBaseActivity<SafeAccountActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) =
        SafeAccountActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = UserManager.getInstance().userInfo
        mBinding.settingNick.setRightText(userInfo.nickName)
        mBinding.switchPhone.setOnClickListener {
            // The phone switch and account removal both open ChangePhoneActivity, and the global
            // settingType set just before the launch is what tells them apart.
            AppConfig.settingType = SettingEnum.CHANGE_PHONE
            startActivity(ChangePhoneActivity::class.java)
        }
        mBinding.settingSetPwd.setOnClickListener {
            // Only a hasPwd value of 1 opens the change screen, and any other value, such as 0,
            // opens the set-password screen.
            if (userInfo.hasPwd == 1) {
                startActivity(ChangePwdActivity::class.java)
            } else {
                startActivity(SetPasswordActivity::class.java)
            }
        }
        mBinding.settingDestroy.setOnClickListener {
            AppConfig.settingType = SettingEnum.DESTROY
            startActivity(ChangePhoneActivity::class.java)
        }
    }
}
