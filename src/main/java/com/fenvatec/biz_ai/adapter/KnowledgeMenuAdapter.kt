/*
 * Adapts a list of KnowledgeMo entries to a two-level ExpandableListView. Each top-level entry is
 * a group row showing its name, plus a location icon when isLast is set. Each group has one child
 * row, which is itself a nested CustomExpandListView backed by a KnowledgeChildAdapter over that
 * entry's children. Clicks on leaf items in the nested list go through jumpKnowledge to the
 * IDClickListener given to setOnClickListener, along with the clicked item's parent name and ID.
 */
package com.fenvatec.biz_ai.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_ai.R
import com.fenvatec.biz_ai.api.KnowledgeMo
import com.fenvatec.biz_ai.views.CustomExpandListView
import com.fenvatec.lib_common.util.HiRes

class KnowledgeMenuAdapter(private val context: Context,private val data: List<KnowledgeMo>) : BaseExpandableListAdapter() {
    lateinit var listener: IDClickListener
    var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Always one child, because the whole second level is drawn as a single nested list in
        // getChildView, whatever the size of children.
        return 1
    }

    override fun getGroup(groupPosition: Int): KnowledgeMo {
        return data[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): KnowledgeMo {
        return data[groupPosition].children[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val data = data[groupPosition]
        var convertViews = convertView
        var holder: GroupHolder
        // Inflates and tags a holder only when there is no recycled row; otherwise the holder is
        // read back from the tag.
        if (convertViews == null) {
            convertViews = layoutInflater.inflate(R.layout.item_ai_menu, parent, false)
            holder = GroupHolder(convertViews)
            convertViews.tag = holder
        } else holder = convertViews.tag as GroupHolder
        // Both branches set visibility, so a recycled row never keeps the icon state of a
        // different entry.
        if (data.isLast) holder.location?.visibility = View.VISIBLE
        else holder.location?.visibility = View.GONE

        holder.name?.text = data.name
        return convertViews!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView1 = convertView
        if (convertView1 == null) {
            // A recycled view is reused as the nested list, but the adapter and listeners below
            // are rebuilt on every call so that they capture the current groupPosition.
            convertView1 = CustomExpandListView(context) //此处使用了自定义的扩展ExpandableListView
        }
        val adapter = KnowledgeChildAdapter(context)
        adapter.setData(data[groupPosition].children)
        (convertView1 as CustomExpandListView).setChildDivider(ColorDrawable(HiRes.getColor(R.color.trans)))
        convertView1.setDivider(ColorDrawable(HiRes.getColor(R.color.trans)))
        convertView1.setAdapter(adapter)
        convertView1.setGroupIndicator(null)
        // Accordion behaviour: expanding one nested group collapses every other one, so at most
        // one stays open. The lambda parameter shadows the outer groupPosition.
        convertView1.setOnGroupExpandListener { groupPosition ->
            val groupCount: Int = convertView1.getExpandableListAdapter().getGroupCount()
            for (i in 0 until groupCount) {
                if (i != groupPosition) {
                    convertView1.collapseGroup(i)
                }
            }
        }
        // A second-level item whose children are null or empty is a leaf, so it is reported
        // directly with the top-level entry as its parent. Returning false leaves the default
        // expand and collapse handling in place.
        convertView1.setOnGroupClickListener { parent, v, childGroupPosition, id ->
            if (data[groupPosition].children[childGroupPosition].children.isNullOrEmpty()) {
                val d = data[groupPosition]
                jumpKnowledge(
                    d.name, pCptID = d.ID, d.children[childGroupPosition]
                )
            }
            SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(
                parent, v, childGroupPosition
            )
            false
        }
        // Reports the clicked third-level item with its second-level parent's name and ID.
        // Returning true marks the click as handled.
        convertView1.setOnChildClickListener { parent, v, childGroupPosition, childPosition, id ->
            val d = data[groupPosition].children[childGroupPosition]
            jumpKnowledge(
                d.name, pCptID = d.ID, d.children[childPosition]
            )
            SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(
                parent, v, childGroupPosition, childPosition
            )
            true
        }
        return convertView1
    }

    private fun jumpKnowledge(parentName: String, pCptID: Int, knowledgeMo: KnowledgeMo) {
        // listener is lateinit, so clicks that arrive before setOnClickListener are dropped here
        // instead of throwing UninitializedPropertyAccessException.
        if (::listener.isInitialized) {
            listener.idClickListener(parentName, pCptID, knowledgeMo)
        }
    }

    /**
     * 自定义listener 实现页面跳转
     *
     */
    fun setOnClickListener(listener: IDClickListener) {
        this.listener = listener
    }

    interface IDClickListener {
        fun idClickListener(parentName: String, pCptID: Int, knowledgeMo: KnowledgeMo)
    }


    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Caches the row's views so recycled rows skip findViewById. Both views are nullable in case
     * the layout lacks them.
     */
    inner class GroupHolder(view: View) {
        var name: TextView? = view.findViewById(R.id.tv_name)
        var location: ImageView? = view.findViewById(R.id.iv_location)
    }

}
