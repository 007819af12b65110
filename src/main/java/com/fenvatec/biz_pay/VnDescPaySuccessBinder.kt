/*
 * Parses the order JSON with Gson and picks the QR image: a vn of "1" or "2" gives one image, else
 * an appEName containing "ZY_ZY" gives another, else a third. The close icon dismisses the
 * constructor's dialog, not the one passed to onBind.
 */
package com.fenvatec.biz_pay

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * 支付成功对话框：按订单的班次显示班主任二维码
 */
class VnDescPaySuccessBinder(
    private val orderData: String,
    private val activity: VnDescActivity,
    private val dialog: CustomDialog,
    @LayoutRes layout: Int
) : OnBindView<CustomDialog>(layout) {

    override fun onBind(d: CustomDialog?, view: View) {
        val qrCode = view.findViewById<ImageView>(R.id.iv_QR_code)
        // Gson reads JSON numbers in such a map as Double, so only a string vn can equal "1" or
        // "2" below.
        val data: Map<String, Any> = Gson().fromJson(orderData, object : TypeToken<Map<String, Any>>() {}.type)
        val vn = data["vn"]
        if ("1" == vn || "2" == vn) {
            qrCode.setImageResource(R.mipmap.ic_zy_base_class)
        } else if (activity.userInfo.appEName.contains("ZY_ZY")) {
            qrCode.setImageResource(R.mipmap.ic_zy_improve_class)
        } else {
            qrCode.setImageResource(R.mipmap.ic_xy_improve_class)
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
    }
}
