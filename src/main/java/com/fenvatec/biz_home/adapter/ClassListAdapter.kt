/*
 * Lists ApplistMo class names, marks each row as selected from the item's isSelect flag, and
 * reports taps by position to an optional listener. This adapter never writes isSelect, so the
 * highlight moves only when the flags change elsewhere and the rows bind again.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ClassListAdapter(private val context: Context, private val classList: List<ApplistMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * The listener is nullable rather than lateinit, so a tap before setListener is still tracked
     * but goes nowhere.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_class_name, parent, false))
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tv_class_name = holder.findViewById<TextView>(R.id.tv_class_name)
        val bean = classList[position]
        tv_class_name?.text = bean.cName
        // isSelected is set on every bind, so a recycled row drops the previous item's highlight.
        tv_class_name?.isSelected = bean.isSelect

        holder.itemView.setOnClickListener {
            listener?.clickListener(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return classList.size
    }
}
