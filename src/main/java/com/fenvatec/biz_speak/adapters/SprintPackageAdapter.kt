/*
 * Feeds a two-level expandable list from a list of Node objects: each top-level Node is a group,
 * and its nodes list supplies that group's children. The list view asks for counts and items by
 * position, then calls getGroupView and getChildView. Those methods reuse recycled rows through
 * holder objects kept in each view's tag. They pick a row background from the group's expansion
 * state or from whether the child is the last one.
 */
package com.fenvatec.biz_speak.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatec.biz_base.entity.Node
import com.fenvatec.biz_speak.R
import com.fenvatec.lib_common.util.HiRes

/**
 * The data list is read by index on every call and is not copied, so positions passed in by the
 * list must stay valid for it.
 */
class SprintPackageAdapter(private val context: Context,private val data: List<Node>) : BaseExpandableListAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int = data.size

    override fun getChildrenCount(groupPosition: Int): Int = data[groupPosition].nodes.size

    override fun getGroup(groupPosition: Int): Node = data[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Node = data[groupPosition].nodes[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids repeat across groups; for example, the first child of every group gets 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: GroupHolder
        if (convertView == null) {
            // A new row caches its holder in the tag, so recycled rows skip the findViewById
            // lookups.
            convertView = layoutInflater.inflate(R.layout.item_sprint_group, parent, false)
            holder = GroupHolder(convertView)
            convertView.tag = holder
        } else holder = convertView.tag as GroupHolder
        // Both branches set a background because a recycled row may still carry the other state's
        // drawable.
        if (isExpanded) {
            holder.parent?.setBackgroundResource(R.drawable.speak_card_bg_top_16)
        } else {
            holder.parent?.setBackgroundResource(R.drawable.speak_card_bg_16)
        }
        holder.groupName?.text = data[groupPosition].name
        // The local var is nullable, but it is always assigned by this point.
        return convertView!!
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ChildHolder
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_sprint_child, parent, false)
            holder = ChildHolder(convertView)
            convertView.tag = holder
        } else holder = convertView.tag as ChildHolder
        // Looked up directly from data rather than through getChild.
        val child = data[groupPosition].nodes[childPosition]
        holder.testName?.setText(child.name)
        // Shows the child's progress; for example, doneNum 3 and testNum 10 display as "3/10".
        holder.count?.setText(child.doneNum.toString()+"/"+child.testNum)
        // The last child gets the bottom card drawable, while other children are reset to plain
        // white so a recycled former last row loses its bottom drawable.
        if (isLastChild) {
            convertView!!.setBackgroundResource(R.drawable.speak_card_bg_bottom_16)
        } else {
            convertView!!.setBackgroundColor(HiRes.getColor(R.color.white))
        }
        return convertView
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Caches the group row's views, looked up once when the row is inflated.
     */
    inner class GroupHolder(view: View) {

        var groupName: TextView? = null

        var parent: FrameLayout? = null

        init {
            parent = view.findViewById(R.id.fl_parent)
            groupName = view.findViewById(R.id.group_name)
        }

    }

    /**
     * Caches the child row's views, looked up once when the row is inflated.
     */
    inner class ChildHolder(view: View) {

        var testName: TextView? = null

        var count: TextView? = null

        var historyScore: TextView? = null

        init {
            testName = view.findViewById(R.id.set_test_name)
            count = view.findViewById(R.id.tv_count)
            historyScore = view.findViewById(R.id.history_score)
        }

    }

}
