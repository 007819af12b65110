package com.fenvatec.biz_base.utils

import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.ActivityStackManager

object AppUtils {
    /**
     * 退出登录：清除用户，关闭所有页面，回到登录页
     */
    fun logout() {
        QiYuHelper.logout()
        UserManager.getInstance().userLogoff()
        ActivityStackManager.getInstance().finishAllActivities()
        HiRoute.startActivity(null, "/account/login")
    }
}
