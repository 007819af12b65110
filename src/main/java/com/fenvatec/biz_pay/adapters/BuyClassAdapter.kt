/*
 * Binds a list of ApplistMo entries to checkbox rows for the single offer given by vnMo. Each row
 * shows the entry's cName and isSelect state and the offer's price. It also shows a marker when
 * the entry matches the logged-in user's current appEName, and takes the checkbox's enabled state
 * from PayUtil.checkVnClassIsBuy. Clicks are passed by position to an optional PositionListener
 * set through setListener; the adapter itself never changes isSelect.
 */
package com.fenvatec.biz_pay.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.VnMo
import com.fenvatec.biz_pay.utils.PayUtil
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class BuyClassAdapter(
    private val context: Context,
    private val applistMos: List<ApplistMo>,
    private val vnMo: VnMo
) :
    RecyclerView.Adapter<HiViewHolder>() {
    /**
     * Stays null until setListener is called, and clicks before then are only tracked.
     */
    private var listener: PositionListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val convert = LayoutInflater.from(context).inflate(
            R.layout.item_buy_class_list, parent, false
        )
        return HiViewHolder(convert)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val cbSelect = holder.findViewById<CheckBox>(R.id.cb_sel)
        val tvLocal = holder.findViewById<TextView>(R.id.tv_local)
        val tvPrice = holder.findViewById<TextView>(R.id.tv_price)
        // isChecked mirrors isSelect on every bind. A user toggle is therefore overwritten on
        // rebind unless the listener updates the model and refreshes the list.
        val applistMo = applistMos.get(position)
        if (cbSelect != null) {
            cbSelect.text = applistMo.cName
            cbSelect.isChecked = applistMo.isSelect
        }
        if (tvPrice != null) {
            // Every row shows the same vnMo.price, because the price comes from the offer and not
            // from the row.
            tvPrice.text = "\uffe5" + vnMo.price
        }

        val appEName =
            UserManager.getInstance().userInfo!!.appEName
        // Both branches set the visibility, so a recycled holder never keeps the previous row's
        // marker.
        if (TextUtils.equals(applistMo.appEName, appEName)) {
            //当前登录用户选中科目的时候，就提示定位默认课程
            if (tvLocal != null) {
                tvLocal.visibility = View.VISIBLE
            }
        } else {
            if (tvLocal != null) {
                tvLocal.visibility = View.GONE
            }
        }

        // Each payList entry with a matching appEName sets the enabled state, so the last match
        // wins. With no match, the holder keeps whatever enabled state was left from an earlier
        // bind.
        for (payLisy in UserManager.getInstance().userInfo!!.payList) {
            if (TextUtils.equals(applistMo.appEName, payLisy.appEName)) {
                //判断跟当前的考试科目一致
                cbSelect?.let {
                    it.setEnabled(PayUtil.checkVnClassIsBuy(payLisy, vnMo))
                }
            }
        }

        if (cbSelect != null) {
            // The bound position is captured in the lambda. The click goes to the listener first
            // and then to SensorsDataAutoTrackHelper for tracking.
            cbSelect.setOnClickListener {
                if (listener != null) {
                    listener!!.clickListener(position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return applistMos.size
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

}
