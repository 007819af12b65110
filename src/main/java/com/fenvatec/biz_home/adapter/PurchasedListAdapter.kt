/*
 * Lists the user's purchased subjects from payList. Each row shows an expiry date, a marker when
 * the subject is the user's current one, and a title built from UserManager's class list. Taps
 * pass the row position to a PositionListener registered through setListener, and until a listener
 * is set, taps do nothing.
 */
package com.fenvatec.biz_home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class PurchasedListAdapter (
    private val context: Context,
    private val payList: List<PayMo>
) : RecyclerView.Adapter<HiViewHolder>() {

    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_setting_purchased, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tvPurchasedName = holder.findViewById<TextView>(R.id.tv_purchased_name)
        val tvUserTime = holder.findViewById<TextView>(R.id.tv_user_time)
        val tvLocal = holder.findViewById<TextView>(R.id.tv_local)

        val classList = UserManager.getInstance().className
        val info = UserManager.getInstance().userInfo

        val data = payList[position]
        val endTime = data.endTime
        // Keeps only the text before the first "T", so a value shaped like yyyy-MM-ddTHH:mm:ss
        // shows as yyyy-MM-dd.
        tvUserTime?.text = "科目使用到期" + endTime.substring(0, endTime.indexOf("T"))
        // The marker appears only when this purchase's appEName equals the current user's.
        // TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(data.appEName, info.appEName)) {
            tvLocal?.visibility = View.VISIBLE
        } else {
            tvLocal?.visibility = View.GONE
        }

        // Scans every class and its applist for a matching appEName. The last match sets the text,
        // and with no match the text is left unchanged.
        for (itemList in classList) {
            for (item in itemList.applist) {
                if (TextUtils.equals(item.appEName, data.appEName)) {
                    tvPurchasedName?.text = itemList.ksbClassName + "-" + item.cName
                }
            }
        }

        holder.itemView.setOnClickListener {
            // The bound position is captured here and read when the tap happens.
            listener?.clickListener(position)
        }

    }

    override fun getItemCount(): Int {
        return payList.size
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

}
