/*
 * Lists video rows from an untyped list whose element type follows the shared AppConfig.videoType:
 * FreeVideoMo when it is FREEVIDEO, and PerefineMo otherwise. Each row hides its point area and
 * shows the video name plus either a playing label or its percent text. Taps go to an optional
 * PositionListener and to Sensors Data tracking.
 */
package com.fenvatec.biz_video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_video.R
import com.fenvatec.biz_video.api.FreeVideoMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class VideoRListAdapter(private val context: Context, private val data: List<Any>): RecyclerView.Adapter<HiViewHolder>() {

    /**
     * The listener is nullable, so taps made before setListener are only tracked and not
     * forwarded.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_speak_point_child, parent, false))
    }
    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        //不需要显示考点
        holder.findViewById<FrameLayout>(R.id.fl_point)?.visibility = View.GONE
        val childName = holder.findViewById<TextView>(R.id.child_name)
        val tvProgress = holder.findViewById<TextView>(R.id.tv_progress)

        //判断是否是免费视频
        if (AppConfig.videoType == CourseEnum.FREEVIDEO){
            val video = data[position] as FreeVideoMo

            childName?.text = video.videoName

            // isPlay takes precedence, so a playing row shows the label instead of its percent.
            if (video.isPlay){
                tvProgress?.text = "正在播放..."
            }else{
                tvProgress?.text = video.percent
            }
        }else{
            // Only non-free rows hide the free tag. Free rows leave its visibility as the layout
            // or an earlier bind of the recycled holder set it.
            holder.findViewById<TextView>(R.id.tv_free)?.visibility = View.GONE
            val video = data[position] as PerefineMo
            childName?.text = video.videoName
            if (video.isPlay){
                tvProgress?.text = "正在播放..."
            }else{
                tvProgress?.text = video.percent
            }

        }

        holder.itemView.setOnClickListener {
            // position is the index captured when the row was bound.
            listener?.clickListener(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }
    override fun getItemCount(): Int {
        return data.size
    }
    fun setListener(listener: PositionListener) {
        this.listener = listener
    }



}
