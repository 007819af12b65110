/*
 * Starts WeChat Pay through one shared IWXAPI and reports the outcome through LiveData. wxPay
 * checks the installed WeChat version first. If that passes, it subscribes the observer, builds a
 * PayReq from the parameter map and hands the send to HiExecutor. Results do not come back from
 * the send. They arrive later when something calls _postWXPayResult, which pushes the code into
 * the same LiveData the observer watches.
 */
package com.fenvatec.lib_ability.pay.wechat

import android.app.Activity
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvatec.lib_common.executor.HiExecutor
import com.fenvatec.lib_common.util.AppContext

/**
 *  微信支付
 */
object WxPayHelper {

    // 微信版本需不低于此值才支持支付
    private const val TIMELINE_SUPPORTED_VERSION = 570425345

    /**
     * Created once, when the object is first used, with the application context, so every helper
     * that touches WxPayHelper.api shares this instance.
     */
    val api = WXAPIFactory.createWXAPI(AppContext, "YOUR_WECHAT_APP_ID", true)

    /**
     * LiveData keeps the latest value, so an observer added by a later wxPay call is handed the
     * previous payment's result when it becomes active.
     */
    private val wxPayResultLiveData = MutableLiveData<Int>() //微信支付结果

    /**
     * Returns the same instance as api; it never creates a second client.
     */
    val aoi : IWXAPI
        get() = api
    /**
     * Property initializers run before this block in declaration order, so api already exists when
     * registerApp is called.
     */
    init {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * 微信支付
     *
     * 支付结果经 _postWXPayResult 通知 observer
     */
    fun wxPay(activity: Activity, parameters: HashMap<String, String>, observer: Observer<Int>) {
        if (isWXInstalled(activity)) {
            // The observer is only attached for a FragmentActivity, so any other Activity still
            // pays but is never told the result.
            if ( activity is FragmentActivity) {
                // Bound to the activity's lifecycle, so LiveData drops this observer when the
                // activity is destroyed.
                wxPayResultLiveData.observe(activity, observer)
            }
            pay(parameters)
        }
    }

    private fun pay(parameters: Map<String, String>) {
        // Keys are case-sensitive; a missing key leaves that PayReq field null.
        val req = PayReq().apply {
            appId = parameters["appId"]
            partnerId = parameters["partnerId"]
            prepayId = parameters["prepayId"]
            nonceStr = parameters["nonceStr"]
            timeStamp = parameters["timeStamp"]
            packageValue = parameters["packageValue"]
            sign = parameters["sign"]
            signType = parameters["signType"]
        }

        HiExecutor.execute {
            api.sendReq(req)
        }
    }

    /**
     *  微信是否可用
     */
    private fun isWXInstalled(activity: Activity): Boolean {
        val isPaySupported = api.wxAppSupportAPI >= TIMELINE_SUPPORTED_VERSION
        if (api.wxAppSupportAPI == 0) {
            Toast.makeText(activity, "您还没有安装微信,请安装微信。", Toast.LENGTH_SHORT).show()
        } else if (!isPaySupported) {
            Toast.makeText(activity, "微信版本过低,请您将微信升级至5.0及以上版本。", Toast.LENGTH_SHORT).show()
        } else {
            return true
        }

        return false
    }

    /**
     *  用来改变 wxPayResultLiveData 的值
     */
    fun _postWXPayResult(result: Int) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts land before dispatch, only the last is seen.
        wxPayResultLiveData.postValue(result)
    }
}
