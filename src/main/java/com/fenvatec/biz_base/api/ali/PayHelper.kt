/*
 * Runs Alipay's blocking payV2 call for an order string inside a HiExecutor task and delivers the
 * wrapped result to the observer from that same task.
 */
package com.fenvatec.biz_base.api.ali

import android.app.Activity
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.fenvatec.lib_common.executor.HiExecutor

/**
 * <p>支付助手</p>
 */
object PayHelper {
    fun pay(activity: Activity, orderInfo: String, observer: Observer<PayResult>) {
        HiExecutor.execute {
            val pay = PayTask(activity)
            val result = pay.payV2(orderInfo, true)
            observer.onChanged(PayResult(result))
        }
    }
}
