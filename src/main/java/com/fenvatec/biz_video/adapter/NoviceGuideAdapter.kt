/*
 * Shows GuideMo entries as cards with an icon, a name and a description. A tap turns into
 * navigation chosen by the entry's name. Depending on the name, the tap sets a shared AppConfig
 * field just before starting a HiRoute path, passes a title in a Bundle, or starts PlanActivity
 * directly. Unknown names show a centered toast. Every tap is also reported to Sensors Data.
 */
package com.fenvatec.biz_video.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_video.R
import com.fenvatec.biz_video.api.GuideMo
import com.fenvatec.biz_video.novice_guide.PlanActivity
import com.fenvatec.lib_common.util.HiDisplayUtil
import com.fenvatec.lib_common.util.ToastUtils
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * 描    述：新手指导点点adapter
 */
class NoviceGuideAdapter(
    private val context: Context,
    private val guidePoint: List<GuideMo>,
) : RecyclerView.Adapter<HiViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val holder =
            HiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_novice_guide, parent, false))
        return holder
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        // Even positions get an 8dp end margin and odd positions get an 8dp start margin. The
        // other side is reset to 0, so a holder reused at the other parity drops its earlier
        // margin.
        when (position % 2) {
            // The cast relies on the view having been inflated with the RecyclerView as parent,
            // which gives it RecyclerView.LayoutParams. For example, position 3 gives 3 % 2 = 1
            // and takes the start margin.
            0 ->  (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply { marginEnd = HiDisplayUtil.dp2px(8f); marginStart = 0 }

            1 ->   (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply { marginStart = HiDisplayUtil.dp2px(8f); marginEnd = 0 }

        }

        val guide = guidePoint[position]
        holder.findViewById<ImageView>(R.id.iv_guide_icon)?.setImageResource(guide.icon)


        holder.findViewById<TextView>(R.id.tv_guide_name)?.text = guide.name
        holder.findViewById<TextView>(R.id.tv_desc)?.text = guide.desc

        holder.itemView.setOnClickListener {

            // Matching uses the displayed name text. A name that differs from these literals in
            // any character falls through to the toast.
            when (guide.name) {
                "AI测评" -> {//AI测评
                    // Two entries open the same /base/web route and are told apart only by the
                    // webLoadType written here.
                    AppConfig.webLoadType = WebEnum.AI_TEST_EXAM
                    HiRoute.startActivity(context,"/base/web")
                }
                "考试经验" -> {//考试经验
                    // Only this branch sends extras: a title string under the key "title".
                    val bundle = Bundle()
                    bundle.putString("title","考试经验")
                    HiRoute.startActivity(context,bundle,"/video/experience")


                }
                "备考指导" -> {//备考指导
                    // videoType is written before the video_play route starts.
                    AppConfig.videoType = CourseEnum.EXAMGUIDE
                    HiRoute.startActivity(context, "/video/video_play")
                }
                "学习规划" -> {//学习规划
                    // This entry starts the activity with a plain Intent instead of going through
                    // HiRoute.
                    context.startActivity(Intent(context,PlanActivity::class.java))

                }
                "考情分析" -> {//考情分析
                    AppConfig.webLoadType = WebEnum.SITUATION_ANALYSIS
                    HiRoute.startActivity(context,"/base/web")

                }
                else ->{
                    ToastUtils.center("未知功能")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount(): Int {
        return guidePoint.size
    }
}
