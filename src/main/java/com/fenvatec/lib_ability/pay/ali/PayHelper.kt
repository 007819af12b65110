/*
 * Runs an Alipay payV2 request on HiExecutor and passes the wrapped result to the observer.
 */
package com.fenvatec.lib_ability.pay.ali

import android.app.Activity

import androidx.lifecycle.Observer

import com.alipay.sdk.app.PayTask
import com.fenvatec.lib_common.executor.HiExecutor

object PayHelper {

    fun pay(activity: Activity, orderInfo: String, observer: Observer<PayResult>) {
        HiExecutor.execute {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            // Called on the thread HiExecutor chose, so observers should not assume the main
            // thread.
            observer.onChanged(PayResult(result))
        }
    }


}
