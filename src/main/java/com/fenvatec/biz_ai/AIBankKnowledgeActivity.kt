/*
 * Shows one expandable menu list that holds either question-bank menus or knowledge-point menus,
 * and swaps the list's adapter when the radio group changes tab. The title passed in through the
 * route picks the starting tab. initData loads that tab's list through KnowledgeBankModel and
 * shows a wait dialog until the LiveData delivers. A tab's list is fetched on switch only while it
 * is empty, and a "has_active" bus event reloads the current tab. While AppConfig.hasNotFirstLook
 * is false, picking the knowledge tab sends the user to the guide screen instead. Clicking a
 * knowledge item records it as last studied and opens its detail page.
 */
package com.fenvatec.biz_ai

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_ai.adapter.BankMenuAdapter
import com.fenvatec.biz_ai.adapter.KnowledgeMenuAdapter
import com.fenvatec.biz_ai.api.BankMo
import com.fenvatec.biz_ai.api.KnowledgeBankModel
import com.fenvatec.biz_ai.api.KnowledgeMo
import com.fenvatec.biz_ai.databinding.AIBankKnowledgeActivityBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.KnowledgeEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

@Route(path = "/ai/bank_knowledge")
class AIBankKnowledgeActivity : HiBaseActivity<AIBankKnowledgeActivityBinding>() {
    /**
     * HiRoute.inject fills this from the "title" extra; it must be set before onCreate compares
     * it, because reading an unset lateinit throws.
     */
    lateinit var title: String

    private val viewModel: KnowledgeBankModel by viewModels()
    /**
     * knowledgeAdapter holds this same list, so it is refilled in place rather than replaced.
     */
    internal val knowledges: MutableList<KnowledgeMo> = mutableListOf()
    private val banks: MutableList<BankMo> = mutableListOf()
    lateinit var knowledgeAdapter: KnowledgeMenuAdapter
    private lateinit var bankAdapter: BankMenuAdapter
    /**
     * Radio id of the tab on screen; when an unavailable tab is picked, the group falls back to
     * this id.
     */
    private var initCheckId = 0//初始选中

    override fun initViewBinding(inflater: LayoutInflater): AIBankKnowledgeActivityBinding =
        AIBankKnowledgeActivityBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the title comparison below reads title.
        HiRoute.inject(this)
        bankAdapter = BankMenuAdapter(this, banks, viewModel)
        knowledgeAdapter = KnowledgeMenuAdapter(this, knowledges)
        // Only an exact match with the bank title starts on the bank tab; any other title starts
        // on the knowledge tab.
        initCheckId = if (TextUtils.equals(title, "智能题库")) {
            R.id.rbt_bank
        } else {
            R.id.rbt_knowledge
        }


        //收到 has_active 时重新加载数据
        HiDataBus.with<Boolean>("has_active")
            .observerSticky(this, true) { initData() }
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        mBinding.tbBar.setTitle(title)
        // This check runs before the listener is attached, so the starting tab triggers no load or
        // tracking here; initData does the first load.
        mBinding.rgNav.check(initCheckId)
        mBinding.rgNav.setOnCheckedChangeListener { radioGroup, id ->
            if (id == R.id.rbt_bank) {
                initCheckId = R.id.rbt_bank
                mBinding.menuParent.setAdapter(bankAdapter)
                mBinding.tbBar.setTitle("智能题库")
                if (banks.isEmpty()) {
                    WaitDialog.show("")
                    getBankData()
                }
            } else if (id == R.id.rbt_knowledge) {
                // When the flag is false, it is set once, the guide opens with this tab's label as
                // its title, and this screen finishes; the guide later reopens this route with
                // that title.
                if (AppConfig.hasNotFirstLook) {
                    mBinding.tbBar.setTitle("考点速记")
                    initCheckId = R.id.rbt_knowledge
                    mBinding.menuParent.setAdapter(knowledgeAdapter)
                    if (knowledges.isEmpty()) {
                        WaitDialog.show("")
                        getKnowledgeData()
                    }
                } else {
                    AppConfig.hasNotFirstLook = true
                    val bundle = Bundle().apply {
                        putString("title", mBinding.rbtKnowledge.text.toString())
                    }
                    HiRoute.startActivity(this,
                        bundle,
                        "/ai/knowledge_guide")
                    finish()
                }
            } else if (id == R.id.rbt_exam_point) {
                ToastUtils.center("敬请期待")
                // Re-checking fires this listener again for the earlier tab, which refetches only
                // if its list is still empty.
                mBinding.rgNav.check(initCheckId)
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id)
        }

        mBinding.menuParent.run {
            setAdapter(if (initCheckId == R.id.rbt_bank) bankAdapter else knowledgeAdapter)
            // Keeps one group open at a time by collapsing every other group when one expands.
            setOnGroupExpandListener { groupPosition: Int ->
                val counts: Int = mBinding.menuParent.expandableListAdapter.groupCount
                if (counts >= 0) {
                    for (i in 0..counts) {
                        if (i != groupPosition) {
                            this.collapseGroup(i)
                        }
                    }
                }
            }
        }
    }

    private fun initData() {
        WaitDialog.show("")
        if (initCheckId == R.id.rbt_bank) {
            getBankData()
        } else if (initCheckId == R.id.rbt_knowledge) {
            getKnowledgeData()
        }
    }

    private fun clickListener() {
        knowledgeAdapter.setOnClickListener(object : KnowledgeMenuAdapter.IDClickListener {
            override fun idClickListener(parentName: String, pCptID: Int, knowledgeMo: KnowledgeMo) {
                // Stores this item and its parent id as the last studied entry, with the same 2
                // that getKnowledgeData passes to getTestCptLastStudy.
                viewModel.saveTestCptLastStudy(2, pCptID, knowledgeMo.ID)
                val bundle = Bundle().apply {
                    putInt("knobId", knowledgeMo.ID)
                    putString("title", knowledgeMo.name)
                    putString("parentName", parentName)
                    putSerializable("knowType", KnowledgeEnum.KNOWLEDGE)
                }
                HiRoute.startActivity(this@AIBankKnowledgeActivity,
                    bundle,
                    "/ai/knowledge_desc")
            }
        })
    }

    private fun getBankData() {
        viewModel.bankMenu().observe(this) { ki ->
            banks.run {
                // Clearing before addAll makes each delivery replace the list instead of appending
                // to it.
                clear()
                addAll(ki)
                WaitDialog.dismiss()
                bankAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun getKnowledgeData() {
        // The last-studied record is fetched first and handed to knowledgeMenu, so the menu is
        // requested only after that record arrives.
        viewModel.getTestCptLastStudy(2).observe(this) { lastData ->
            viewModel.knowledgeMenu(lastData).observe(this) { ki ->
                knowledges.run {
                    clear()
                    addAll(ki)
                    WaitDialog.dismiss()
                    knowledgeAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts a sticky true on "has_home_active" so an observer of that key can react after this
        // screen closes.
        HiDataBus.with<Boolean>("has_home_active").postStickyData(true)
    }
}
