/*
 * Fills the purchase dialog from state held by VnDescActivity: the subject list applistMos, the
 * offer vnMo and the user's purchase records. onBind first derives the preselection and whether
 * select-all is usable from those records, then lets the activity set prices and the select-all
 * state. Its listeners change isSelect on the shared list items, then call calSelClassNum before
 * repricing. The buy button reads activity.selClassNum to decide between a toast and the pay
 * dialog.
 */
package com.fenvatec.biz_pay

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_pay.adapters.BuyClassAdapter
import com.fenvatec.biz_pay.utils.PayUtil
import com.fenvatec.lib_common.util.ToastUtils

/**
 * 班次详情页的购买对话框：选择科目（可全选），显示价格，确认后打开支付对话框
 */
class BuyDialogBinder(private val activity: VnDescActivity, @LayoutRes layout: Int) :
    OnBindView<CustomDialog>(layout) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val classList = v.findViewById<RecyclerView>(R.id.class_list)
        val selAll = v.findViewById<CheckBox>(R.id.cb_all_sel)
        val costPrice = v.findViewById<TextView>(R.id.tv_cost_price)
        val buyPrice = v.findViewById<TextView>(R.id.tv_price)
        val vnMo = activity.vnMo
        val applistMos = activity.applistMos
        val userInfo = activity.userInfo

        // Assigning flags replaces the paint's whole flag set, leaving strike-through plus
        // anti-aliasing on the original price.
        costPrice.paint.apply {
            isAntiAlias = true
            flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        //已购买的班次：当前科目按购买记录预选，全选按购买记录启用
        val payList = userInfo.payList
        selAll.isEnabled = true
        if (!payList.isNullOrEmpty()) {
            // Only the first item whose appEName equals the user's is changed, and it keeps the
            // result of the last matching purchase record, since each match overwrites isSelect.
            for (app in applistMos) {
                if (TextUtils.equals(app.appEName, userInfo.appEName)) {
                    payList.forEach { pay ->
                        if (TextUtils.equals(userInfo.appEName, pay.appEName)) {
                            app.isSelect = PayUtil.checkVnClassIsBuy(pay, vnMo)
                        }
                    }
                    break
                }
            }
            // Each record/item pair with the same appEName overwrites isEnabled, so the last pair
            // decides; e.g. records giving A true and B false, with items A and B, leave
            // select-all disabled.
            payList.forEach { pay ->
                applistMos.forEach { app ->
                    if (TextUtils.equals(pay.appEName, app.appEName)) {
                        selAll.isEnabled = PayUtil.checkVnClassIsBuy(pay, vnMo)
                    }
                }
            }
        }

        classList.layoutManager = LinearLayoutManager(activity)
        val adapter = BuyClassAdapter(activity, applistMos, vnMo)
        classList.adapter = adapter
        activity.setSelPrice(costPrice, buyPrice, vnMo)
        selAll.isChecked = activity.calIfSelAll()

        //选择科目
        adapter.setListener {
            applistMos[it].isSelect = !applistMos[it].isSelect
            activity.calSelClassNum()
            selAll.isChecked = activity.calIfSelAll()
            adapter.notifyDataSetChanged()
            activity.setSelPrice(costPrice, buyPrice, vnMo)
        }

        //全选：取消全选时保留当前科目
        selAll.setOnClickListener {
            // The CheckBox has already toggled when this runs, so isChecked is the new state:
            // checked selects every item, unchecked clears all but the item matching the user's
            // appEName.
            applistMos.forEach { app ->
                if (selAll.isChecked) app.isSelect = true
                else if (!TextUtils.equals(app.appEName, userInfo.appEName)) app.isSelect = false
            }
            activity.calSelClassNum()
            activity.setSelPrice(costPrice, buyPrice, vnMo)
            adapter.notifyDataSetChanged()
        }

        v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        v.findViewById<Button>(R.id.btn_buy).setOnClickListener {
            if (activity.selClassNum == 0) {
                ToastUtils.center("请选择要购买的科目")
            } else {
                activity.showPayDialog()
            }
            dialog.dismiss()
        }
    }
}
