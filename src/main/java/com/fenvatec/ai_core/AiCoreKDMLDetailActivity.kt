/*
 * Shows a swipeable pager of knowledge-point cards, one per ID passed in the intent, and fills
 * each card from the view model as the user pages. initView turns the ID list into placeholder
 * Content entries and attaches the adapter and a page callback. Each page change updates
 * currIndex, refreshes the bottom previous/next controls, and requests the selected card plus any
 * neighbour whose text is still empty. getCurrentPointCardInfo copies the first returned content
 * into the shared list entry and rebinds that page. The click handlers read the same currIndex and
 * knowPointContentList, and the exam-practice button forwards the current card's idArr to another
 * route.
 */
package com.fenvatec.ai_core

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.qiyukf.nim.highavailable.LogUtils
import com.fenvatec.ai_core.adapter.KDMLDetailAdapter
import com.fenvatec.ai_core.api.AICoreModel
import com.fenvatec.ai_core.bean.AiCardDetailBean
import com.fenvatec.biz_ai_core.R
import com.fenvatec.biz_ai_core.databinding.ActivityAiCoreKdmlDetailBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.other.ImageDialogFragment
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.ToastUtils
import com.zackratos.ultimatebarx.library.UltimateBarX

/**
 *@description： 知识点类目详情
 *
 */
@Route(path = "/core/ai/kdml/home/detail")
class AiCoreKDMLDetailActivity : HiBaseActivity<ActivityAiCoreKdmlDetailBinding>() {
    override fun initViewBinding(mInflater: LayoutInflater): ActivityAiCoreKdmlDetailBinding =
        ActivityAiCoreKdmlDetailBinding.inflate(mInflater)

    private val viewModel: AICoreModel by viewModels()
    /**
     * Read once when the activity is constructed; its appEName goes to the adapter and to every
     * card request.
     */
    private val userInfo = UserManager.getInstance().userInfo

