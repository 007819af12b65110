// Stand-in for the NetEase quick-login SDK (com.netease.nis.quicklogin), written for this app from its calls; not the SDK's code.
package com.netease.nis.quicklogin.listener

/** Result of [com.netease.nis.quicklogin.QuickLogin.onePass]. */
interface QuickLoginTokenListener {
    fun onGetTokenSuccess(YDToken: String?, accessCode: String?)

    fun onGetTokenError(YDToken: String?, msg: String?)

    fun onCancelGetToken() {}
}
