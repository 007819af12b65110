// Stand-in for the NetEase quick-login SDK (com.netease.nis.quicklogin), written for this app from its calls; not the SDK's code.
package com.netease.nis.quicklogin.listener

/** Result of [com.netease.nis.quicklogin.QuickLogin.prefetchMobileNumber]. */
interface QuickLoginPreMobileListener {
    fun onGetMobileNumberSuccess(YDToken: String?, mobileNumber: String?)

    fun onGetMobileNumberError(YDToken: String?, msg: String?)
}
