/*
 * Serves as the entry menu for settings. Each of three rows opens its own screen: account
 * security, general settings, or authorization management. It holds no state and reads no data
 * itself.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.databinding.SettingActivityBinding

class SettingActivity : HiBaseActivity<SettingActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater) =
        SettingActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.settingSafeAccount.setOnClickListener {
            startActivity(SafeAccountActivity::class.java)
        }
        mBinding.settingUniversal.setOnClickListener {
            startActivity(UniversalActivity::class.java)
        }
        mBinding.settingAuthorManager.setOnClickListener {
            startActivity(AuthorizationManagerActivity::class.java)
        }
    }
}
