package com.fenvatec.biz_base.views

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.fenvatec.biz_base.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 协议弹窗：居中，不能点遮罩或返回键关闭，只能点同意/不同意；content 里的链接可点
 */
object ProtocolHint {

    fun showDialog(
        title: String,
        content: CharSequence,
        okText: String,
        cancelText: String,
        onOk: (CustomDialog) -> Unit,
        onCancel: (CustomDialog) -> Unit
    ) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.protocol_hint_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<TextView>(R.id.tv_title).text = title
                v.findViewById<TextView>(R.id.tv_content).apply {
                    text = content
                    movementMethod = LinkMovementMethod.getInstance()
                }
                v.findViewById<Button>(R.id.btn_ok).apply {
                    text = okText
                    setOnClickListener {
                        onOk(dialog)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                v.findViewById<Button>(R.id.btn_cancel).apply {
                    text = cancelText
                    setOnClickListener {
                        onCancel(dialog)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }).setCancelable(false).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"))
    }
}
