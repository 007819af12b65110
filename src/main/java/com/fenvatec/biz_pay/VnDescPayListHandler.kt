/*
 * An empty list changes nothing; a non-empty one replaces the user's payList, is saved through
 * UserManager, and then true is posted to the "has_pay_active" bus channel.
 */
package com.fenvatec.biz_pay

import androidx.lifecycle.Observer
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.lib_common.util.HiDataBus

/**
 * 支付后重新取到的购买记录：更新用户信息并通知各页面刷新
 */
class VnDescPayListHandler(private val activity: VnDescActivity) : Observer<List<PayMo>> {

    override fun onChanged(value: List<PayMo>) {
        if (value.isNotEmpty()) {
            activity.userInfo.payList = value
            UserManager.getInstance().updateUserInfo(activity.userInfo)
            HiDataBus.with("has_pay_active").postStickyData(true)
        }
    }
}
