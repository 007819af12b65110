/*
 * Shows the exam-point directory. It loads a point-card list for the current user's appEName,
 * shows studied and grasped counts, and lists the points filtered by two dropdowns, one on
 * proficiency and one on grasp status. initData fills the full lists, setKnowPointCurent builds
 * from them the filtered lists that the adapter reads, and each dropdown option changes proStatus
 * or graspStatus and filters again from the full lists. isProZK and isGraspZK record which
 * dropdown is open, and updateViewDGYQ and updateViewKDSLD redraw each dropdown and the shared
 * overlay from those flags.
 */
package com.fenvatec.ai_core

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.fenvatec.ai_core.adapter.KDMLAdapter
import com.fenvatec.ai_core.api.AICoreModel
import com.fenvatec.ai_core.bean.AiCardListBean
import com.fenvatec.biz_ai_core.R
import com.fenvatec.biz_ai_core.databinding.ActivityAiCoreKdmlBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import com.zackratos.ultimatebarx.library.UltimateBarX
import java.io.Serializable

@Route(path = "/core/ai/kdml/home")
class AiCoreKDMLActivity : HiBaseActivity<ActivityAiCoreKdmlBinding>() {
    private val viewModel by viewModels<AICoreModel>()
    /**
     * True while the proficiency dropdown is open. Every click handler that opens one dropdown
     * sets the other flag false, so after any handler at most one of the two flags is true.
     */
    private var isProZK = false
    /**
     * True while the grasp dropdown is open; it is the counterpart of isProZK under the same
     * one-open-at-a-time rule.
     */
    private var isGraspZK = false
    /**
     * Read once when the activity is built; its appEName keys both the list request and the card
     * request.
     */
    private val userInfo = UserManager.getInstance().userInfo

    /**
     * 掌握程度(0：全部 1：了解 2：熟悉 3：掌握)
     */
    private var proStatus = 0

    /**
     * 学习状态(0：全部 1：未学习 2：未掌握 3：已掌握)
     */
    private var graspStatus = 0
    /**
     * Unfiltered points from the latest response. Every filter change works from this list, so a
     * new choice never narrows a list that was already narrowed.
     */
    private val knowPointCountAll = ArrayList<AiCardListBean.KnowPointList>() //所有列表
    /**
     * Filtered points behind the adapter. Row positions index into this list, so it is cleared and
     * refilled in place and never reassigned.
     */
    private val knowPointCountCurrent = ArrayList<AiCardListBean.KnowPointList>() //当前列表
    /**
     * IDs from the response's knowID field; they are used as the current IDs only when both
     * filters are 0.
     */
    private val knowIDAll = ArrayList<Int>()
    /**
     * IDs of the filtered points in row order; the detail page receives them.
     */
    private val knowIDCurrent = ArrayList<Int>()
    /**
     * Taken from the kdkp_enter extra and false when absent; it decides which page a row tap
     * opens.
     */
    private var isKdkpEnter = false
    override fun initViewBinding(inflater: LayoutInflater): ActivityAiCoreKdmlBinding {
        return ActivityAiCoreKdmlBinding.inflate(inflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this).transparent().applyStatusBar()
        mBinding!!.includeTitle.tvTitle.text = "考点目录"
        isKdkpEnter = intent.getBooleanExtra("kdkp_enter", false)
        // initView runs before initData because setKnowPointCurent dereferences rvKdml's adapter
        // with !!, so the adapter must be attached before any data can arrive.
        initView()
        initData()
        clickListener()
    }

    /**
     * Reloads the counts and the list and closes both dropdowns and the overlay. proStatus and
     * graspStatus keep their values, so the reloaded data is filtered with the same choices.
     */
    override fun onRestart() {
        super.onRestart()
        initData()
        isProZK = false
        isGraspZK = false
        mBinding!!.cLayoutAiKdsldSld.visibility = View.GONE
        mBinding!!.llKdsld.visibility = View.GONE
        mBinding!!.llDgyq.visibility = View.GONE
    }

