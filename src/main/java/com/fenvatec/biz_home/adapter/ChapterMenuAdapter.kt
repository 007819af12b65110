/*
 * Lists Node names as tappable menu rows and passes the tapped position to a PositionListener. The
 * adapter keeps no selection state and only reads the list it is given.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.entity.Node
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ChapterMenuAdapter(private val context: Context, private val data: List<Node>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * setListener has to run before the first tap, since the click handler below uses this
     * lateinit field unchecked.
     */
    private lateinit var listener: PositionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_chapter_menu, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        holder.findViewById<TextView>(R.id.tv_menu_name)?.apply {
            text = data[position].name
        }
        // The position is the one captured at bind time, so it indexes data as it stood when the
        // row was bound.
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
