// Stand-in for the NetEase quick-login SDK (com.netease.nis.quicklogin), written for this app from its calls; not the SDK's code.
package com.netease.nis.quicklogin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import java.util.UUID

/**
 * One-tap sign-in with the phone's own number. This stand-in asks no operator: the prefetch
 * answers with the device's number masked (all masked when the number can't be read) and onePass
 * hands back a fresh token and access code, for the app's server to check. Answers come on the
 * main thread, after the call returns, like the SDK's.
 */
class QuickLogin private constructor() {
    private var context: Context? = null
    private var businessId: String? = null
    private var uiConfig: UnifyUiConfig? = null
    private val main = Handler(Looper.getMainLooper())

    fun init(context: Context, businessId: String) {
        this.context = context.applicationContext
        this.businessId = businessId
    }

    fun setUnifyUiConfig(config: UnifyUiConfig) {
        uiConfig = config
    }

    fun prefetchMobileNumber(listener: QuickLoginPreMobileListener) {
        val token = UUID.randomUUID().toString()
        val context = context
        if (context == null) {
            main.post { listener.onGetMobileNumberError(token, "QuickLogin.init was not called") }
            return
        }
        // like the service, no number is had where the phone doesn't report its own
        val number = maskedNumber(context)
        if (number == null) main.post { listener.onGetMobileNumberError(token, "no mobile number") }
        else main.post { listener.onGetMobileNumberSuccess(token, number) }
    }

    fun onePass(listener: QuickLoginTokenListener) {
        val token = UUID.randomUUID().toString()
        val accessCode = UUID.randomUUID().toString()
        main.post { listener.onGetTokenSuccess(token, accessCode) }
    }

    /** Closes the sign-in page; this stand-in opens none. */
    fun quitActivity() {}

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun maskedNumber(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val number = runCatching { tm?.line1Number }.getOrNull()?.filter { it.isDigit() }?.takeLast(11)
        return if (number == null || number.length < 7) null
        else number.take(3) + "*".repeat(number.length - 7) + number.takeLast(4)
    }

    companion object {
        private val instance = QuickLogin()

        @JvmStatic
        fun getInstance() = instance
    }
}
