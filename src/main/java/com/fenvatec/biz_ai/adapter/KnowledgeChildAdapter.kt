/*
 * Lists knowledge points as an expandable list in which group rows and child rows inflate the same
 * layout and share ChildHolder. A group with no children is shown as a leaf: level badge, mind map
 * link, "count/total" and a marker when isLast. A group with children shows only its name and
 * count, and its children appear beneath it, indented and with badge and link. Data arrives only
 * through setData, which appends. The mind map link checks membership through VipUtils:
 * non-members get a purchase prompt, and members are routed to the web page with the MIND_MAPPING
 * load type.
 */
package com.fenvatec.biz_ai.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_ai.R
import com.fenvatec.biz_ai.VipUtils
import com.fenvatec.biz_ai.api.KnowledgeMo
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.CustomUnderlineSpan
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.lib_common.util.HiRes

/**
 * 知识点子级列表
 */
class KnowledgeChildAdapter : BaseExpandableListAdapter {
    var layoutInflater: LayoutInflater
    private val context: Context

    constructor(context: Context) {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Starts empty and is only ever appended to. Calling setData twice with the same three items
     * yields six groups.
     */
    private val data: MutableList<KnowledgeMo> = ArrayList()
    fun setData(data: List<KnowledgeMo>) {
        this.data.addAll(data)
        // Tells the attached list to re-query counts and rebind rows after the append.
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): KnowledgeMo {
        return data[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val childHolder: ChildHolder
        var convertView = convertView
        // Recycled rows carry their ChildHolder in the tag, so view lookups happen only on first
        // inflation.
        if (null == convertView) {
            convertView =
                layoutInflater.inflate(R.layout.item_ai_knowledge_child, parent, false)
            childHolder = ChildHolder(convertView)
            convertView.tag = childHolder
        } else {
            childHolder = convertView.tag as ChildHolder
        }
        val bankMos = data[groupPosition].children
        // An empty or null children list selects the leaf layout; anything else selects the parent
        // layout.
        if (bankMos.isNullOrEmpty()) {
            // 没有下级时展示思维导图以及频率
            val knowledgeMo = data[groupPosition]
            mindMappingShow(knowledgeMo, childHolder.mindMapping)
            // TextView.setWidth and setHeight fix both the min and max bounds, so a recycled row
            // last used as a parent row would keep a zero-size badge. Resetting the bounds here
            // makes it size to its text again.
            childHolder.hz?.minWidth = 0
            childHolder.hz?.maxWidth = Int.MAX_VALUE
            childHolder.hz?.minHeight = 0
            childHolder.hz?.maxHeight = Int.MAX_VALUE
            childHolder.hz?.setText(knowledgeMo.level)
            childHolder.name?.setText(knowledgeMo.name)
            // Built by string concatenation, e.g. count 3 and total 10 show "3/10".
            childHolder.count?.setText(knowledgeMo.count.toString() + "/" + knowledgeMo.total)
            // Three known level strings each select a badge drawable. Any other value, including
            // null, gets shape_bf_text_bg, the same drawable as the second label.
            when (knowledgeMo.level) {
                "中频" -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_mf_text_bg))
                }
                "低频" -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_bf_text_bg))
                }
                "高频" -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_hf_text_bg))
                }
                else -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_bf_text_bg))
                }

            }
            if (knowledgeMo.isLast) {
                childHolder.location?.visibility = View.VISIBLE
            } else {
                childHolder.location?.visibility = View.GONE
            }
        } else {
            // 有下级时只显示名称和数量
            val knowledgeMo = data[groupPosition]
            childHolder.name?.setText(knowledgeMo.name)
            childHolder.count?.setText(knowledgeMo.count.toString() + "/" + knowledgeMo.total)
            childHolder.mindMapping?.visibility = View.GONE
            childHolder.location?.visibility = View.GONE
            // Zero width and height hide the badge without changing visibility; its old text and
            // background stay in place.
            childHolder.hz?.width = 0
            childHolder.hz?.height = 0
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Groups with no children report zero here, so the list requests child rows only from
        // groups that have them.
        return data[groupPosition].children.size
    }

    override fun getChild(groupPosition: Int, childPosition: Int): KnowledgeMo {
        return data[groupPosition].children[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        val childHolder: ChildHolder
        if (null == convertView) {
            convertView =
                layoutInflater.inflate(R.layout.item_ai_knowledge_child, parent, false)
            childHolder = ChildHolder(convertView)
            convertView.tag = childHolder
        } else {
            childHolder = convertView.tag as ChildHolder
        }
        val bankMos = data[groupPosition].children
        // Child rows are bound only when the group has children; otherwise the recycled view is
        // returned unchanged.
        if (!bankMos.isNullOrEmpty()) {
            val knowledgeMo = data[groupPosition].children[childPosition]
            mindMappingShow(knowledgeMo, childHolder.mindMapping)
            // 设置子级缩进
            val layoutParams = childHolder.parent?.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(28, 0, 0, 0)
            childHolder.parent?.layoutParams = layoutParams
            if (knowledgeMo.isLast) {
                childHolder.location?.visibility = View.VISIBLE
            } else {
                childHolder.location?.visibility = View.GONE
            }

            childHolder.hz?.setText(knowledgeMo.level)
            childHolder.name?.setText(knowledgeMo.name)
            childHolder.count?.setText(knowledgeMo.count.toString() + "/" + knowledgeMo.total)
            when (knowledgeMo.level) {
                "中频" -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_mf_text_bg))
                }
                "低频" -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_bf_text_bg))
                }
                "高频" -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_hf_text_bg))
                }
                else -> {
                    childHolder.hz?.setBackground(HiRes.getDrawable(R.drawable.shape_bf_text_bg))
                }

            }
        }
        return convertView
    }

    /**
     * 思维导图显示
     */
    private fun mindMappingShow(knowledgeMo: KnowledgeMo, mindMapping: TextView?) {
        // Makes the link visible and sets its text to the four-character label, with a
        // CustomUnderlineSpan spanning all of it in colour #65AAFB.
        mindMapping?.visibility = View.VISIBLE
        val spannableString = SpannableString("思维导图")
        val customUnderlineSpan =
            CustomUnderlineSpan(Color.parseColor("#65AAFB"), 0, "思维导图".length)
        spannableString.setSpan(
            customUnderlineSpan,
            0,
            "思维导图".length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        mindMapping?.text = spannableString
        // 点击事件
        mindMapping?.setOnClickListener { v ->
            val userInfo = UserManager.getInstance().userInfo
            // Non-members get a dialog whose confirm action routes to the payment page. The click
            // is tracked before returning, so the tracking call is made on both paths.
            if (!VipUtils.knowledgeIsVip(userInfo)) {
                HintDialogView.titleHint("提示", "该功能需要购买后才能使用！是否购买？ ") {
                    HiRoute.startActivity(context, "/pay/new_pay")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return@setOnClickListener;
            }
            // Members get the item's name as title and its ID as menuID, and the global load type
            // is set before routing to the web page.
            val bundle = Bundle()
            bundle.putString("title", knowledgeMo.name)
            bundle.putInt("menuID", knowledgeMo.ID)
            AppConfig.webLoadType = WebEnum.MIND_MAPPING
            HiRoute.startActivity(context, bundle, "/base/web")
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * One holder type serves both group and child rows because both inflate
     * item_ai_knowledge_child; fields stay null when an id is absent.
     */
    inner class ChildHolder {
        var hz: TextView? = null
        var name: TextView? = null
        var count: TextView? = null
        var location: ImageView? = null
        var parent: LinearLayout? = null
        var mindMapping: TextView? = null

        constructor(view: View) {
            hz = view.findViewById(R.id.tv_hz)
            name = view.findViewById(R.id.menu_child_name)
            count = view.findViewById(R.id.tv_count)
            location = view.findViewById(R.id.iv_location)
            parent = view.findViewById(R.id.ll_parent)
            mindMapping = view.findViewById(R.id.tv_mind_mapping)
        }
    }
}
