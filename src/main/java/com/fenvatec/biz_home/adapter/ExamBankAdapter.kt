/*
 * Shows at most five exam questions. Each has an accent-coloured "[style]" prefix before its
 * title, a nested list of options built by SelectedAdapter, and a button that opens the analysis
 * screen. Each bind rebuilds the title span and a fresh option adapter from the ExamDataMo. The
 * button writes the global AppConfig.webLoadType before routing, the same value
 * ChapterChildAdapter reads to pick its icons.
 */
package com.fenvatec.biz_home.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ExamDataMo
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_base.utils.ImgStrSpanUtils
import com.fenvatec.biz_home.R
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class ExamBankAdapter(private val context: Context, private val examDatas: List<ExamDataMo>) :
    RecyclerView.Adapter<HiViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_home_smart_brushing, parent, false)
        return HiViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {

        val examDataMo = examDatas[position]

        val smartTitle = holder.findViewById<TextView>(R.id.smart_title);
        val selectedList = holder.findViewById<RecyclerView>(R.id.selected_list);
        val btnLookAnalyze = holder.findViewById<Button>(R.id.btn_look_analyze);


        // Image lookups use the question's own imgAppEName and fall back to the logged-in user's
        // appEName when it is null.
        val appEName = examDataMo.imgAppEName ?: UserManager.getInstance().userInfo.appEName
        // Titles that contain images go through ImgStrSpanUtils. Plain titles use SpanTool, which
        // colours only the "[style]" prefix and appends the title unstyled.
        if (ImgStrSpanUtils.isContainsImg(examDataMo.title)) {
            val imgStrSpan = ImgStrSpanUtils()
            imgStrSpan.strImgSpan(
                context,
                "[" + examDataMo.style + "]",
                "[" + examDataMo.style + "]" + examDataMo.title,
                appEName,
                smartTitle
            )
        } else {
            SpanTool.getBuilder("[" + examDataMo.style + "]")
                .setForegroundColor(HiRes.getColor(R.color.color_accent))
                .append(examDataMo.title)
                .into(smartTitle)
        }

        if (selectedList != null) {
            // The nested list gets a new layout manager and adapter on every bind, so a recycled
            // row shows only this question's answer and selected items.
            selectedList.layoutManager = LinearLayoutManager(selectedList.context)
            selectedList.adapter =
                SelectedAdapter(selectedList.context, appEName, examDataMo.answer, examDataMo.selectedItems)
        }

        btnLookAnalyze?.setOnClickListener {
            // Writing webLoadType before startActivity means the global already holds
            // SMART_BRUSHING when the route opens.
            AppConfig.webLoadType = WebEnum.SMART_BRUSHING
            val bundle = Bundle()
            // The row position is sent as a string label with the analytics click event.
            AnalyticsUtils.trackClick(btnLookAnalyze, "查看解析", "" + position)
            bundle.putString("title", "智能刷题")
            bundle.putString("examType", "znst")
            HiRoute.startActivity(context, bundle, "/answer/one/data")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    override fun getItemCount(): Int {
        // This caps the list at five rows: 3 questions show 3 rows, and 8 questions show 5.
        return if (examDatas.size <= 5) examDatas.size else 5
    }
}
