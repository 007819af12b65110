/*
 * Shows a two-level practice menu of BankMo items: each top row displays a name and a marker image
 * when `last` is set. Each top row has exactly one child, a CustomExpandListView nested list whose
 * BankChildAdapter shows that row's children. Clicks in the nested list start a practice session
 * through jumpBank. BankChildAdapter's menu buttons either reset a chapter through restartData or
 * open a web page through menuJumpBank. Both jump paths write the global AppConfig.webLoadType and
 * record the last study in the view model before routing.
 */
package com.fenvatec.biz_ai.adapter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_ai.R
import com.fenvatec.biz_ai.api.BankMo
import com.fenvatec.biz_ai.api.KnowledgeBankModel
import com.fenvatec.biz_ai.views.CustomExpandListView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes

/**
 * AI - 章节练习专项Adapter
 */
class BankMenuAdapter : BaseExpandableListAdapter {
    /**
     * Held as passed in and never copied or changed here; the group count and every row lookup
     * index it directly.
     */
    private val data: List<BankMo>
    var layoutInflater: LayoutInflater
    private val context: Activity
    private val viewModel: KnowledgeBankModel

    constructor(
        context: Activity,
        data: List<BankMo>,
        viewModel: KnowledgeBankModel,
    ) {
        this.context = context
        this.data = data
        this.viewModel = viewModel
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getGroup(groupPosition: Int): BankMo {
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
        val groupHolder: GroupHolder
        var convertView = convertView
        val bankMo = data[groupPosition]
        // A recycled row already carries its GroupHolder in its tag, so views are looked up only
        // when a row is first inflated.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_ai_menu, parent, false)
            groupHolder = GroupHolder(convertView)
            convertView.tag = groupHolder
        } else {
            groupHolder = convertView.tag as GroupHolder
        }

        groupHolder.name?.text = bankMo.name
        // 是否是选中状态
        if (bankMo.last) {
            groupHolder.location?.setVisibility(View.VISIBLE)
        } else {
            groupHolder.location?.setVisibility(View.GONE)
        }
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // 每组只有一个子项，内嵌二级列表
        return 1
    }

    override fun getChild(groupPosition: Int, childPosition: Int): BankMo {
        // With getChildrenCount fixed at 1 the list only asks for childPosition 0, which indexes
        // the group's first child rather than the whole nested list.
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
        // A recycled view is reused, and the cast below relies on child rows only ever being
        // CustomExpandListView instances created here.
        if (null == convertView) {
            convertView = CustomExpandListView(context)
        }
        val listView = convertView as CustomExpandListView
        // A new BankChildAdapter and new listeners are attached on every bind, so the nested list
        // always reflects the current group's children.
        val bankChildAdapter = BankChildAdapter(context, viewModel)
        bankChildAdapter.setData(data[groupPosition].children)
        listView.setChildDivider(ColorDrawable(HiRes.getColor(R.color.trans)))
        listView.setDivider(ColorDrawable(HiRes.getColor(R.color.trans)))
        listView.setAdapter(bankChildAdapter)
        listView.setGroupIndicator(null)
        listView.setOnGroupExpandListener { expandedPosition ->
            //打开新的，就把旧的给关闭
            val groupCount: Int = listView.expandableListAdapter.groupCount
            if (groupCount >= 0) {
                // With three nested groups, expanding index 1 collapses 0 and 2, so at most one
                // stays open.
                for (i in 0 until groupCount) {
                    if (i != expandedPosition) {
                        listView.collapseGroup(i)
                    }
                }
            }
        }
        // childGroupPosition indexes the outer group's children; an entry with no children of its
        // own is a leaf and starts practice at once. Returning false still lets the list run its
        // default expand or collapse.
        listView.setOnGroupClickListener { clickedParent, v, childGroupPosition, id ->
            val bankMoList = data[groupPosition].children[childGroupPosition].children
            if (bankMoList.isNullOrEmpty()) {
                jumpBank(data[groupPosition].children[childGroupPosition])
            }
            SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(
                clickedParent,
                v,
                childGroupPosition
            )
            false
        }
        // Returning true marks the click as handled after practice starts for the tapped
        // grandchild.
        listView.setOnChildClickListener { clickedParent, v, childGroupPosition, childItemPosition, id ->
            jumpBank(data[groupPosition].children[childGroupPosition].children[childItemPosition])
            SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(
                clickedParent,
                v,
                childGroupPosition,
                childItemPosition
            )
            true
        }
        bankChildAdapter.setListener(object : BankChildAdapter.MenuClickListener {
            override fun clickListener(v: View, bankMo: BankMo) {
                // The restart button resets progress; every other button id goes to menuJumpBank,
                // which picks the page by id.
                if (v.id == R.id.ll_restart) {
                    restartData(bankMo)
                } else {
                    menuJumpBank(v.id, bankMo)
                }
            }

        })
        return convertView
    }

