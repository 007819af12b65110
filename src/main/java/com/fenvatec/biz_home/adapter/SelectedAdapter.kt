/*
 * Renders the options of one question. An option is styled as correct when its itemName occurs in
 * the answer string, and gray otherwise. Content that ImgStrSpanUtils flags as containing an image
 * is handed to strImgSpan together with imgAppEName, while plain content is set as text.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.entity.SelectedItemsMo
import com.fenvatec.biz_base.utils.ImgStrSpanUtils
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class SelectedAdapter(
    private val context: Context?,
    private val imgAppEName: String?,
    private val answer: String,
    private val selectedItems: List<SelectedItemsMo>
) : RecyclerView.Adapter<HiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        return HiViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_selected_option, parent, false)
        )
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val data = selectedItems[position]

        val tvOptionName = holder.findViewById<TextView>(R.id.tv_option_name)
        val tvOptionContent = holder.findViewById<TextView>(R.id.tv_option_content)

        tvOptionName?.text = data.itemName
        // contains is a substring test, so with answer "AC" both option "A" and option "C" take
        // the correct style. Both branches set the same three properties, so a recycled holder
        // never keeps the previous option's colors.
        if (answer.contains(data.itemName)) {
            tvOptionName?.setTextColor(HiRes.getColor(R.color.color_right))
            tvOptionName?.setBackgroundResource(R.drawable.shape_home_option_name_right_bg)
            tvOptionContent?.setTextColor(HiRes.getColor(R.color.color_right))
        } else {
            tvOptionName?.setTextColor(HiRes.getColor(R.color.color_text_gray))
            tvOptionName?.setBackgroundResource(R.drawable.shape_home_option_name_bg)
            tvOptionContent?.setTextColor(HiRes.getColor(R.color.color_text_gray))
        }
        if (ImgStrSpanUtils.isContainsImg(data.content)) {
            // strImgSpan receives the content view directly and fills it itself, so no text is
            // assigned here.
            ImgStrSpanUtils().strImgSpan(context, null, data.content, imgAppEName, tvOptionContent)

        } else {
            // Plain content is assigned in this branch, which also replaces any text a recycled
            // holder still shows.
            tvOptionContent?.text = data.content
        }

    }

    override fun getItemCount(): Int {
        return selectedItems.size
    }

}
