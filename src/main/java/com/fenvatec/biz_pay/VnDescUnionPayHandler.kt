/*
 * Hands the order number of each created order to UPPayAssistEx.startPay with the activity as the
 * launching context, then closes both the pay dialog and the global WaitDialog.
 */
package com.fenvatec.biz_pay

import androidx.lifecycle.Observer
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.unionpay.UPPayAssistEx
import com.fenvatec.biz_pay.api.YsfInfoMo

/**
 * 云闪付下单成功：用订单号启动银联支付控件，结果回到 VnDescActivity.onActivityResult
 */
class VnDescUnionPayHandler(private val activity: VnDescActivity, private val dialog: CustomDialog) :
    Observer<YsfInfoMo> {

    override fun onChanged(value: YsfInfoMo) {
        UPPayAssistEx.startPay(activity, null, null, value.out_trade_no, "00")
        dialog.dismiss()
        WaitDialog.dismiss()
    }
}
