/*
 * Displays CourseListMo entries as cards with a section title, video name, view count, lecturer
 * and a cover image loaded by Glide, and opens a screen when a card is tapped. The target screen
 * is chosen by matching the mainTitle text, so routing depends on the exact section titles the
 * data carries.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.CourseListMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class CourseListAdapter(private val context: Context, private val data: List<CourseListMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {

        val tvTitle = holder.findViewById<TextView>(R.id.tv_title)
        val videoImg = holder.findViewById<ImageView>(R.id.video_img)
        val tvVideoName = holder.findViewById<TextView>(R.id.tv_video_name)
        val tvLookCount = holder.findViewById<TextView>(R.id.tv_look_count)
        val tvTeacher = holder.findViewById<TextView>(R.id.tv_teacher)


        val courseListMo = data[position]

        tvTitle?.text = courseListMo.mainTitle
        tvVideoName?.text = courseListMo.title
        // The count is the number followed by a fixed suffix; for example, peopleSum 120 gives
        // "120观看".
        tvLookCount?.text = "${courseListMo.peopleSum}观看"
        tvTeacher?.text = courseListMo.lecturer
        // Glide fetches imgPath into the cover only when the layout actually has the image view.
        videoImg?.let { Glide.with(context).load(courseListMo.imgPath).into(videoImg) }

        holder.itemView.setOnClickListener {
            // Only two titles lead anywhere: "热门直播" opens the live room route, and "智能课程" opens
            // video playback. Any other title does nothing beyond reporting the click.
            when (courseListMo.mainTitle) {
                "热门直播" -> {
                    HiRoute.startActivity(context, "/live/liveRoom")
                }
                "智能课程" -> {
                    // The global videoType is set before the route starts, so it already holds
                    // AICOURSE when the player opens. The whole item travels as Gson JSON under
                    // "lastData".
                    AppConfig.videoType = CourseEnum.AICOURSE;
                    val bundle = Bundle()
                    bundle.putString("lastData", Gson().toJson(courseListMo))
                    HiRoute.startActivity(context, bundle, "/video/video_play")
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
