/*
 * Lists the apps a version package can be bought for, with one checkbox row per ApplistMo and the
 * same version price on every row. Each row marks the user's current app. For the PayMo with the
 * same appEName, a row uses PayUtil.checkVnClassIsBuy to decide whether the checkbox can be ticked
 * and whether the VIP label shows. The checked state is read from ApplistMo.isSelect, and the
 * adapter never changes it. Checkbox clicks are reported by position to the PositionListener given
 * to setListener, so the caller must update the list and refresh it.
 */
package com.fenvatec.biz_base.api

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class BuyClassAdapter(
    private val context: Context,
    private val applistMos: List<ApplistMo>,
    private val vnMo: AiVnInfo.VnList,
    private val payMos: List<PayMo>
) : RecyclerView.Adapter<HiViewHolder>() {

    /**
     * Null until setListener is called; a click before then is still tracked but reaches no
     * listener.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_buy_class_list_ai, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {


        val cb_sel = holder.findViewById<CheckBox>(R.id.cb_sel)
        val tv_local = holder.findViewById<TextView>(R.id.tv_local)
        val tv_price = holder.findViewById<TextView>(R.id.tv_price)
        val tv_vip = holder.findViewById<TextView>(R.id.tv_vip)
        val applistMo = applistMos[position]
        cb_sel?.apply {
            text = applistMo.cName
            isChecked = applistMo.isSelect
        }

        // The price comes from vnMo, not from the row's app, so every row shows the same amount.
        tv_price?.text = "￥${vnMo.price}"

        // Only the row for the logged-in user's own app shows the tv_local marker.
        val appEName = UserManager.getInstance().userInfo.appEName
        if (TextUtils.equals(applistMo.appEName, appEName)) {
            tv_local?.visibility = View.VISIBLE
        } else {
            tv_local?.visibility = View.GONE
        }

        // Only a PayMo with the same appEName as the row affects the checkbox and the VIP label.
        for (payMo in payMos) {
            if (TextUtils.equals(applistMo.appEName, payMo.appEName)) {
                // The checkbox is enabled when the version differs from the paid one and the app
                // lacks at least one of the version's servers; otherwise it is disabled and tv_vip
                // is shown.
                cb_sel?.isEnabled = PayUtil.checkVnClassIsBuy(payMo, vnMo)

                if (!PayUtil.checkVnClassIsBuy(payMo, vnMo)) {
                    tv_vip?.visibility = View.VISIBLE
                } else {
                    tv_vip?.visibility = View.GONE
                }
            }
        }


        // The bound position is reported to the listener first, then the click is recorded through
        // Sensors Data auto-tracking.
        cb_sel?.setOnClickListener {
            listener?.apply {
                clickListener(position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return applistMos.size
    }
}
