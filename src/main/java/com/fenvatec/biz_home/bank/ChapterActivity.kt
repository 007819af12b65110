/*
 * Lists chapter nodes for the exam mode held in AppConfig.webLoadType, loading them through
 * HomeModel and showing them with ChapterChildAdapter over one shared mutable list. onCreate
 * subscribes to the "has_active" bus event, which reloads data. It then builds the view, loads the
 * list and attaches the click handler, in that order. A tapped row records last-study info and
 * routes to the answer screen with the node's id, VIP flag, title and exam type. Going back resets
 * the mode to DEFAULT and posts a sticky "has_home_active" flag.
 */
package com.fenvatec.biz_home.bank

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.Node
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.adapter.ChapterChildAdapter
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ChapterActivityBinding
import com.fenvatec.lib_common.util.HiDataBus

@Route(path = "/main/chapter")
class ChapterActivity : HiBaseActivity<ChapterActivityBinding>() {

    private val viewModel: HomeModel by viewModels()
    private var lastMenu = -1
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private val childData = mutableListOf<Node>()

    override fun initViewBinding(inflater: LayoutInflater): ChapterActivityBinding {
        return ChapterActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each "has_active" event reloads the list, in addition to the direct initData call below.
        HiDataBus.with("has_active").observerSticky(this, true) {
            initData()
        }

        initView()
        initData()
        // Must run after initView, because it casts the adapter installed there.
        clickListener()
    }

    private fun initView() {

        when (AppConfig.webLoadType) {
            WebEnum.MOCK_EXAM -> "模拟试题".let { mBinding.tbBar.setTitle(it) }
            WebEnum.LNZT_EXAM -> "历年金题".let { mBinding.tbBar.setTitle(it) }
            else -> Log.e(TAG, "WebEnum error")
        }

        mBinding.childList.layoutManager = LinearLayoutManager(this)
        mBinding.childList.adapter = ChapterChildAdapter(this, childData)
    }

    private fun initData() {
        // Dismissed in upMenuData once the nodes arrive.
        WaitDialog.show("")
        when(AppConfig.webLoadType){
            WebEnum.LNZT_EXAM -> {
                // Historical mode first reads the last-study record stored under type 3, then
                // passes it to lnztMenuList. Each emission of the outer data adds another inner
                // observer.
                val testCptResp = viewModel.getTestCptLastStudy(3)
                testCptResp.observe(this) {
                    viewModel.lnztMenuList(it).observe(this) { nodes -> upMenuData(nodes) }
                }
            }
            WebEnum.MOCK_EXAM -> {
                viewModel.simulateList().observe(this) {
                    upMenuData(it)
                }
            }
            else -> Log.e(TAG, "WebEnum error")
        }
    }

    /**
     * Replaces the whole contents and redraws every row; mutating in place keeps the adapter's
     * list reference valid.
     */
    fun upMenuData(nodes: List<Node>) {
        childData.clear()
        childData.addAll(nodes)
        WaitDialog.dismiss()
        mBinding.childList.adapter?.notifyDataSetChanged()

    }

    private fun clickListener() {

        (mBinding.childList.adapter as ChapterChildAdapter).setListener { position ->
            val childBean = childData[position]
            viewModel.saveLastStudy(
                if (AppConfig.webLoadType == WebEnum.LNZT_EXAM) 1 else 2,
                childBean.name,childBean.id,childBean.testNum)
            if (AppConfig.webLoadType == WebEnum.LNZT_EXAM) {
                // Stores the chapter id under type 3, the same key initData reads back.
                viewModel.saveTestCptLastStudy(3, childBean.id)
            }

            val bundle = Bundle()
            bundle.putInt("cptID", childBean.id)
            bundle.putInt("isVip", childBean.isVip)
            bundle.putString("title", childBean.name)

            if (AppConfig.webLoadType == WebEnum.LNZT_EXAM) {
                bundle.putString("examType", "lnzt")
            } else {
                bundle.putString("examType", "mnst")
            }

            HiRoute.startActivity(this, bundle, "/answer/one/data")
        }
    }

    override fun onBackPressed() {
        // Resetting the global mode keeps the next screen from inheriting this exam type.
        HiDataBus.with("has_home_active").postStickyData(true)
        AppConfig.webLoadType = WebEnum.DEFAULT
        super.onBackPressed()
    }
}
