/*
 * Lists KnowledgeDescMo entries in the exam-list row layout, showing each entry's context text as
 * the title. Delete-icon taps and row taps are forwarded, by position, to two listeners that are
 * set after construction.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.KnowledgeDescMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class MeKnowledgeAdapter(private val context: Context, private val data: List<KnowledgeDescMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * Both listeners are lateinit with no default; taps check isInitialized, so a tap before a
     * setter runs only records the click instead of throwing.
     */
    private lateinit var listener: PositionListener
    private lateinit var viewListener: PositionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_me_exam_list, parent, false)
        return HiViewHolder(view)
    }


    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val tvExamTitle: TextView? = holder.findViewById(R.id.tv_exam_title)
        // Only the title view is filled; the other views in the shared layout keep whatever the
        // layout inflated.
        tvExamTitle?.text = data[position].context
        val ivDelete: ImageView? = holder.findViewById(R.id.iv_delete)
        ivDelete?.setOnClickListener {
            if (::listener.isInitialized) {
                listener.clickListener(position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.itemView.setOnClickListener {
            if (::viewListener.isInitialized) {
                viewListener.clickListener(position)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    fun setViewListener(viewListener: PositionListener) {
        this.viewListener = viewListener
    }

    /**
     * The count follows the list handed to the constructor, and no method replaces that list.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
