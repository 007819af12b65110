/*
 * For each created order, this closes the WaitDialog and starts payment through the activity,
 * choosing by the radio button checked at delivery time: we_chat_pay uses wxpay, otherwise alipay,
 * which is skipped when null. It closes the pay dialog either way.
 */
package com.fenvatec.biz_pay

import android.widget.RadioGroup
import androidx.lifecycle.Observer
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_pay.api.OrderInfoMo

/**
 * 微信/支付宝下单成功：按选择的支付方式调起支付
 */
class VnDescPayHandler(
    private val payWay: RadioGroup,
    private val activity: VnDescActivity,
    private val dialog: CustomDialog
) : Observer<OrderInfoMo> {

    override fun onChanged(value: OrderInfoMo) {
        WaitDialog.dismiss()
        if (payWay.checkedRadioButtonId == R.id.we_chat_pay) {
            activity.wxPayFun(value.wxpay)
        } else if (value.alipay != null) {
            activity.aliPayFun(value.alipay!!)
        }
        dialog.dismiss()
    }
}
