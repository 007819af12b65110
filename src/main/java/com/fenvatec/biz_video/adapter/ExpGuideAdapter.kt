/*
 * Shows each GuideExpMo title in an item_experience row. A tap passes that row's bound position to
 * the PositionListener given through setListener, and then reports the click to Sensors Data
 * tracking.
 */
package com.fenvatec.biz_video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_video.R
import com.fenvatec.biz_video.api.GuideExpMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ExpGuideAdapter(private val context: Context,private val data: List<GuideExpMo>) :RecyclerView.Adapter<HiViewHolder>(){

    /**
     * This must be set through setListener before the first tap, because reading an unset lateinit
     * field throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: PositionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_experience, parent, false))
    }
    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {

        holder.findViewById<TextView>(R.id.tv_title)?.text = data[position].title
        // The lambda captures the index from bind time, and the listener receives it unchanged.
        holder.itemView.setOnClickListener {
            listener.clickListener(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
