package com.fenvatec.biz_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener
import com.fenvatec.biz_base.entity.FeedBack
import com.fenvatec.biz_home.databinding.ItemFeedbackTypeBinding

/**
 * The feedback types as a vlayout section: each shows its name, selected when its flag is set; a
 * tap reports the position to the item click listener.
 */
class FeedBackTypeAdapter(private val layoutHelper: LayoutHelper, private var data: List<FeedBack>) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: ItemClickListener? = null

    class Holder(val binding: ItemFeedbackTypeBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun updateView(list: List<FeedBack>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ItemFeedbackTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tvMenuName = (holder as Holder).binding.tvMenuName
        tvMenuName.text = data[position].name
        tvMenuName.isSelected = data[position].isSelect
        tvMenuName.setOnClickListener { itemClickListener?.clickListener(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = data.size
}
