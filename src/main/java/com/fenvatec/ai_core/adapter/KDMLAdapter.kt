/*
 * Shows knowledge points as a list of cards, one row per entry of knowPointList. Each row has a
 * numbered title, a colored mastery-status label and up to three proficiency icons. Rows are
 * inflated from item_ai_main_learn_card and filled in onBindViewHolder by looking their views up
 * by id. upDate swaps the whole list and redraws every row. A tap on a row goes to the
 * PositionListener set through setListener and is also recorded for tracking.
 */
package com.fenvatec.ai_core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.ai_core.bean.AiCardListBean
import com.fenvatec.biz_ai_core.R
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * - @FileName:         KDMLAdapter
 */
class KDMLAdapter(
    private val context: Context,
    private var knowPointList: List<AiCardListBean.KnowPointList>
) : RecyclerView.Adapter<HiViewHolder>() {
    
    /**
     * Optional receiver of row taps; while it is null, taps are only tracked and not forwarded.
     */
    private var listener: PositionListener? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_ai_main_learn_card, parent, false)
        return HiViewHolder(view)
    }
    
    fun upDate(knowPointList: List<AiCardListBean.KnowPointList>) {
        // The adapter keeps the given list reference, and notifyDataSetChanged rebinds every
        // visible row because no per-item difference is computed.
        this.knowPointList = knowPointList
        notifyDataSetChanged()
    }
    
    // 绑定视图
    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        // Each lookup is force-unwrapped further down, so the layout must contain all five ids or
        // binding throws.
        val tvItemTitle: TextView? = holder.findViewById(R.id.tv_item_title)
        val tvUserGraspStatus: TextView? = holder.findViewById(R.id.tv_user_grasp_status)
        val ivPro1: ImageView? = holder.findViewById(R.id.iv_proficiency1)
        val ivPro2: ImageView? = holder.findViewById(R.id.iv_proficiency2)
        val ivPro3: ImageView? = holder.findViewById(R.id.iv_proficiency3)
        
        val knowledge: AiCardListBean.KnowPointList = knowPointList[position]
        
        // 知识点标题
        tvItemTitle!!.text = "${position + 1}.${knowledge.knowPoint}"
        
        // 掌握状态，1:未学习 2:未掌握 3:已掌握
        when (knowledge.graspStatus) {
            // Each status branch sets text, color and background together; a value outside 1 to 3
            // leaves the label as the recycled row last showed it.
            1 -> {
                tvUserGraspStatus!!.text = "未学习"
                // 修改颜色
                tvUserGraspStatus.setTextColor(HiRes.getColor(R.color.color_999))
                // 修改drawable
                tvUserGraspStatus.background =
                    HiRes.getDrawable(R.drawable.shape_graspstatus_bg1)
                
            }
            2 -> {
                tvUserGraspStatus!!.text = "未掌握"
                // 修改颜色
                tvUserGraspStatus.setTextColor(HiRes.getColor(R.color.color_fc7))
                // 修改drawable
                tvUserGraspStatus.background =
                    HiRes.getDrawable(R.drawable.shape_graspstatus_bg2)
                
            }
            3 -> {
                tvUserGraspStatus!!.text = "已掌握"
                // 修改颜色
                tvUserGraspStatus.setTextColor(HiRes.getColor(R.color.color_05d))
                // 修改drawable
                tvUserGraspStatus.background =
                    HiRes.getDrawable(R.drawable.shape_graspstatus_bg3)
            }
        }
        
        // Proficiency n shows the first n icons, so 2 shows icons 1 and 2 and hides icon 3. Hidden
        // icons are INVISIBLE, so they keep their space. Values outside 1 to 3 leave the icons
        // unchanged.
        when (knowledge.proficiency) {
            1 -> {
                ivPro1!!.visibility = View.VISIBLE
                ivPro2!!.visibility = View.INVISIBLE
                ivPro3!!.visibility = View.INVISIBLE
            }
            2 -> {
                ivPro1!!.visibility = View.VISIBLE
                ivPro2!!.visibility = View.VISIBLE
                ivPro3!!.visibility = View.INVISIBLE
            }
            3 -> {
                ivPro1!!.visibility = View.VISIBLE
                ivPro2!!.visibility = View.VISIBLE
                ivPro3!!.visibility = View.VISIBLE
            }
        }
        // The listener receives the position captured when this row was bound; the tracking call
        // receives the clicked view.
        holder.itemView.setOnClickListener {
            listener?.clickListener(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
    
    fun setListener(listener: PositionListener) {
        this.listener = listener
    }
    
    // 返回 item的数量
    override fun getItemCount(): Int {
        return knowPointList.size
    }
    
}
