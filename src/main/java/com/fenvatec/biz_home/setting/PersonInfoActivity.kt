/*
 * Shows the signed-in user's nickname and account name from UserManager, and opens
 * ChangeNickActivity when the nickname row is tapped. A sticky "has_nick" observer rereads the
 * nickname, so a change made there shows on return.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.databinding.PersonInfoActivityBinding
import com.fenvatec.lib_common.util.HiDataBus

class PersonInfoActivity : HiBaseActivity<PersonInfoActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): PersonInfoActivityBinding {
        return PersonInfoActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event payload is ignored; the nickname is always reread from UserManager.
        HiDataBus.with("has_nick").observerSticky(this, true) {
            mBinding.settingNick.setRightText(UserManager.getInstance().userInfo.nickName)
        }
        mBinding.settingNick.setRightText(UserManager.getInstance().userInfo.nickName)
        mBinding.settingNick.setOnClickListener {
            startActivity(ChangeNickActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The account name is set once here and is not refreshed afterward.
        mBinding.settingAccount.setRightText(UserManager.getInstance().userInfo.userName)
    }
}