    private fun initView() {
        val adapter = KDMLAdapter(this, knowPointCountCurrent)
        // position refers to knowPointCountCurrent, the filtered list, not to the full list.
        adapter.setListener { position ->
            if (isKdkpEnter) {
                val knowPointList = knowPointCountCurrent[position]
                val params = Bundle()
                params.putInt("knowPointID", knowPointList.knowPointID)
                // The detail page gets the whole filtered ID list together with the chosen point.
                params.putIntegerArrayList("knowIDCurrent", knowIDCurrent)
                HiRoute.startActivity(this@AiCoreKDMLActivity, params, "/core/ai/kdml/home/detail")
            } else {
                val knowPointID = knowPointCountCurrent[position].knowPointID
                val pointCardInfo = viewModel.getPointCardInfo(userInfo.appEName, knowPointID)
                pointCardInfo.observe(this@AiCoreKDMLActivity) { aiCardDetailBean ->
                    if (aiCardDetailBean.content.size > 0) {
                        val idArr = aiCardDetailBean.idArr
                        //额外设置每个试题所属考点的id
                        for (i in idArr) {
                            i.knowPointID = knowPointID
                        }
                        if (idArr.size > 0) {
                            val param = Bundle()
                            // The list becomes an array so it can travel in the Bundle as one
                            // Serializable extra under IDArr.
                            param.putSerializable("IDArr", idArr.toTypedArray() as Serializable)
                            HiRoute.startActivity(
                                this@AiCoreKDMLActivity,
                                param,
                                "/core/ai/stlx/home"
                            )
                        } else {
                            ToastUtils.center("暂无相应试题")
                        }
                    }
                }
            }
        }
        mBinding!!.rvKdml.setAdapter(adapter)
    }

    private fun initData() {
        val pointCardList = viewModel.getPointCardList(userInfo.appEName)
        // Each response replaces the full lists and filters them with the current proStatus and
        // graspStatus, so a reload keeps the user's choice.
        pointCardList.observe(this@AiCoreKDMLActivity) { aiCardListBean ->
            //已学习/总数
            val studyKnowCount = SpanTool.getBuilder("")
                .append(aiCardListBean.studyKnowCount.toString() + "")
                .setForegroundColor(HiRes.getColor(R.color.color_5bb))
                .append("/" + aiCardListBean.knowPointCount)
                .create()
            //已掌握/总数
            val graspKnowCount = SpanTool.getBuilder("")
                .append(aiCardListBean.graspKnowCount.toString() + "")
                .setForegroundColor(HiRes.getColor(R.color.color_05d))
                .append("/" + aiCardListBean.knowPointCount)
                .create()
            // The colour call comes right after the count segment and before the "/total" segment.
            // With studyKnowCount 3 and knowPointCount 10 the text reads 3/10.
            mBinding!!.tvKdmlYxkdNum.text = studyKnowCount
            mBinding!!.tvKdmlZwkdNum.text = graspKnowCount
            knowPointCountAll.clear()
            knowPointCountAll.addAll(aiCardListBean.knowPointList)
            knowIDAll.clear()
            knowIDAll.addAll(aiCardListBean.knowID)
            // knowPointList is passed here; it holds the same items just copied into
            // knowPointCountAll.
            setKnowPointCurent(aiCardListBean.knowPointList, aiCardListBean.knowID)
        }
    }

    private fun clickListener() {
        mBinding!!.includeTitle.tvAiMainBack.setOnClickListener {
            finish()
        }
        // Toggles the proficiency dropdown and closes the grasp one. updateViewKDSLD runs last and
        // sees isProZK true, so it keeps the shared overlay visible instead of hiding it.
        mBinding!!.tvDgyqProficiency.setOnClickListener {
            isProZK = !isProZK
            updateViewDGYQ()

            isGraspZK = false
            updateViewKDSLD()
        }
        // Each option sets the filter value, closes its dropdown, relabels the button and filters
        // again from the full list. The other filter value is untouched, so the two filters
        // combine. updateViewDGYQ then restores the collapsed arrow and hides the overlay, because
        // the grasp dropdown is already closed.
        mBinding!!.tvDgyq0.setOnClickListener {
            proStatus = 0
            isProZK = false
            mBinding!!.llDgyq.visibility = View.GONE
            mBinding!!.tvDgyqProficiency.text = "全部"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewDGYQ()
        }
        mBinding!!.tvDgyq1.setOnClickListener {
            proStatus = 1
            isProZK = false
            mBinding!!.llDgyq.visibility = View.GONE
            mBinding!!.tvDgyqProficiency.text = "了解"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewDGYQ()
        }
        mBinding!!.tvDgyq2.setOnClickListener {
            proStatus = 2
            isProZK = false
            mBinding!!.llDgyq.visibility = View.GONE
            mBinding!!.tvDgyqProficiency.text = "熟悉"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewDGYQ()
        }
        mBinding!!.tvDgyq3.setOnClickListener {
            proStatus = 3
            isProZK = false
            mBinding!!.llDgyq.visibility = View.GONE
            mBinding!!.tvDgyqProficiency.text = "掌握"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewDGYQ()
        }
        // Mirrors the proficiency toggle. updateViewDGYQ runs last and keeps the overlay visible
        // because isGraspZK is true.
        mBinding!!.tvKdsldProficiency.setOnClickListener {
            isGraspZK = !isGraspZK
            updateViewKDSLD()

            isProZK = false
            updateViewDGYQ()
        }
        // The grasp options mirror the proficiency options but write graspStatus and update the
        // grasp dropdown.
        mBinding!!.tvKdsld0.setOnClickListener {
            graspStatus = 0
            isGraspZK = false
            mBinding!!.llKdsld.visibility = View.GONE
            mBinding!!.tvKdsldProficiency.text = "全部"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewKDSLD()
        }
        mBinding!!.tvKdsld1.setOnClickListener {
            graspStatus = 1
            isGraspZK = false
            mBinding!!.llKdsld.visibility = View.GONE
            mBinding!!.tvKdsldProficiency.text = "未学习"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewKDSLD()
        }
        mBinding!!.tvKdsld2.setOnClickListener {
            graspStatus = 2
            isGraspZK = false
            mBinding!!.llKdsld.visibility = View.GONE
            mBinding!!.tvKdsldProficiency.text = "未掌握"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewKDSLD()
        }
        mBinding!!.tvKdsld3.setOnClickListener {
            graspStatus = 3
            isGraspZK = false
            mBinding!!.llKdsld.visibility = View.GONE
            mBinding!!.tvKdsldProficiency.text = "已掌握"
            setKnowPointCurent(knowPointCountAll, knowIDAll)
            updateViewKDSLD()
        }
        // Closes both dropdowns and hides the overlay; neither filter value changes.
        mBinding!!.cLayoutAiKdsldSld.setOnClickListener {
            mBinding!!.cLayoutAiKdsldSld.visibility = View.GONE

            isGraspZK = false
            isProZK = false
            updateViewKDSLD()
            updateViewDGYQ()
        }
    }

