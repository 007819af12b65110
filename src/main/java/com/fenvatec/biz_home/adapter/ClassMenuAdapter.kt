/*
 * Shows ClassNameMo names as a single-choice menu. Tapping a name moves the isSelect flag to that
 * item, redraws every row, and then tells the PositionListener which position was chosen. The
 * flags live in the passed-in items themselves, so the caller's objects see the new selection too.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.entity.ClassNameMo
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ClassMenuAdapter(private val context: Context, private val data: List<ClassNameMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    private lateinit var listener: PositionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_home_class_menu, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tvMenuName = holder.findViewById<TextView>(R.id.tv_menu_name)
        tvMenuName?.text = data[position].ksbClassName
        tvMenuName?.isSelected = data[position].isSelect
        tvMenuName?.setOnClickListener {
            // Clearing every flag first leaves exactly one item selected; for example, with A
            // selected, tapping C leaves A false and C true.
            for (classNameMo in data) {
                classNameMo.isSelect = false
            }
            data[position].isSelect = true
            // A full refresh is needed because the previously selected row, which may sit anywhere
            // in the list, must also rebind to lose its highlight. The listener must already be
            // set, since it is used unchecked next.
            notifyDataSetChanged()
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