    private fun restartData(bankMo: BankMo) {
        // Asks the view model to redo the chapter test by ID, then posts a sticky true on the
        // "has_active" channel.
        viewModel.redoCptTest(bankMo.ID)
        HiDataBus.with("has_active").postStickyData(true)
    }

    /**
     * 练题跳转
     */
    private fun jumpBank(bankMo: BankMo) {
        val bundle = Bundle()
        // The global load type is set before the route starts, and the last study is saved with
        // the same name, ID and total sent in the bundle.
        AppConfig.webLoadType = WebEnum.AI_BANK_EXAM
        bundle.putInt("cptID", bankMo.ID)
        bundle.putInt("PID", bankMo.PID)
        bundle.putInt("testCount", bankMo.total)
        bundle.putString("title", bankMo.name)
        viewModel.saveLastStudy(bankMo.name, bankMo.ID, bankMo.total)
        bundle.putString("examType", "chapter_type_ai")
        HiRoute.startActivity(context, bundle, "/answer/one/data")
    }


    /**
     * 菜单项跳转
     */
    private fun menuJumpBank(pointId: Int, bankMo: BankMo) {
        val bundle = Bundle()
        // The evaluation button sends only cptID. Other buttons send cptID, PID, testCount and
        // title, and their load type is chosen by id: for example ll_collect gives
        // CHAPTER_COLLECT, and any unlisted id falls to DEFAULT.
        when (pointId) {
            R.id.ll_evaluation -> {
                AppConfig.webLoadType = WebEnum.CHAPTER_EVALUATION
                bundle.putInt("cptID", bankMo.ID)
            }
            else -> {
                bundle.putInt("cptID", bankMo.ID)
                bundle.putInt("PID", bankMo.PID)
                bundle.putInt("testCount", bankMo.total)
                bundle.putString("title", bankMo.name)
                AppConfig.webLoadType = when (pointId) {
                    R.id.ll_error_test -> {
                        WebEnum.CHAPTER_ERROR
                    }
                    R.id.ll_collect -> {
                        WebEnum.CHAPTER_COLLECT
                    }
                    R.id.ll_notes -> {
                        WebEnum.CHAPTER_NOTE
                    }
                    else -> {
                        WebEnum.DEFAULT
                    }
                }
            }
        }
        // Runs for every menu route, including evaluation, so the last study record is updated
        // whichever page opens.
        viewModel.saveLastStudy(bankMo.name, bankMo.ID, bankMo.total)
        HiRoute.startActivity(context, bundle, "/base/web")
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
     * Fields stay null if the inflated layout lacks the ids, which is why the binding code uses
     * safe calls.
     */
    inner class GroupHolder {
        var name: TextView? = null
        var location: ImageView? = null

        constructor(view: View) {
            name = view.findViewById(R.id.tv_name)
            location = view.findViewById(R.id.iv_location)
        }
    }
}
