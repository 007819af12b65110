/*
 * Lists a fixed set of MeExamMo records in one of two row layouts, chosen by the SettingEnum
 * passed in: NOTES rows show a title and note text, and any other type shows a title plus an
 * optional chapter name. Each bind fills the row's views and routes delete-icon taps and whole-row
 * taps to two separate PositionListener callbacks. The host installs these with setListener and
 * setViewListener.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.MeExamMo
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_base.utils.ImgStrSpanUtils
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class MeExamAdapter(
    private val context: Context,
    private val dataList: List<MeExamMo>,
    private val type: SettingEnum
) :
    RecyclerView.Adapter<HiViewHolder>() {
    /**
     * Receives taps on the delete icon; while it is null, taps are only tracked.
     */
    private var listener: PositionListener? = null
    /**
     * Receives taps on the whole row, by position.
     */
    private var viewListener: PositionListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        // The type is fixed per adapter, so every row uses the same layout and viewType is
        // ignored.
        return if (type === SettingEnum.NOTES) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_me_notes_list, parent, false)
            HiViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_me_exam_list, parent, false)
            HiViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        // Lookups are typed nullable and used with safe calls, since the two layouts need not
        // contain the same ids; NOTES rows put the title into tv_knob_name instead of
        // tv_exam_title.
        val tvExamTitle: TextView? = holder.findViewById(R.id.tv_exam_title)
        val tvKnobName: TextView? = holder.findViewById(R.id.tv_knob_name)
        val tvNoteContent: TextView? = holder.findViewById(R.id.tv_note_content)
        val imgStrSpanUtils = ImgStrSpanUtils()
        if (type === SettingEnum.NOTES) {
            // Titles that ImgStrSpanUtils reports as containing images are rendered through
            // strImgSpan, which is given the current user's appEName; plain titles are set
            // directly.
            if (ImgStrSpanUtils.isContainsImg(dataList[position].title)) {
                imgStrSpanUtils.strImgSpan(context,null,dataList[position].title,
                    UserManager.getInstance().userInfo.appEName,tvKnobName);
            }else{
                tvKnobName?.text=dataList[position].title
            }
            tvNoteContent?.text = dataList[position].note

        } else {
            if (ImgStrSpanUtils.isContainsImg(dataList[position].title)) {
                imgStrSpanUtils.strImgSpan(context,null,dataList[position].title,
                    UserManager.getInstance().userInfo.appEName,tvExamTitle);
            }else{
                tvExamTitle?.text=dataList[position].title
            }

            // A null chapterName hides the label; visibility is set both ways so a recycled row
            // never keeps a stale label.
            if (dataList[position].chapterName == null) {
                tvKnobName?.visibility = View.GONE
            } else {
                tvKnobName?.visibility = View.VISIBLE
                tvKnobName?.text = dataList[position].chapterName
            }
        }
        val ivDelete: ImageView? = holder.findViewById(R.id.iv_delete)
        ivDelete?.setOnClickListener {
            listener?.clickListener(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        holder.itemView.setOnClickListener {
            viewListener?.clickListener(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    fun setViewListener(listener: PositionListener) {
        viewListener = listener
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
