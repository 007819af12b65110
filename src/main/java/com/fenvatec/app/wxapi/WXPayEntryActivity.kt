/*
 * Receives the payment SDK's callback intents and lets WxPayHelper.api parse them and dispatch to
 * onReq or onResp. It forwards the error code of pay responses only, then closes.
 */
package com.fenvatec.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper

/**
 * 微信支付结果页：微信在 <应用包名>.wxapi.WXPayEntryActivity 回传支付结果，交给 WxPayHelper 通知支付页
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxPayHelper.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see the newest callback, not the
        // one that started the activity.
        setIntent(intent)
        WxPayHelper.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayHelper._postWXPayResult(resp.errCode)
        }
        // Finishes for every response type, not only payments.
        finish()
    }
}