    /**
     * 设置当前筛选的考点
     */
    private fun setKnowPointCurent(
        allKnowList: List<AiCardListBean.KnowPointList>,
        currKnowIDs: List<Int>
    ) {
        // A value of 0 in either filter puts no limit on that field, and nonzero values must match
        // exactly, with both conditions holding. Example: proStatus 2 with graspStatus 0 keeps
        // points of proficiency 2 whatever their grasp status, while proStatus 2 with graspStatus
        // 3 keeps only points that match both.
        knowPointCountCurrent.clear()
        knowIDCurrent.clear()
        if (proStatus == 0 && graspStatus == 0) {
            knowPointCountCurrent.addAll(allKnowList)
            // Only this branch copies IDs from currKnowIDs. The filtered branches take knowPointID
            // from each kept item, so the IDs follow the order of allKnowList.
            knowIDCurrent.addAll(currKnowIDs)
        } else {
            for (i in allKnowList) {
                if (proStatus == 0 || graspStatus == 0) {
                    if (proStatus == 0) {
                        if (i.graspStatus == graspStatus) {
                            knowPointCountCurrent.add(i)
                            knowIDCurrent.add(i.knowPointID)
                        }
                    } else if (graspStatus == 0) {
                        if (i.proficiency == proStatus) {
                            knowPointCountCurrent.add(i)
                            knowIDCurrent.add(i.knowPointID)
                        }
                    }
                } else if (i.proficiency == proStatus && i.graspStatus == graspStatus) {
                    knowPointCountCurrent.add(i)
                    knowIDCurrent.add(i.knowPointID)
                }
            }
        }
        // An empty result, whether from no data or from no matches, replaces the list with the
        // empty view.
        if (knowPointCountCurrent.size == 0) {
            //暂无考点，显示空
            mBinding!!.rvKdml.visibility = View.GONE
            mBinding!!.llEmptyShow.visibility = View.VISIBLE
        } else {
            mBinding!!.rvKdml.visibility = View.VISIBLE
            mBinding!!.llEmptyShow.visibility = View.GONE
        }
        // knowPointCountCurrent changed in place, so the adapter is told to redraw all rows.
        mBinding!!.rvKdml.adapter!!.notifyDataSetChanged()
    }

