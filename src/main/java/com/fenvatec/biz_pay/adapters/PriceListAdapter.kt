/*
 * Fills a RecyclerView with one card per VnMo in vnList, showing the name, description, price,
 * service labels and a buy button; the original price is struck through when it differs. The
 * button's label and background depend on the payList records whose appEName matches the current
 * user's, which is read from UserManager on each bind. Clicks on the buy button and on the
 * tv_vn_desc view both go to the ViewPositionListener with the item position, so setListener must
 * be called before clicks do more than analytics. The item count follows vnList only, and payList
 * is scanned again for every bound row.
 */
package com.fenvatec.biz_pay.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.other.ViewPositionListener
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_base.utils.TimeUtils
import com.fenvatec.biz_pay.R
import com.fenvatec.biz_pay.api.VnMo
import com.fenvatec.biz_pay.utils.PayUtil
import com.fenvatec.biz_pay.views.AutoLinearLayout
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class PriceListAdapter(
    private val context: Context,
    private val vnList: List<VnMo>,
    private val payList: List<PayMo>
) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * Stays null until setListener is called; clicks before then still run the analytics calls but
     * reach no handler.
     */
    private var listener: ViewPositionListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val layoutView =
            LayoutInflater.from(context).inflate(R.layout.item_pay_list, parent, false)
        return HiViewHolder(layoutView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val mo = vnList[position]
        val className = holder.findViewById<TextView>(R.id.tv_class_name)
        val classDesc = holder.findViewById<TextView>(R.id.tv_class_desc)
        val costPrice = holder.findViewById<TextView>(R.id.tv_cost_price)
        val price = holder.findViewById<TextView>(R.id.tv_price)
        val layout = holder.findViewById<AutoLinearLayout>(R.id.auto_class_content)
        val buyBtn = holder.findViewById<Button>(R.id.btn_buy)

        className?.text = mo.vnName
        classDesc?.text = mo.desc

        // When the two prices are equal, the view is set to GONE so the empty strike-through line
        // takes no space.
        if (mo.orgPrice != mo.price) {//显示原价
            costPrice?.visibility = View.VISIBLE
            costPrice?.text = "原价 ￥${mo.orgPrice}"
            costPrice?.paint?.apply {
                isAntiAlias = true
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        } else {//不显示原价
            costPrice?.visibility = View.GONE
        }
        price?.text = "￥${mo.price}起"
        // Recycled holders keep the labels from their previous item, so the container is emptied
        // before this item's labels are added.
        layout?.removeAllViews()
        if (!mo.server.isNullOrEmpty()) {
            val title = TextView(context)
            title.text = "服务内容："
            title.setTextColor(HiRes.getColor(R.color.color_text))
            title.textSize = 16F
            layout?.addView(title)
            mo.server.forEach {
                val textView = TextView(context)
                textView.text = it
                textView.textSize = 12F
                textView.setTextColor(HiRes.getColor(R.color.white))
                textView.background = HiRes.getDrawable(R.drawable.label_bg_shape)
                layout?.addView(textView)
            }
        }
        // A record counts only if its appEName equals this one, and the first record that decides
        // the state ends the loop with break.
        val appEName = UserManager.getInstance().userInfo.appEName
        if (payList.isNotEmpty()) {
            for (it1 in payList) {
                if (TextUtils.equals(it1.appEName, appEName)) {
                    val calDay = TimeUtils.calDay(System.currentTimeMillis(), it1.endTime)
                    if (mo.vn == it1.vn) {//主班次
                        // Example: a calDay of 20 gives 已购买, 15 or 1 gives 续费, and 0 or a negative
                        // value gives 购买; the first branch leaves isEnabled as it was.
                        if (calDay > 15) {
                            buyBtn?.text = "已购买"
                            buyBtn?.setBackgroundResource(R.drawable.buy_btn_open_bg_shape)
                        } else if (calDay in 1..15) {
                            buyBtn?.isEnabled = true
                            buyBtn?.text = "续费"
                            buyBtn?.setBackgroundResource(R.drawable.buy_btn_open_bg_shape)
                        } else {
                            buyBtn?.text = "购买"
                            buyBtn?.isEnabled = true
                            buyBtn?.setBackgroundResource(R.drawable.buy_btn_bg_shape)
                        }
                        break
                    } else {
                        // For a record of another vn, PayUtil.checkVnListIsBuy decides whether it
                        // covers this item; any non-zero calDay, including a negative one, then
                        // shows 已开通.
                        if (PayUtil.checkVnListIsBuy(it1, mo)) {//需要判断是否过期
                            if (calDay != 0L) {
                                buyBtn?.text = "已开通"
                                buyBtn?.setBackgroundResource(R.drawable.buy_btn_open_bg_shape)
                            } else {
                                buyBtn?.text = "购买"
                                buyBtn?.isEnabled = true
                                buyBtn?.setBackgroundResource(R.drawable.buy_btn_bg_shape)
                            }
                            break
                        } else {
                            // No break here, so a later record for the same user can still replace
                            // this plain purchase state.
                            buyBtn?.isEnabled = true
                            buyBtn?.text = "购买"
                            buyBtn?.setBackgroundResource(R.drawable.buy_btn_bg_shape)
                        }
                    }
                }
            }
        } else {
            // With no records at all, every row shows the enabled purchase button.
            buyBtn?.text = "购买"
            buyBtn?.isEnabled = true
            buyBtn?.setBackgroundResource(R.drawable.buy_btn_bg_shape)
        }
        // position is captured at bind time, and the tracked label uses the button text at click
        // time, for example 班次续费.
        buyBtn?.setOnClickListener {
            AnalyticsUtils.trackClick(buyBtn, "班次${buyBtn.text}", mo.vnName)
            listener?.clickListener(it, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

        val  vnDesc = holder.findViewById<TextView>(R.id.tv_vn_desc)
        // Uses the same listener and position as the buy button, so the handler must tell the two
        // apart by the clicked view.
        vnDesc?.setOnClickListener {
            listener?.clickListener(it, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setListener(listener: ViewPositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return vnList.size
    }
}
