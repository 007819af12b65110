/*
 * Lists PerefineMo chapters by their chapterMenu text and marks the isLast entry with a location
 * icon. Tapping a row serializes the whole list to JSON with the tapped index. It then sets the
 * shared AppConfig.videoType and routes to the video player screen, which gets the full list
 * rather than one item.
 */
package com.fenvatec.biz_speak.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_speak.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class PerefinTestAdapter(private val context: Context, private val data: MutableList<PerefineMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_speak_book, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tvName = holder.findViewById<TextView>(R.id.book_name)
        val ivLocation = holder.findViewById<ImageView>(R.id.iv_location)
        val pfMo = data!![position]
        tvName?.text = pfMo.chapterMenu
        // Rows are recycled, so both branches set visibility explicitly; otherwise an icon from an
        // earlier row could persist.
        if (pfMo.isLast) {
            ivLocation?.visibility = View.VISIBLE
        } else {
            ivLocation?.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // The full list travels as JSON under "data", and "childIndex" picks the entry within
            // it, so the receiving screen must parse the list and then index into it.
            bundle.putString("data", Gson().toJson(data))
            bundle.putInt("childIndex", position)
            // This global is set before startActivity so that it is already in place when the
            // player screen is opened.
            AppConfig.videoType = CourseEnum.PEREFINETEST
            HiRoute.startActivity(context, bundle, "/video/video_play")

        }
    }


    override fun getItemCount(): Int {
        return data!!.size
    }
}
