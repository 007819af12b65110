/*
 * Shows a fixed list of KnowledgeDescMo entries as numbered cards, each with a frequency-level
 * badge and a description that can hold tappable images. onCreateViewHolder builds each holder
 * through its secondary constructor, which inflates ItemKnowledgeBinding. onBindViewHolder passes
 * the position, the total count and the item to bind, which fills the three views. Image clicks
 * reported by ImgStrSpanUtils are forwarded as a path string to the clickImageCallback given at
 * construction.
 */
package com.fenvatec.biz_ai.knowledge_desc

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_ai.R
import com.fenvatec.biz_ai.api.KnowledgeDescMo
import com.fenvatec.biz_ai.databinding.ItemKnowledgeBinding
import com.fenvatec.biz_base.utils.ImgStrSpanUtils

class KnowledgeAdapter(
    private val items: List<KnowledgeDescMo>,
    private val clickImageCallback: (path: String) -> Unit
) : RecyclerView.Adapter<KnowledgeAdapter.KnowledgeViewHolder>() {

    inner class KnowledgeViewHolder(binding: ItemKnowledgeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val number: TextView = binding.tvNumber
        private val hz: TextView = binding.tvHz
        private val desc: TextView = binding.tvDesc

        fun bind(position: Int, itemCount: Int, item: KnowledgeDescMo) {
            // Positions are zero-based, so the first of 5 items shows 1/5.
            number.text = "${position + 1}/${itemCount}"
            hz.text = item.level
            // Only these three level strings pick a background drawable; any other level leaves
            // the badge background as it was.
            when (item.level) {
                "中频" -> hz.setBackgroundResource(R.drawable.shape_mf_text_bg)
                "低频" -> hz.setBackgroundResource(R.drawable.shape_bf_text_bg)
                "高频" -> hz.setBackgroundResource(R.drawable.shape_hf_text_bg)
            }
            // A new ImgStrSpanUtils is made on every bind and is given the item's context text and
            // the desc view; its image-click listener passes the clicked path on to
            // clickImageCallback.
            ImgStrSpanUtils().apply {
                strKnowledgeSpan(itemView.context, item.context, desc)
                setImageClickListener {
                    clickImageCallback(it)
                }
            }
            // LinkMovementMethod lets clickable spans in desc receive taps; without it, taps on
            // those spans would not fire.
            desc.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * The view is inflated without attaching it to parent, because RecyclerView attaches item
         * views itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemKnowledgeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeViewHolder {
        return KnowledgeViewHolder(parent)
    }

    override fun onBindViewHolder(holder: KnowledgeViewHolder, position: Int) {
        val item = items[position]
        holder.bind(position, items.size, item)
    }
}
