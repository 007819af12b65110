package com.fenvatec.lib_ability.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 唤起微信小程序
 */
object  WxUtils {
    /**
     * Asks the WeChat app to open the mini program named by originalId at the given page path.
     */
    fun lunchMiniProgram(context: Context, originalId: String, path: String){
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        val req = WXLaunchMiniProgram.Req().apply {
            userName = originalId  // 填小程序原始id
            this.path = path   // 填小程序页面路径
            // Always launches the released build.
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        }
        api.sendReq(req)
    }
}
