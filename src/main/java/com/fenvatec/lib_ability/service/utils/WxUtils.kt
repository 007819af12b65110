/*
 * Launches a WeChat mini program with a short-lived IWXAPI and offers a public WeChat version
 * check. The check reads the shared client in WxPayHelper, so calling it initializes that object
 * and registers the app. It applies the same thresholds and toasts as WxPayHelper's private check.
 */
package com.fenvatec.lib_ability.service.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper

object WxUtils {

    // 微信版本需不低于此值才可用
    private const val TIMELINE_SUPPORTED_VERSION = 570425345

    /**
     * 跳转微信小程序
     */
    fun lunchMiniProgram(context: Context, originalId: String, path: String) {
        // A new client is built on each call with the given context; registerApp is not called on
        // it here.
        val api = WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID"
        )
        val req = WXLaunchMiniProgram.Req()
        req.userName = originalId //填小程序原始id
        req.path = path //拉起小程序页面的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * Returns true only for a nonzero support level at or above the threshold; otherwise it shows
     * a toast and returns false.
     */
    fun isWXInstalled(activity: Activity): Boolean {
        val isPaySupported = WxPayHelper.api.wxAppSupportAPI >= TIMELINE_SUPPORTED_VERSION
        // A support level of zero is treated as WeChat not installed.
        if (WxPayHelper.api.wxAppSupportAPI == 0) {
            Toast.makeText(activity, "您还没有安装微信,请安装微信。", Toast.LENGTH_SHORT).show()
        } else if (!isPaySupported) {
            Toast.makeText(activity, "微信版本过低,请您将微信升级至5.0及以上版本。", Toast.LENGTH_SHORT).show()
        } else {
            return true
        }

        return false
    }
}
