/*
 * Shows purchased items as rows with an icon, name, description, tag label and action button.
 * Binding copies each PurchasedMo's fields into its row, then tints the label and button
 * backgrounds by matching their exact text. A tap on the row or the button records an analytics
 * event and hands the item to clickJump, which picks the destination by the item's name. Some
 * branches read or write shared AppConfig values before navigating.
 */
package com.fenvatec.biz_home.purchased

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.kongzue.dialogx.dialogs.MessageDialog
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.PurchasedMo
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class PurchasedAdapter(
    private val context: Context,
    private val listData: MutableList<PurchasedMo>,
) : RecyclerView.Adapter<HiViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_home_purchased, parent, false)
        return HiViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val purchasedMo = listData[position]
        // Each lookup may return null, so every later use is a safe call and a missing view is
        // skipped instead of crashing.
        val iv_purchased_icon = holder.findViewById<ImageView>(R.id.iv_purchased_icon)
        val tv_purchased_name = holder.findViewById<TextView>(R.id.tv_purchased_name)
        val tv_desc = holder.findViewById<TextView>(R.id.tv_desc)
        val tv_purchased_label = holder.findViewById<TextView>(R.id.tv_purchased_label)
        val btn_action = holder.findViewById<TextView>(R.id.btn_action)
        iv_purchased_icon?.setImageResource(purchasedMo.img)
        tv_purchased_name?.text = purchasedMo.name
        tv_desc?.text = purchasedMo.desc
        tv_purchased_label?.text = purchasedMo.label
        btn_action?.text = purchasedMo.active
        // The tint is chosen by exact label text; any other label keeps whatever background filter
        // and text colour the view already has.
        when (purchasedMo.label) {
            "题库" -> {
                // SRC mode makes the filter colour replace the drawable's own colour, so the label
                // background takes this fixed tint.
                tv_purchased_label?.background?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor("#DEEFFF"), PorterDuff.Mode.SRC)
                tv_purchased_label?.setTextColor(HiRes.getColor(R.color.color_accent))
            }

            "课程" -> {
                tv_purchased_label?.background?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor("#FFF5E7"), PorterDuff.Mode.SRC)
                tv_purchased_label?.setTextColor(Color.parseColor("#F48900"))
            }
        }
        // The button is tinted by the same active text it displays; an unknown value only logs and
        // leaves the current tint.
        when (purchasedMo.active) {
            "刷题" -> {
                btn_action?.background?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor("#FF9001"), PorterDuff.Mode.SRC)
            }

            "观看" -> {
                btn_action?.background?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor("#77D879"), PorterDuff.Mode.SRC)
            }

            "学习" -> {
                btn_action?.background?.colorFilter =
                    PorterDuffColorFilter(
                        HiRes.getColor(R.color.color_accent),
                        PorterDuff.Mode.SRC
                    )
            }

            "冲刺" -> {
                btn_action?.background?.colorFilter =
                    PorterDuffColorFilter(Color.parseColor("#FF2E12"), PorterDuff.Mode.SRC)
            }

            else -> {
                Log.e("PurchasedAdapter", "error active name")
            }
        }
        // The row and the button get identical handlers, so a tap on either logs the same event
        // and opens the same destination.
        holder.itemView.setOnClickListener {
            // The name is force-unwrapped, so clicking an item with a null name throws
            // NullPointerException before clickJump runs.
            AnalyticsUtils.trackClick(
                it,
                btn_action?.text.toString(),
                purchasedMo.name!!
            ) //采集数据的触发点
            clickJump(purchasedMo)
        }
        btn_action?.setOnClickListener {
            AnalyticsUtils.trackClick(
                it,
                btn_action?.text.toString(),
                purchasedMo.name!!
            ) //采集数据的触发点
            clickJump(purchasedMo)
        }
    }

    /**
     * A name that matches no branch only logs an error, so nothing visible happens for it.
     */
    private fun clickJump(purchasedMo: PurchasedMo) {
        when (purchasedMo.name) {
            "智能题库" -> {
                HiRoute.startActivity(
                    context,
                    bundleOf("title" to purchasedMo.name),
                    "/ai/bank_knowledge"
                )
            }

            "知识点" -> {
                // The flag is set before the guide opens, so only the first tap shows the guide
                // and every later tap opens the same screen as the question-bank item.
                if (AppConfig.hasNotFirstLook) {
                    HiRoute.startActivity(
                        context,
                        bundleOf("title" to purchasedMo.name),
                        "/ai/bank_knowledge"
                    )
                } else {
                    AppConfig.hasNotFirstLook = true
                    HiRoute.startActivity(
                        context,
                        bundleOf("title" to purchasedMo.name),
                        "/ai/knowledge_guide"
                    )
                }
            }

            "AI核心押题" -> {
                HiRoute.startActivity(context, "/core/ai/home")
            }

            "特惠精炼课" -> {
                MessageDialog.show("", "功能暂未开放，敬请期待！", "确定")
                    .setOkButtonClickListener { dialog, v ->
                        dialog.dismiss()
                        false
                    }
            }

            "真题精讲" -> {
                // The course type is stored in shared AppConfig before the route starts; the
                // speak-point branch writes a different value to the same field.
                AppConfig.videoType = CourseEnum.SPRINTOLDEXAM
                HiRoute.startActivity(context, "/speak/sprint_old_exam")
            }

            "考前冲刺" -> {
                HiRoute.startActivity(context, "/speak/speak_package")
            }

            "考点精讲" -> {
                AppConfig.videoType = CourseEnum.SPEAKPOINT
                HiRoute.startActivity(context, "/speak/speak_point")
            }

            else -> {
                Log.e("PurchasedAdapter", "错误")
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
