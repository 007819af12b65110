/*
 * Supplies a set of icon-and-label items as one section of a vlayout DelegateAdapter, using the
 * LayoutHelper passed in to position them. Each PointMo gives a label and an icon resource, and a
 * tap dispatches on the label text. The matching branch records an analytics click and opens a
 * route through HiRoute, in some cases first writing a shared AppConfig field or building a Bundle
 * of extras.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.PointMo
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class PointAdapter(
    private val context: Context,
    private val layoutHelper: LayoutHelper,
    private val pointList: List<PointMo>
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        // Every item uses the same layout, so viewType is not consulted.
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_point, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ivPointIcon: ImageView? = holder.itemView.findViewById(R.id.iv_point_icon)
        val tvPointName: TextView? = holder.itemView.findViewById(R.id.tv_point_name)
        val mo = pointList[position]
        tvPointName?.text = mo.name
        // img is used as a drawable resource id.
        ivPointIcon?.setImageResource(mo.img)
        holder.itemView.setOnClickListener {
            // Matching is by exact label string, so a PointMo whose label is not listed here gets
            // only the generic tracking below when tapped.
            when(mo.name){
                "智能测评" ->{
                    AnalyticsUtils.trackClick(holder.itemView, "智能测评")
                    HiRoute.startActivity(context,"/mock/smart_assessment")
                }
                "考试指南" ->{
                    val bundle = Bundle()
                    bundle.putString("title", "考试指南")
                    AnalyticsUtils.trackClick(holder.itemView, "考试指南")
                    HiRoute.startActivity(context, bundle, "/video/experience")
                }
                "新手导学" ->{
                    AnalyticsUtils.trackClick(holder.itemView, "新手导学")
                    HiRoute.startActivity(context, "/video/guidance")
                }
                "直播课程" ->{
                    AnalyticsUtils.trackClick(holder.itemView, "直播课程")
                    HiRoute.startActivity(context, "/live/liveRoom")
                }
                "免费试题" ->{
                    val bundle = Bundle()
                    bundle.putString("title", "免费试题")
                    // AppConfig.webLoadType is global state written before the route starts,
                    // alongside the title and examType extras.
                    AppConfig.webLoadType= WebEnum.FREE_EXAM
                    bundle.putString("examType","free_exam")
                    AnalyticsUtils.trackClick(holder.itemView, "免费试题")
                    HiRoute.startActivity(context, bundle,"/answer/one/data")
                }
                "充值购买" ->{
                    AnalyticsUtils.trackClick(holder.itemView, "充值购买")
                    HiRoute.startActivity(context, "/pay/new_pay")
                }
                "免费课程" ->{
                    AnalyticsUtils.trackClick(holder.itemView, "免费课程")
                    // The course type is likewise passed through the global AppConfig.videoType,
                    // not through the route.
                    AppConfig.videoType=CourseEnum.FREEVIDEO
                    HiRoute.startActivity(context,"/video/video_play")
                }
                "售前在线咨询" ->{
                    // This branch reports a shorter label than the one it matched on.
                    AnalyticsUtils.trackClick(holder.itemView, "在线咨询")
                    // 打开七鱼在线客服
                    QiYuHelper.qiYuKeFu(context, "安卓原生课程页面在线客服", "在线客服", 0)
                }
            }
            // Runs after every branch, and also for labels that match none.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount(): Int {
        return pointList.size
    }

    /**
     * DelegateAdapter reads this to lay out the section, so the helper chosen by the caller
     * decides the arrangement.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }
}
