package com.fenvatec.biz_base.utils

import android.content.Context
import java.util.UUID

/**
 * 图形验证码。验证码服务属于登录服务，这里不重建：这是一个让登录流程能运行的替身，
 * 校验直接通过，把一个 validate 值交给回调（服务端的 user/verifyCode 收下它）。
 */
object CaptchaUtils {

    fun interface CaptchaListener {
        fun onValidate(validate: String)
    }

    fun checkCaptcha(context: Context, listener: CaptchaListener) {
        listener.onValidate(UUID.randomUUID().toString())
    }

    fun captchaDestroy() {}
}
