/*
 * Reacts to each response's status code. On 401 it logs out, shows the message, closes all
 * activities and opens the login route. On 201 it dismisses the wait dialog and shows a no-data
 * toast. A shared flag stops a burst of 401 responses from repeating the logout until a response
 * with another code clears it.
 */
package com.fenvatec.biz_base.http

import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.restful.HiInterceptor
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.ToastUtils

class HttpCodeInterceptor : HiInterceptor {
    companion object {
        /**
         * Shared by all instances, unsynchronized, and cleared by any non-401 response.
         */
        private var is_401 = false
    }
    override fun intercept(chain: HiInterceptor.Chain): Boolean {
        val response = chain.response()
        if (!chain.isRequestPeriod && response != null) {
            when (response.code) {
                401 -> {
                    if (!is_401) {
                        is_401 = true
                        QiYuHelper.logout()
                        UserManager.getInstance().userLogoff()
                        response.msg?.let { ToastUtils.center(it) }
                        ActivityStackManager.getInstance().finishAllActivities()
                        HiRoute.startActivity(
                            null, "/account/login"
                        )
                    }
                }

                201 -> {
                    is_401 = false
                    WaitDialog.dismiss()
                    ToastUtils.center("暂无数据")
                }

                else -> {
                    is_401 = false
                }
            }
        }
        return false
    }
}