    /**
     * Redraws the grasp dropdown from isGraspZK. When open it shows the expanded arrow, colours
     * the option equal to graspStatus with color_5bb and the others with color_333, and shows the
     * panel and the overlay. When closed it shows the collapsed arrow and hides the panel. A
     * graspStatus outside 0..3 leaves the option colours as they were.
     */
    private fun updateViewKDSLD() {
        val sqDrawable = HiRes.getDrawable(R.mipmap.aihxyt_sq)
        val zkDrabale = HiRes.getDrawable(R.mipmap.aihxyt_zk)
        // setCompoundDrawables draws each drawable at its own bounds, so both drawables are sized
        // to their intrinsic size first; without bounds they would not appear.
        sqDrawable!!.setBounds(0, 0, sqDrawable.intrinsicWidth, sqDrawable.intrinsicHeight)
        zkDrabale!!.setBounds(0, 0, zkDrabale.intrinsicWidth, zkDrabale.intrinsicHeight)
        if (isGraspZK) {
            mBinding!!.tvKdsldProficiency.setCompoundDrawables(null, null, zkDrabale, null)
            if (graspStatus == 0) {
                mBinding!!.tvKdsld0.setTextColor(HiRes.getColor(R.color.color_5bb))
                mBinding!!.tvKdsld1.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld2.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld3.setTextColor(HiRes.getColor(R.color.color_333))
            } else if (graspStatus == 1) {
                mBinding!!.tvKdsld0.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld1.setTextColor(HiRes.getColor(R.color.color_5bb))
                mBinding!!.tvKdsld2.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld3.setTextColor(HiRes.getColor(R.color.color_333))
            } else if (graspStatus == 2) {
                mBinding!!.tvKdsld0.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld1.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld2.setTextColor(HiRes.getColor(R.color.color_5bb))
                mBinding!!.tvKdsld3.setTextColor(HiRes.getColor(R.color.color_333))
            } else if (graspStatus == 3) {
                mBinding!!.tvKdsld0.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld1.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld2.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvKdsld3.setTextColor(HiRes.getColor(R.color.color_5bb))
            }
            mBinding!!.cLayoutAiKdsldSld.visibility = View.VISIBLE
            mBinding!!.llKdsld.visibility = View.VISIBLE
        } else {
            mBinding!!.tvKdsldProficiency.setCompoundDrawables(null, null, sqDrawable, null)
            mBinding!!.llKdsld.visibility = View.GONE
            // The overlay is shared, so it stays up while the proficiency dropdown is open.
            if (isProZK) {
                mBinding!!.cLayoutAiKdsldSld.visibility = View.VISIBLE
            } else {
                mBinding!!.cLayoutAiKdsldSld.visibility = View.GONE
            }
        }
    }

    /**
     * Works like updateViewKDSLD for the proficiency dropdown, driven by isProZK and proStatus.
     */
    private fun updateViewDGYQ() {
        val sqDrawable = HiRes.getDrawable(R.mipmap.aihxyt_sq)
        val zkDrabale = HiRes.getDrawable(R.mipmap.aihxyt_zk)
        sqDrawable!!.setBounds(0, 0, sqDrawable.intrinsicWidth, sqDrawable.intrinsicHeight)
        zkDrabale!!.setBounds(0, 0, zkDrabale.intrinsicWidth, zkDrabale.intrinsicHeight)
        if (isProZK) {
            mBinding!!.tvDgyqProficiency.setCompoundDrawables(null, null, zkDrabale, null)
            if (proStatus == 0) {
                mBinding!!.tvDgyq0.setTextColor(HiRes.getColor(R.color.color_5bb))
                mBinding!!.tvDgyq1.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq2.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq3.setTextColor(HiRes.getColor(R.color.color_333))
            } else if (proStatus == 1) {
                mBinding!!.tvDgyq0.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq1.setTextColor(HiRes.getColor(R.color.color_5bb))
                mBinding!!.tvDgyq2.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq3.setTextColor(HiRes.getColor(R.color.color_333))
            } else if (proStatus == 2) {
                mBinding!!.tvDgyq0.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq1.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq2.setTextColor(HiRes.getColor(R.color.color_5bb))
                mBinding!!.tvDgyq3.setTextColor(HiRes.getColor(R.color.color_333))
            } else if (proStatus == 3) {
                mBinding!!.tvDgyq0.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq1.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq2.setTextColor(HiRes.getColor(R.color.color_333))
                mBinding!!.tvDgyq3.setTextColor(HiRes.getColor(R.color.color_5bb))
            }
            mBinding!!.cLayoutAiKdsldSld.visibility = View.VISIBLE
            mBinding!!.llDgyq.visibility = View.VISIBLE
        } else {
            mBinding!!.tvDgyqProficiency.setCompoundDrawables(null, null, sqDrawable, null)
            mBinding!!.llDgyq.visibility = View.GONE
            // Keeps the shared overlay while the grasp dropdown is open.
            if (isGraspZK) {
                mBinding!!.cLayoutAiKdsldSld.visibility = View.VISIBLE
            } else {
                mBinding!!.cLayoutAiKdsldSld.visibility = View.GONE
            }
        }
    }
}
