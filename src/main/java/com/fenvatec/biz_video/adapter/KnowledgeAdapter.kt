/*
 * Lists KnowledgeDescMo entries. Each row shows its place as a counter, its level label with a
 * background tinted by level, and its rich context text. onBindViewHolder hands the row index and
 * the list size to the inner holder's bind. bind builds the counter, picks the background and lets
 * ImgStrSpanUtils render the text into desc. Taps on images inside that text go to
 * clickImageCallback with the string the span helper passes back.
 */
package com.fenvatec.biz_video.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.utils.ImgStrSpanUtils
import com.fenvatec.biz_video.R
import com.fenvatec.biz_video.api.KnowledgeDescMo
import com.fenvatec.biz_video.databinding.ItemKnowledgeBinding

class KnowledgeAdapter(
    private val items: List<KnowledgeDescMo>,
    private val clickImageCallback: (String) -> Unit,
) : RecyclerView.Adapter<KnowledgeAdapter.KnowledgeViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeViewHolder {
        return KnowledgeViewHolder(parent)
    }
    override fun onBindViewHolder(holder: KnowledgeViewHolder, position: Int) {
        holder.bind(position, items.size, items[position])
    }

    inner class KnowledgeViewHolder(binding: ItemKnowledgeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val number: TextView
        private val hz: TextView
        private val desc: TextView

        constructor(parent: ViewGroup) : this(
            ItemKnowledgeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        init {
            number = binding.tvNumber
            hz = binding.tvHz
            desc = binding.tvDesc
        }

        fun bind(position: Int, count: Int, knowledge: KnowledgeDescMo) {
            // The counter is 1-based, so position 2 in a list of 5 shows "3/5".
            number.text = "${position + 1}/$count"
            hz.text = knowledge.level
            // Only these three level values set a background. Any other value leaves whatever
            // background the recycled view had before.
            when (knowledge.level) {
                "中频" -> hz.setBackgroundResource(R.drawable.shape_mf_text_bg)
                "低频" -> hz.setBackgroundResource(R.drawable.shape_bf_text_bg)
                "高频" -> hz.setBackgroundResource(R.drawable.shape_hf_text_bg)
            }
            // Each bind creates a fresh helper, which carries this row's image click listener.
            val imgStrSpanUtils = ImgStrSpanUtils()
            imgStrSpanUtils.strKnowledgeSpan(itemView.context, knowledge.context, desc)
            //设置图片点击事件
            imgStrSpanUtils.setImageClickListener {
                clickImageCallback(it)
            }
            // The TextView needs LinkMovementMethod to pass taps to clickable spans in its text.
            desc.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
