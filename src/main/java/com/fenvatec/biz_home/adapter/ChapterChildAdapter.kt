/*
 * Renders chapter Node items as rows with a name, accuracy text, a done/total count, a lock mark,
 * a location mark and an icon, and forwards row taps by position to a PositionListener. The icon
 * comes from the global AppConfig.webLoadType rather than from the node, so that value must be set
 * before rows bind. ExamBankAdapter's button also writes this global, using SMART_BRUSHING, which
 * this adapter has no icon for.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.Node
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ChapterChildAdapter(private val context: Context, private val data: List<Node>) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * setListener must run before any row is tapped, because the click handler reads this field
     * without checking that it is initialized.
     */
    private lateinit var listener: PositionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_chapter_child, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val ivChapterIcon = holder.findViewById<ImageView>(R.id.iv_chapter_icon)
        val tvLnztName = holder.findViewById<TextView>(R.id.tv_lnzt_name)
        val tvRightRate = holder.findViewById<TextView>(R.id.tv_right_rate)
        val tvCount = holder.findViewById<TextView>(R.id.tv_count)
        val ivLock = holder.findViewById<ImageView>(R.id.iv_lock)
        val ivLocation = holder.findViewById<ImageView>(R.id.iv_location)

        val node = data[position]
        tvLnztName?.text = node.name

        // The accuracy value is shown after a fixed label, exactly as rightRate is stored on the
        // node.
        tvRightRate?.text = "正确率：" + node.rightRate
        // Shows progress as done over total; for example, doneNum 3 and testNum 10 give "3/10".
        tvCount?.text = "${node.doneNum}/${node.testNum}"

        // Only an isVip value of 1 hides the lock; 0 or any other value shows it.
        if (node.isVip == 1) {
            ivLock?.visibility = View.GONE
        } else {
            ivLock?.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            listener.clickListener(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        if (node.isLast) {
            ivLocation?.visibility = View.VISIBLE
        } else {
            ivLocation?.visibility = View.GONE
        }
        // For any type other than LNZT_EXAM or MOCK_EXAM, the code only logs an error and sets no
        // image.
        when (AppConfig.webLoadType) {
            WebEnum.LNZT_EXAM -> ivChapterIcon?.setImageResource(R.mipmap.ic_chapter_lnzt)
            WebEnum.MOCK_EXAM -> ivChapterIcon?.setImageResource(R.mipmap.ic_chapter_mock)
            else -> {
                Log.e("ChapterChildAdapter", "WebEnum error")
            }
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
