/*
 * Adapts a list of MenuMo groups into a two-level expandable list. Each group row shows the menu
 * name, and its child rows come from banks when that list has entries, otherwise from knowledges.
 * getChildrenCount, getChild and getChildView all make that same choice, so they agree as long as
 * a group's lists stay the same between calls. Rows are recycled through convertView, with a
 * GroupHolder or ChildHolder kept in the view's tag so the id lookups run once per inflated row.
 * Knowledge rows hide the right-hand panel and set fixed margins, while bank rows also show the
 * accuracy and a location marker.
 */
package com.fenvatec.biz_ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvatec.biz_ai.api.MenuMo
import com.fenvatec.lib_common.util.HiRes

class MenuListAdapter(context: Context,private val data: List<MenuMo>) :
    BaseExpandableListAdapter() {
    /**
     * Built once in init from the constructor's context and reused for every inflated row.
     */
    var layoutInflater: LayoutInflater

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    // Groups without banks list their knowledge points instead
    override fun getChildrenCount(groupPosition: Int): Int {
        // In that case knowledges must be non-null, because the !! below throws when a group has
        // neither list.
        return if (data[groupPosition].banks.isNullOrEmpty()) {
            data[groupPosition].knowledges!!.size
        }else{
            data[groupPosition].banks!!.size
        }

    }

    override fun getGroup(groupPosition: Int): MenuMo {
        return data[groupPosition]
    }

    /**
     * Returns either a knowledge item or a bank item depending on the group, so callers receive
     * Any and must check its type.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return if (data[groupPosition].banks.isNullOrEmpty()) {
            data[groupPosition].knowledges!![childPosition]
        }else{
            data[groupPosition].banks!![childPosition]
        }
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Ids are unique only within one group: child 0 of every group gets id 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean,convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: GroupHolder
        // Inflate and cache a holder only for a fresh row; a recycled view already carries its
        // GroupHolder in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_ai_menu, parent, false)
            holder = GroupHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupHolder
        }
        val menuMo = data[groupPosition]
        holder.name?.text = menuMo.name
        return convertView!!
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        var convertView = convertView
        var holder: ChildHolder
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_ai_menu_child, parent, false)
            holder = ChildHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ChildHolder
        }
        val menuMo = data[groupPosition]
        // Same test as getChildrenCount: a null or empty banks list means this row shows a
        // knowledge point.
        if (menuMo.banks == null || menuMo.banks.isEmpty()) {
            // setMargins takes left, top, right, bottom in pixels, so this sets 0 on the left and
            // 28 on the other sides, replacing the margins from the layout.
            holder.name!!.layoutParams =
                (holder.name!!.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(
                        0,
                        28,
                        28,
                        28
                    )
                }
            val knowledgesMo = menuMo.knowledges?.get(childPosition)
            holder.llRight?.visibility = View.GONE
            holder.hz?.text = knowledgesMo?.level
            holder.name?.text = knowledgesMo?.name
            // Shown as count over total, e.g. count 4 and total 10 gives "4/10".
            holder.count?.text = "${knowledgesMo?.count}/${knowledgesMo?.total}"
            // Each of the three known level strings gets its own background; any other value,
            // including null, falls back to the same drawable as the third level.
            when(knowledgesMo?.level){
                "高频" -> holder.hz?.background = HiRes.getDrawable(R.drawable.shape_hf_text_bg)
                "中频" -> holder.hz?.background = HiRes.getDrawable(R.drawable.shape_mf_text_bg)
                "低频" -> holder.hz?.background = HiRes.getDrawable(R.drawable.shape_bf_text_bg)
                else -> holder.hz?.background = HiRes.getDrawable(R.drawable.shape_bf_text_bg)
            }
        } else {
            // No !! is needed here, because the null check above smart-casts banks.
            val bankMo = menuMo.banks[childPosition]
            holder.llRight?.visibility = View.VISIBLE
            holder.hz?.text = bankMo.level
            holder.name?.text = bankMo.name
            holder.count?.text = "${bankMo.count}/${bankMo.total}"
            // Example: rightCount 3, count 4 gives "正确率：75.0%"; a count of 0 gives "正确率：0%".
            holder.rightRate?.text= "正确率：${if (bankMo.count != 0) bankMo.rightCount*100f/bankMo.count else 0}%"
            // Visibility is set in both branches because a recycled row keeps the previous row's
            // visibility.
            if (bankMo.last) {
                holder.location?.visibility = View.VISIBLE
            } else {
                holder.location?.visibility = View.GONE
            }
            // Only the first level string gets the important background; the second and any other
            // value share the minor one.
            when (bankMo.level) {
                "重要" -> {
                    holder.hz?.background =
                        HiRes.getDrawable(R.drawable.shape_important_text_bg)
                }

                "次要" -> {
                    holder.hz?.background = HiRes.getDrawable(R.drawable.shape_minor_text_bg)
                }

                else -> {
                    holder.hz?.background = HiRes.getDrawable(R.drawable.shape_minor_text_bg)
                }
            }
        }
        return convertView!!
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    //一级的Item
    inner class GroupHolder(view: View) {
        /**
         * Nullable because findViewById returns null when the layout lacks the id, and the ?.
         * calls then skip the update.
         */
        var name:TextView? = view.findViewById(R.id.tv_name)
    }

    //二级的Item
    inner class ChildHolder(view: View) {
        var hz:TextView? = view.findViewById(R.id.tv_hz)
        var name:TextView? = view.findViewById(R.id.menu_child_name)
        var llRight:LinearLayout? = view.findViewById(R.id.ll_right)
        var rightRate:TextView? = view.findViewById(R.id.tv_right_rate)
        var count:TextView? = view.findViewById(R.id.tv_count)
        var location:ImageView? = view.findViewById(R.id.iv_location)
    }
}
