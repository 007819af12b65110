/*
 * Shows up to five picked image URIs in a RecyclerView, followed by an upload tile while fewer
 * than five are present. The host pushes a new list through updateUris, and getItemCount and
 * getItemViewType work out the tile layout from the list's size. onBindViewHolder then wires each
 * tile back to the host: the upload tile calls the constructor callback, and an image's close
 * button reports its position to the listener set through setItemClickListener.
 */
package com.fenvatec.biz_home.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener
import com.fenvatec.biz_home.databinding.ItemFeedbackImageBinding
import com.fenvatec.biz_home.databinding.ItemFeedbackImageUploadBinding

/**
 * 反馈照片适配器
 */
class ImageAdapter(private val selectImageCallback: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by updateUris, which keeps a reference to the given list rather than a
     * copy.
     */
    private var uris: List<Uri> = listOf()
    private var itemClickListener:ItemClickListener?=null
    /**
     * Any change triggers a full rebind, since no per-item change notification is sent.
     */
    fun updateUris(data: List<Uri>) {
        uris = data
        notifyDataSetChanged()
    }

    // 最多 5 张图片，未满时末尾多一个上传 item
    override fun getItemCount(): Int {
        // Example: 3 URIs give 4 items, with positions 0 to 2 as images and 3 as the upload tile;
        // 0 URIs give only the upload tile.
        return if (uris.isNotEmpty()) {
            if (uris.size == 5) {
                5
            } else
                uris.size + 1
        } else
            1
    }

    override fun getItemViewType(position: Int): Int {
        // The upload tile sits at index uris.size and exists only below five images; with 3 URIs,
        // position 3 is upload and positions 0 to 2 are images.
        return if (uris.isEmpty() || (uris.size == position && uris.size != 5)) {
            //图片上传item
            ITEM_TYPE_UPLOAD
        } else
            ITEM_TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_IMAGE -> ImageViewHolder(parent)
            else -> ImageUploadViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> {
                holder.bind(uris[position])
                holder.ivClose.setOnClickListener {
                    // Reports the position captured at bind time; nothing happens if no listener
                    // has been set.
                    itemClickListener?.clickListener(position)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            is ImageUploadViewHolder -> {
                //图片上传item
                holder.itemView.setOnClickListener {
                    selectImageCallback.invoke()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }


    class ImageViewHolder(binding: ItemFeedbackImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val image: AppCompatImageView = binding.ivImage
        val ivClose: AppCompatImageView = binding.ivClose

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemFeedbackImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        fun bind(uri: Uri) {
            Glide.with(itemView).load(uri).into(image)
        }
    }

    class ImageUploadViewHolder(binding: ItemFeedbackImageUploadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemFeedbackImageUploadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    companion object{
        private const val ITEM_TYPE_IMAGE = 0
        private const val ITEM_TYPE_UPLOAD = 1
    }
}
