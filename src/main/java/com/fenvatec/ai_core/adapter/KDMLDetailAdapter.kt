/*
 * Renders knowledge-point details as a vertical list. Each row holds a numbered title, proficiency
 * icons with a hint word, a colored mastery-status label, an optional source line and a
 * description. KnowledgeViewHolder caches its views from the binding once, and bind fills them for
 * each position. The description goes through AIImgContentUtils, which receives appEName and
 * reports image taps back through clickImageCallback. Each bind ends by scrolling the row's inner
 * ScrollView to its top.
 */
package com.fenvatec.ai_core.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.recyclerview.widget.RecyclerView

import com.qiyukf.nim.highavailable.LogUtils
import com.fenvatec.ai_core.bean.AiCardDetailBean
import com.fenvatec.ai_core.utils.AIImgContentUtils
import com.fenvatec.biz_ai_core.R
import com.fenvatec.biz_ai_core.databinding.ItemAiMainLearnCardDetailBinding
import com.fenvatec.lib_common.util.HiRes

/**
 * - @FileName:         KDMLDetailAdapter
 */
class KDMLDetailAdapter(
    private val appEName: String,
    private val items: List<AiCardDetailBean.Content>,
    private val clickImageCallback: (String) -> Unit
) : RecyclerView.Adapter<KDMLDetailAdapter.KnowledgeViewHolder>() {
    
    /**
     * The item list is fixed at construction; no method here replaces it.
     */
    override fun getItemCount() = items.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeViewHolder {
        // The secondary constructor inflates the row binding against parent without attaching it.
        return KnowledgeViewHolder(parent)
    }
    
    override fun onBindViewHolder(holder: KnowledgeViewHolder, position: Int) {
        holder.bind(position, items.size, items[position])
    }
    
    /**
     * Declared inner so bind can reach the outer appEName and clickImageCallback.
     */
    inner class KnowledgeViewHolder(binding: ItemAiMainLearnCardDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are read from the binding once per holder, so bind does no id lookups.
         */
        private val tvItemTitle = binding.tvItemTitle
        private val scrollView = binding.scrollView
        private val ivPro1 = binding.ivProficiency1
        private val ivPro2 = binding.ivProficiency2
        private val ivPro3 = binding.ivProficiency3
        private val tvProHint = binding.tvProficiencyHint
        private val tvUserGraspStatus = binding.tvItemUserGraspStatus
        private val tvSourcePath = binding.tvSourcePath
        private val desc = binding.tvDesc
        
        constructor(parent: ViewGroup) : this(
            ItemAiMainLearnCardDetailBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        
        
        // 绑定视图
        @SuppressLint("SetTextI18n")
        fun bind(position: Int, size: Int, knowledge: AiCardDetailBean.Content) {
            // 给文本控件设置文本内容
            // 设置知识点名称
            tvItemTitle.text = "${position + 1}.${knowledge.knowPoint}"
            
            // Proficiency n shows the first n icons plus a matching hint word. Unlike the list
            // card, hidden icons are GONE and give up their space. A value outside 1 to 3 keeps
            // the previous binding's icons and hint.
            when (knowledge.proficiency) {
                1 -> {
                    ivPro1.visibility = View.VISIBLE
                    ivPro2.visibility = View.GONE
                    ivPro3.visibility = View.GONE
                    tvProHint.text = "了解"
                }
                2 -> {
                    ivPro1.visibility = View.VISIBLE
                    ivPro2.visibility = View.VISIBLE
                    ivPro3.visibility = View.GONE
                    tvProHint.text = "熟悉"
                }
                3 -> {
                    ivPro1.visibility = View.VISIBLE
                    ivPro2.visibility = View.VISIBLE
                    ivPro3.visibility = View.VISIBLE
                    tvProHint.text = "掌握"
                }
            }
            // 掌握状态，1:未学习 2:未掌握 3:已掌握
            when (knowledge.graspStatus) {
                // Uses the same status texts, colors and backgrounds as the list card; other
                // values leave the label as it was last bound.
                1 -> {
                    tvUserGraspStatus.text = "未学习"
                    // 修改颜色
                    tvUserGraspStatus.setTextColor(HiRes.getColor(R.color.color_999))
                    // 修改drawable
                    tvUserGraspStatus.background =
                        HiRes.getDrawable(R.drawable.shape_graspstatus_bg1)
                    
                }
                2 -> {
                    tvUserGraspStatus.text = "未掌握"
                    // 修改颜色
                    tvUserGraspStatus.setTextColor(HiRes.getColor(R.color.color_fc7))
                    // 修改drawable
                    tvUserGraspStatus.background =
                        HiRes.getDrawable(R.drawable.shape_graspstatus_bg2)
                    
                }
                3 -> {
                    tvUserGraspStatus.text = "已掌握"
                    // 修改颜色
                    tvUserGraspStatus.setTextColor(HiRes.getColor(R.color.color_05d))
                    // 修改drawable
                    tvUserGraspStatus.background =
                        HiRes.getDrawable(R.drawable.shape_graspstatus_bg3)
                    
                }
            }
            
            
            // An empty or null sourcePath clears the source text.
            if (!TextUtils.isEmpty(knowledge.sourcePath)) {
                // 给文本控件设置文本内容
                tvSourcePath.text = "来源：${knowledge.sourcePath}"
            } else {
                // Clearing is needed because the holder is recycled and would otherwise keep the
                // previous row's source.
                tvSourcePath.text = ""
            }
            
            
            // When knowPointText is empty the description is cleared.
            if (TextUtils.isEmpty(knowledge.knowPointText)) {
                desc.text = ""
            } else {
                
                // This one knowPointID has its text shown as is, without the span conversion,
                // image listener or movement method applied to every other point.
                if (knowledge.knowPointID == 23778) {
                    desc.text = knowledge.knowPointText
                } else {
                    // 转内容
                    val aiImgContentUtils = AIImgContentUtils()
                    // A new helper is created for each bind and is given the position, context,
                    // appEName, raw text and desc as the target view.
                    aiImgContentUtils.strKnowledgeSpan(
                        position,
                        itemView.context,
                        appEName,
                        knowledge.knowPointText,
                        desc
                    )
                    
                    // Image taps inside the converted text pass the string the helper supplies
                    // straight to clickImageCallback.
                    aiImgContentUtils.setImageClickListener {
                        // 处理图片点击事件
                        clickImageCallback(it)
                    }
                    // LinkMovementMethod lets clickable spans in desc receive touches; without it
                    // they would not react to taps.
                    desc.movementMethod = LinkMovementMethod.getInstance()
                    
                }
            }
            
            
            // Logs each bound position at error level under the "test" tag.
            LogUtils.e("test", "显示加载到顶部$position")
            
            // 滑动到顶部
            scrollView.fullScroll(ScrollView.FOCUS_UP)
        }
    }
}