    //当前考点的position
    private var currIndex = 0
    /**
     * Holds one entry per intent ID, in intent order, and entries are filled in place; an empty
     * knowPointText marks a card whose details have not been loaded yet.
     */
    private val knowPointContentList = mutableListOf<AiCardDetailBean.Content>()
    /**
     * The card the screen opens on; it is 0 when the extra is absent.
     */
    private var knowPointID = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this).transparent().applyStatusBar()
        mBinding.includeTitle.tvTitle.text = "考点卡片"
        // initView must run before initData, because upDateBottom reads the currIndex and list
        // size that initView sets.
        initView()
        initData()
        clickListener()
    }

    override fun onRestart() {
        super.onRestart()
        // When the user comes back to this screen, the current card is fetched again with
        // isCurrent true, which skips the loaded-text check so its stats are refreshed.
        getCurrentPointCardInfo(currIndex,true)
    }

    private fun initView() {
        knowPointID = intent.getIntExtra("knowPointID", 0)
        val knowPointList = intent.getIntegerArrayListExtra("knowIDCurrent") as ArrayList<Int>
        // An ID that is not in the list falls back to the first card; for example, list [7, 12,
        // 30] with ID 12 gives currIndex 1.
        currIndex = if (knowPointList.indexOf(knowPointID) == -1) 0 else knowPointList.indexOf(knowPointID)
        knowPointContentList.clear()
        // Each entry starts with only its ID set, so the pager can show every page before any
        // detail has arrived.
        knowPointList.forEach {
            AiCardDetailBean().Content().also { content ->
                content.knowPointID = it
                knowPointContentList.add(content)
            }
        }
        mBinding.includeTitle.tvTitle.text = "考点卡片"
        // ViewPager2 holds its pages in an inner RecyclerView at child 0, and overscroll is turned
        // off there.
        val mRv = mBinding.vpDesc.getChildAt(0) as RecyclerView
        mRv.overScrollMode = View.OVER_SCROLL_NEVER
        // A tapped image opens a dialog showing just that one URL.
        mBinding.vpDesc.adapter = KDMLDetailAdapter(userInfo.appEName, knowPointContentList) { url ->
            ImageDialogFragment.create(arrayListOf(url), 0).show(supportFragmentManager, "image_dialog")
        }
        mBinding.vpDesc.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currIndex = position
                LogUtils.e("test", "当前position = $currIndex")
                upDateBottom()
                // 调用api
                getCurrentPointCardInfo(currIndex)
                // 提前加载下一个
                if (currIndex + 1 < knowPointContentList.size && TextUtils.isEmpty(knowPointContentList[currIndex + 1].knowPointText)) {
                    getCurrentPointCardInfo(currIndex + 1)
                }
                if (currIndex - 1 >= 0 && TextUtils.isEmpty(knowPointContentList[currIndex - 1].knowPointText)) {
                    getCurrentPointCardInfo(currIndex - 1)
                }
            }
        })
        // Jumps without animation, so the pager does not scroll visibly through the earlier pages.
        mBinding.vpDesc.setCurrentItem(currIndex, false)
    }

    /**
     *
     * isCurrent true为 当前请求最新数据 false为定位相应考点的加载数据
     */
    private fun getCurrentPointCardInfo(index: Int, isCurrent: Boolean = false) {
        // With isCurrent true the card is always fetched; otherwise a request is made only when
        // its text is empty, and a loaded card is just rebound.
        if (isCurrent) {
            viewModel.getPointCardInfo(
                userInfo.appEName,
                knowPointContentList[index].knowPointID
            ).observe(this) {
                // Only the first content element is used, and an empty response leaves the entry
                // unchanged.
                if (it.content.size > 0) {
                    val contentBean = it.content[0]
                    knowPointContentList[index].run {
                        // Clearing idArr first keeps repeated fetches of the same card from
                        // stacking duplicate question IDs.
                        idArr.clear()
                        idArr.addAll(it.idArr)
                        lastStudyTestID = it.lastStudyTestID
                        knowPointText = contentBean.knowPointText
                        knowPoint = contentBean.knowPoint
                        proficiency = contentBean.proficiency
                        testCount = contentBean.testCount
                        graspStatus = contentBean.graspStatus
                        sourcePath = contentBean.sourcePath
                    }
                    // Only the page at this index is rebound, not the whole adapter.
                    mBinding.vpDesc.adapter?.notifyItemChanged(index)
                }
            }
        } else {
            // 先判断是否listknowledge是否值为空
            if (TextUtils.isEmpty(knowPointContentList[index].knowPointText)) {
                viewModel.getPointCardInfo(
                    userInfo.appEName,
                    knowPointContentList[index].knowPointID
                ).observe(this) {
                    if (it.content.size > 0) {
                        val contentBean = it.content[0]
                        knowPointContentList[index].run {
                            idArr.clear()
                            idArr.addAll(it.idArr)
                            lastStudyTestID = it.lastStudyTestID
                            knowPointText = contentBean.knowPointText
                            knowPoint = contentBean.knowPoint
                            proficiency = contentBean.proficiency
                            testCount = contentBean.testCount
                            graspStatus = contentBean.graspStatus
                            sourcePath = contentBean.sourcePath
                        }
                        mBinding.vpDesc.adapter?.notifyItemChanged(index)
                    }
                }
            } else {
                // The card is already loaded, so it is only redrawn.
                mBinding.vpDesc.adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * 刷新底部状态
     */
    private fun upDateBottom() {

        // The left control is greyed out on the first page.
        if (currIndex == 0) {
            mBinding.ivLeft.background = HiRes.getDrawable(R.mipmap.ic_first_unenable)
            mBinding.tvLeftName.setTextColor(HiRes.getColor(R.color.color_999))
        } else {
            mBinding.ivLeft.background = HiRes.getDrawable(R.mipmap.last)
            mBinding.tvLeftName.setTextColor(HiRes.getColor(R.color.color_333))
        }
        // The right control is greyed out on the last page; with a single card, both sides are
        // greyed out because 0 equals size minus 1.
        if (currIndex == knowPointContentList.size - 1) {
            mBinding.ivVideo.background = HiRes.getDrawable(R.mipmap.next_not_clickable)
            mBinding.tvVideo.setTextColor(HiRes.getColor(R.color.color_999))
        } else {
            mBinding.ivVideo.background = HiRes.getDrawable(R.mipmap.next)
            mBinding.tvVideo.setTextColor(HiRes.getColor(R.color.color_333))
        }
    }

    private fun initData() {
        upDateBottom()
    }

    private fun clickListener() {
        mBinding.includeTitle.tvAiMainBack.setOnClickListener {
            finish()
        }
        mBinding.llLeft.setOnClickListener {
            if (currIndex != 0) {
                // Setting currentItem triggers onPageSelected, which updates currIndex and loads
                // the new card.
                mBinding.vpDesc.currentItem = currIndex - 1
            }
        }
        mBinding.llRight.setOnClickListener {
            if (currIndex != knowPointContentList.size - 1) {
                mBinding.vpDesc.currentItem = currIndex + 1
            }
        }
        mBinding.llExamPr.setOnClickListener {
            // Each entry in the current card's question list is stamped with the card's ID before
            // the list is passed on.
            val knowPointID = knowPointContentList[currIndex].knowPointID
            val IDArrBetList = knowPointContentList[currIndex].idArr
            IDArrBetList.forEach {
                it.knowPointID = knowPointID
            }
            LogUtils.e("test", "当前考点id = $knowPointID,对应的题目数量：${IDArrBetList.size}")
            // The list is sent as a serialized array under "IDArr"; an empty list shows a toast
            // instead of opening the practice screen.
            if (IDArrBetList.size > 0) {
                val mBundleTemp = Bundle()
                mBundleTemp.putSerializable("IDArr", IDArrBetList.toTypedArray())
                HiRoute.startActivity(this@AiCoreKDMLDetailActivity, mBundleTemp, "/core/ai/stlx/home")
            } else {
                ToastUtils.center("暂无相应试题")
            }
        }
    }
}
