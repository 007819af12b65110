/*
 * Hosts a question-practice screen that pages through questions in a ViewPager. It opens either
 * with an array of question IDs (card entry) or without one (home entry, which loads every
 * question through the view model). Both paths build one AnswerPager per entry of answerModel.data
 * and keep basePagers, answerModel.data and pager positions aligned by index, then give the same
 * list to QuestionCardAdapter for the grid of question numbers. A question body is requested only
 * while its title is empty, for the opening pages and then for the selected page and its
 * neighbours. Answers are sent through updateUserReply, which reloads the summary counts, and the
 * practice/recite flag isExercise is pushed into whichever pager is current.
 */
package com.fenvatec.ai_core

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.qiyukf.nim.highavailable.LogUtils
import com.fenvatec.ai_core.adapter.QuestionCardAdapter
import com.fenvatec.ai_core.api.AICoreModel
import com.fenvatec.ai_core.bean.CardDataBean
import com.fenvatec.ai_core.bean.IDArr
import com.fenvatec.ai_core.exam_pr.AnswerModel
import com.fenvatec.ai_core.exam_pr.AnswerPager
import com.fenvatec.ai_core.exam_pr.BasePager
import com.fenvatec.ai_core.exam_pr.VpAdapter
import com.fenvatec.ai_core.view.PopupSwitchClass
import com.fenvatec.biz_ai_core.R
import com.fenvatec.biz_ai_core.databinding.ActivityAiCoreStlxBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.zackratos.ultimatebarx.library.UltimateBarX
import com.zackratos.ultimatebarx.library.bean.BarConfig

@Route(path = "/core/ai/stlx/home")
class AiCoreSTLXActivity : HiBaseActivity<ActivityAiCoreStlxBinding>() {
    /**
     * Read once when the activity is constructed; its appEName is passed to every view-model
     * request below.
     */
    private val userInfo = UserManager.getInstance().userInfo
    private val viewModel: AICoreModel by viewModels()

    //试题卡布局
    private var cardAdapter: QuestionCardAdapter? = null
    private var adapter: VpAdapter? = null
    /**
     * Zero-based position of the current page; set by page selection and by the last-studied
     * lookups, and reset to 0 on a new intent.
     */
    private var index = 0
    private lateinit var answerModel: AnswerModel
    /**
     * Question IDs in paging order, copied from the intent in card entry or from the loaded
     * details in home entry; getDataOneFirst scans it to find the last-studied question.
     */
    private val iDArr = mutableListOf<IDArr>()
    /**
     * True for practice mode, false for recite mode; a pager receives it through setModel when it
     * is selected, loaded or the mode is switched.
     */
    private var isExercise = true
    /**
     * True when the screen was opened with an ID array; it chooses which layouts show, which
     * getTestCardInfo overload runs and whether the end-of-list dialog may appear.
     */
    private var isCardEnter = false
    /**
     * One AnswerPager per entry of answerModel.data at the same index, so basePagers[i] renders
     * answerModel.data[i] and the casts to AnswerPager below hold.
     */
    private val basePagers = mutableListOf<BasePager>()
    /**
     * Recreated on every initData call, so a new intent replaces the popup instance.
     */
    private lateinit var popupSwitch: PopupSwitchClass

    //上一次的滑动状态
    private var stateChangeLast = 0

    //当前已答题数量，用于答完所有题目后的提示
    private var userAnswerCount = 0

    override fun initViewBinding(inflater: LayoutInflater): ActivityAiCoreStlxBinding {
        return ActivityAiCoreStlxBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null extra selects home entry; the extra is cast unchecked to Array<IDArr>.
        this.initData(intent?.getSerializableExtra("IDArr") as Array<IDArr>?)
        //沉浸式状态栏设置
        setStatusBarAndNavigationBar();
        // Listeners are attached here once rather than in initData, so onNewIntent does not
        // register a second page-change listener.
        clickListener()
    }

    //设置 状态栏 和 navigationBar
    private fun setStatusBarAndNavigationBar() {
        // Status and navigation bars share one config: the window fits inside the bars, both use
        // the color_5bb background, and light(true) is set.
        val operator = UltimateBarX.with(this).config(
            BarConfig.newInstance().
            fitWindow(true).
            color(HiRes.getColor(R.color.color_5bb)).
            light(true)
        )
        operator.applyStatusBar()
        operator.applyNavigationBar()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val iDArrExtra = intent.getSerializableExtra("IDArr")
        // The position is reset before reloading, so the new set starts at its first question
        // unless a last-studied match moves it.
        index=0
        initData(iDArrExtra as Array<IDArr>?)
    }

    private fun initData(curIDArr: Array<IDArr>?) {
        mBinding.apply {
            popupSwitch = PopupSwitchClass(applicationContext)
            // Rebuilt on every call; every fetch and pager below reads answerModel.data, so it
            // must exist before getAllData or getDataOneFirst run.
            answerModel = AnswerModel(this@AiCoreSTLXActivity)
            includeTitle.tvTitle.text = "AI核心押题"
            basePagers.clear()
            // In home entry the pagers and adapters are built later, inside the getAllData
            // observer.
            if (curIDArr == null) {
                isCardEnter = false
                getAllData(userInfo.appEName)
            } else {
                isCardEnter = true
                iDArr.clear()
                iDArr.addAll(curIDArr)
                val questionCardDataBeans: MutableList<CardDataBean> = mutableListOf<CardDataBean>()
                questionCardDataBeans.clear()
                //题卡对应索引
                var cardIndex = 0
                for (idItem in iDArr) {
                    // Incremented before use, so positions are 1-based: three IDs give positions
                    // 1, 2, 3 while pager indices are 0, 1, 2.
                    cardIndex++
                    val questionCardDataBean = CardDataBean().apply {
                        allTestID = idItem.allTestID
                        childTableID = idItem.childTableID
                        knowPointID = idItem.knowPointID
                        position = cardIndex
                    }
                    //首次进入赋值
                    val answerBasePager =
                        AnswerPager(this@AiCoreSTLXActivity, cardIndex, iDArr.size, questionCardDataBean)
                    questionCardDataBeans.add(questionCardDataBean)
                    basePagers.add(answerBasePager)
                }
                //首次进入载入model与题卡数据
                answerModel.data = questionCardDataBeans
                //获取当前与后一条数据
                getDataOneFirst(userInfo.appEName, 0, answerModel.data[0].knowPointID, answerModel.data[0].allTestID)
                // data[0] is read just above, so the card-entry array is expected to hold at least
                // one ID; the second question is prefetched only when it exists.
                if (answerModel.data.size > 1)
                    getDataOneFirst(userInfo.appEName, 1, answerModel.data[1].knowPointID, answerModel.data[1].allTestID)
                //获取答题卡
                getTestCardInfo(userInfo.appEName,answerModel.data[index].knowPointID)
                adapter = VpAdapter(basePagers)
                vpPager.adapter = adapter
                vpPager.currentItem = index
                //题卡部分
                cardAdapter = QuestionCardAdapter(index, answerModel.data)
                rvExamNum.adapter = cardAdapter
                // Tapping a number closes the grid and moves the pager; when the position changes,
                // onPageSelected runs its fetches.
                cardAdapter?.setListener {
                    hideMark()
                    vpPager.currentItem = it
                }
            }

            // Card entry shows the progress and card-summary layouts and hides the 考点脉络 entry;
            // home entry shows the reverse.
            if (isCardEnter) {
                cLayoutCurrentPro.visibility = View.VISIBLE
                cLayoutCardEnter.visibility = View.VISIBLE
                cLayoutHomeEnter.visibility = View.GONE
                //入口进入隐藏 考点脉络
                llKdml.visibility = View.GONE
            }else{
                cLayoutCurrentPro.visibility = View.GONE
                cLayoutCardEnter.visibility = View.GONE
                cLayoutHomeEnter.visibility = View.VISIBLE
                llKdml.visibility=View.VISIBLE
            }
        }
    }

    private fun clickListener() {
        mBinding.apply {
            includeTitle.apply {
                tvAiMainBack.setOnClickListener {
                    // The back arrow first closes the question grid if it is open, and only leaves
                    // the screen otherwise.
                    if (clCard.visibility == View.VISIBLE) hideMark() else finish()
                }
            }
            vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Requests the selected page and its neighbours when their titles are still empty,
                // then applies the current mode to the selected pager.
                override fun onPageSelected(position: Int) {
                    index = position
                    LogUtils.e("test", "当前坐标：$index,knowID = ${answerModel.data[index].knowPointID},testID = ${answerModel.data[index].allTestID}")
                    getDataOne(userInfo.appEName, index, answerModel.data[index].knowPointID, answerModel.data[index].allTestID)
                    if (index + 1 < answerModel.data.size)
                        getDataOne(userInfo.appEName, index + 1, answerModel.data[index + 1].knowPointID, answerModel.data[index + 1].allTestID)
                    if (index - 1 > 0)
                        getDataOne(userInfo.appEName, index - 1, answerModel.data[index - 1].knowPointID, answerModel.data[index - 1].allTestID)

                    (basePagers[index] as AnswerPager).setModel(isExercise)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    LogUtils.e("test", "state = $state")
                    // State 1 is SCROLL_STATE_DRAGGING, so this runs when a drag settles to idle;
                    // on the last page that is an attempt to swipe past the end.
                    if (state == ViewPager.SCROLL_STATE_IDLE && stateChangeLast == 1) {
                        if (index == answerModel.data.size - 1 && isCardEnter) {
                            // Needs the last question answered and userAnswerCount, from the
                            // latest card info, equal to the question count; with 10 questions and
                            // 9 answered the dialog stays hidden.
                            if (!TextUtils.isEmpty(answerModel.data[answerModel.data.size - 1].userAnswer) && userAnswerCount == answerModel.data.size) {
                                LogUtils.e("test", "需要显示弹窗")
                                //展示当前考点与掌握度弹窗
                                answerModel.answerCard?.let {
                                    buyHint(answerModel.answerCard.knowPoint, "${answerModel.answerCard.userRightAccuracy}%")
                                }
                            }
                        }
                    }
                    // Stored so the next callback can tell whether the scroll that just ended
                    // began as a drag.
                    stateChangeLast = state
                }
            })
            //更换模式
            llModel.setOnClickListener {
                // The same button opens the mode popup or closes it if it is already showing.
                if (popupSwitch.isShowing) hintPopupSwitch() else selectModel()
            }
            //标记
            llMark.setOnClickListener {
                markTest()
            }
            //考点脉络
            llKdml.setOnClickListener {
                HiRoute.startActivity(this@AiCoreSTLXActivity,"/core/ai/kdml/home")
            }
            //重新作答按钮
            btnAgain.setOnClickListener {
                hideMark()
            }
        }
    }

    /**
     * 首次进入获取一条数据
     *
     * @param appEName
     * @param curIndex
     * @param knowPointID
     * @param allTestID
     */
    private fun getDataOneFirst(appEName: String, curIndex: Int, knowPointID: Int, allTestID: Int) {
        // Requests only while the title is empty, so a loaded page is not fetched again; the
        // observer fills the model, refreshes this pager and applies the mode.
        if (TextUtils.isEmpty(answerModel.data[curIndex].title)) {
            viewModel.pointTestOne(appEName, knowPointID, allTestID).observe(this) {
                answerModel.upDataOne(it.key, it.testItems)
                (basePagers[curIndex] as AnswerPager).notifyDataChange()
                (basePagers[curIndex] as AnswerPager).setModel(isExercise)
                // Local counter of positions, distinct from the field this.index; a match on
                // lastStudyTestID stores its position in the field, and with no match the field
                // keeps its value.
                var index = 0
                for (list in iDArr){
                    if (list.allTestID==it.lastStudyTestID){
                        this.index = index
                    }
                    ++index
                }
                // Runs for each of the first two fetches, so the pager may be moved to the
                // last-studied question twice.
                mBinding.vpPager.currentItem = this.index
            }
        }
    }

    /**
     * 获取一条试题数据
     *
     * @param appEName
     * @param curIndex
     * @param knowPointID
     * @param allTestID
     */
    private fun getDataOne(appEName: String, curIndex: Int, knowPointID: Int, allTestID: Int) {
        // Same lazy fetch as getDataOneFirst, without moving the pager to the last-studied
        // question.
        if (TextUtils.isEmpty(answerModel.data[curIndex].title)) {
            viewModel.pointTestOne(appEName, knowPointID, allTestID).observe(this) {
                answerModel.upDataOne(it.key, it.testItems)
                (basePagers[curIndex] as AnswerPager).notifyDataChange()
                (basePagers[curIndex] as AnswerPager).setModel(isExercise)
            }
        }

    }

    /**
     * 首次进入获取所有试题基本数据
     *
     * @param appEName
     */
    private fun getAllData(appEName: String) {
        // Start time for the load-duration log below.
        val first = System.currentTimeMillis()
        viewModel.pointTestDetails(appEName).observe(this) {
            // iDArr is replaced with the IDs from the response so positions match the rebuilt
            // answerModel.data.
            iDArr.clear()
            iDArr.addAll(it.getiDArr())
            answerModel.upDataAll(it.key, it.testItems, it.getiDArr())
            val now = System.currentTimeMillis()
            LogUtils.e("test", "加载接口时间：${now - first}")
            var cardIndex = 0
            mBinding.apply {
                basePagers.clear()

                // Pagers get 1-based numbers; a match on lastStudyTestID sets the zero-based index
                // to cardIndex - 1, e.g. a match on the fourth question gives index 3, and a later
                // match overwrites an earlier one.
                for (questionCardDataBean in answerModel.data) {
                    ++cardIndex
                    val answerBasePager =
                        AnswerPager(this@AiCoreSTLXActivity, cardIndex, iDArr.size, questionCardDataBean)
                    basePagers.add(answerBasePager)
                    if (questionCardDataBean.allTestID == it.lastStudyTestID) {
                        this@AiCoreSTLXActivity.index = cardIndex - 1
                    }
                }
                LogUtils.e("test", "加载界面时间：${System.currentTimeMillis() - now}")
                adapter = VpAdapter(basePagers)
                vpPager.adapter = adapter
                // The pager opens on the last-studied question, and the card adapter is given the
                // same index.
                vpPager.currentItem = index
                //题卡数据
                cardAdapter = QuestionCardAdapter(index, answerModel.data)
                rvExamNum.adapter = cardAdapter
                cardAdapter?.setListener {
                    hideMark()
                    vpPager.currentItem = it
                }
                //加载题卡信息
                getTestCardInfo(userInfo.appEName)
            }
        }
    }

    /**
     * 获取答题卡信息
     *
     * @param appEName
     * @param knowID
     */
    private fun getTestCardInfo(appEName: String, knowID: Int) {
        // Stores the card in answerModel, which the end-of-list dialog reads, and copies
        // userAnswerCount for that check.
        viewModel.getTestCardInfo(appEName, knowID).observe(this) {
            answerModel.setUpDateCard(it)
            mBinding.apply {
                userAnswerCount = it.userAnswerCount
                // Shows the right count in large colored text followed by "/answered题" in smaller
                // text; 7 right out of 9 answered reads 答对：7/9题.
                val textCardRight = SpanTool.getBuilder("答对：").append(it.userRightCount.toString()).setSize(24).setForegroundColor(HiRes.getColor(R.color.color_FBE)).append("/${it.userAnswerCount}题").setSize(16).create()
                val textCardAll = SpanTool.getBuilder("已答：").append(it.userAnswerCount.toString()).setSize(24).setForegroundColor(HiRes.getColor(R.color.color_FBE)).append("/${it.allTestCount}题").setSize(16).create()
                tvExamCardRight.text = textCardRight
                tvExamCardAll.text = textCardAll
                if (isCardEnter) {
                    // studyProgress arrives as a string: "66.7" becomes 66, and a blank or
                    // non-numeric value becomes 0.
                    pbProgressExam.progress = it.studyProgress.trim().toDoubleOrNull()?.toInt() ?: 0
                    val textCardDQJC = SpanTool.getBuilder("当前考点：")
                        .append("${it.knowPoint}")
                        .setBold().create()
                    val textCardProficiency = SpanTool.getBuilder("掌握度：").append("${it.studyProgress}%").setSize(18).setForegroundColor(HiRes.getColor(R.color.color_FBE)).create()
                    tvExamCardDqkd.text = textCardDQJC
                    tvExamCardProficiency.text = textCardProficiency
                    // A graspStatus other than 1, 2 or 3 leaves the label's text, color and
                    // background as they were.
                    when (it.graspStatus) {
                        1 -> {
                            tvExamCardGraspStatus.text = "未学习"
                            tvExamCardGraspStatus.setTextColor(HiRes.getColor(R.color.color_999))
                            tvExamCardGraspStatus.background = HiRes.getDrawable(R.drawable.shape_graspstatus_bg1)
                        }
                        2 -> {
                            tvExamCardGraspStatus.text = "未掌握"
                            tvExamCardGraspStatus.setTextColor(HiRes.getColor(R.color.color_fc7))
                            tvExamCardGraspStatus.background = HiRes.getDrawable(R.drawable.shape_graspstatus_bg2)
                        }
                        3 -> {
                            tvExamCardGraspStatus.text = "已掌握"
                            tvExamCardGraspStatus.setTextColor(HiRes.getColor(R.color.color_05d))
                            tvExamCardGraspStatus.background = HiRes.getDrawable(R.drawable.shape_graspstatus_bg3)
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取答题卡信息
     *
     * @param appEName
     */
    private fun getTestCardInfo(appEName: String) {
        // Same counts as the card-entry overload, plus a teacher remark in home entry.
        viewModel.getTestCardInfo(appEName).observe(this) {
            answerModel.setUpDateCard(it)
            mBinding.apply {
                userAnswerCount = it.userAnswerCount
                val textCardRight = SpanTool.getBuilder("答对：").append(it.userRightCount.toString()).setSize(24).setForegroundColor(HiRes.getColor(R.color.color_FBE)).append("/${it.userAnswerCount}题").setSize(16).create()
                val textCardAll = SpanTool.getBuilder("已答：").append(it.userAnswerCount.toString()).setSize(24).setForegroundColor(HiRes.getColor(R.color.color_FBE)).append("/${it.allTestCount}题").setSize(16).create()
                tvExamCardRight.text = textCardRight
                tvExamCardAll.text = textCardAll
                // Picks the remark by accuracy band 0–59, 60–89 or 90–100; 75 selects the 60..89
                // wording. Card entry, or an accuracy outside 0..100, leaves the text unchanged.
                if (!isCardEnter && it.userRightAccuracy in 0..59)
                    tvExamHomeTeacher.text = SpanTool.getBuilder("老师点评：").append("很遗憾，您本章正确率为").append("${it.userRightAccuracy}%").setSize(18).setForegroundColor(HiRes.getColor(R.color.color_FBE)).append("，再接再厉").setSize(14).create()
                else if(!isCardEnter && it.userRightAccuracy in 60..89)
                    tvExamHomeTeacher.text = SpanTool.getBuilder("老师点评：").append("不错哦，您本章正确率为").append("${it.userRightAccuracy}%").setSize(18).setForegroundColor(HiRes.getColor(R.color.color_FBE)).append("，继续保持").setSize(14).create()
                else if (!isCardEnter && it.userRightAccuracy in 90..100)
                    tvExamHomeTeacher.text = SpanTool.getBuilder("老师点评：").append("好棒啊，您本章正确率为").append("${it.userRightAccuracy}%").setSize(18).setForegroundColor(HiRes.getColor(R.color.color_FBE)).append("，继续保持").setSize(14).create()

            }
        }
    }

    /**
     * 上传答案
     *
     * @param knowID 当前知识点ID
     * @param testID 当前题目ID
     * @param answer 答案字符串
     * @param isRight 答题结果
     */
    fun updateUserReply(knowID:Int,testID:Int,answer: String, isRight: Int) {
        // The reply carries the user's appEName, the question and knowledge-point IDs, the answer
        // text and the result flag; the counts reload only when the observer receives a value.
        viewModel.testHistory(userInfo.appEName, knowID,testID, answer, isRight).observe(this) {
            // Both entries refresh the counts after an answer is saved: card entry for its point,
            // home entry for all questions.
            if (isCardEnter) getTestCardInfo(userInfo.appEName,knowID) else getTestCardInfo(userInfo.appEName)
        }
    }

    /**
     * 标记，显示题卡
     *
     */
    private fun markTest() {
        // The grid is shown first, then its adapter gets the current index and data, so the grid
        // matches the page being viewed.
        showMark()
        cardAdapter?.setNewData(index, answerModel.data)
    }

    private fun showMark() {
        mBinding.apply {
            llPagerDetail.visibility = View.GONE
            clCard.visibility = View.VISIBLE
            // Closes the mode popup so it does not stay over the grid.
            hintPopupSwitch()
            includeTitle.tvTitle.text = "题卡"
        }
    }

    private fun hideMark() {
        mBinding.apply {
            llPagerDetail.visibility = View.VISIBLE
            clCard.visibility = View.GONE
            includeTitle.tvTitle.text = "AI核心押题"
        }
    }

    //选择模式
    private fun selectModel() {
        // A new content view is inflated on each open, and the listeners below bind to that
        // instance.
        val view = LayoutInflater.from(this).inflate(R.layout.popup_model_sel, null, false)
        popupSwitch.contentView = view
        popupSwitch.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupSwitch.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Transparent background; with isOutsideTouchable false, touches outside the popup do not
        // dismiss it.
        popupSwitch.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        popupSwitch.isOutsideTouchable = false
        // Anchored to the bottom-end of the window, 16 px in from the edge and the mode button's
        // height plus 24 px up from the bottom.
        popupSwitch.showAtLocation(mBinding.llModel, Gravity.END or Gravity.BOTTOM, 16, mBinding.llModel.height + 24)

        val mTvPractice = view.findViewById<TextView>(R.id.tv_practice)
        val mTvRecite = view.findViewById<TextView>(R.id.tv_recite)
        mTvPractice.isSelected = isExercise
        mTvRecite.isSelected = !isExercise

        mTvPractice.setOnClickListener {
            // Sets practice mode, updates both selection states, applies the mode only to the
            // current pager and closes the popup; other pagers get it when selected.
            isExercise = true
            mTvPractice.isSelected = true
            mTvRecite.isSelected = !isExercise
            (basePagers[index] as AnswerPager).setModel(isExercise)
            hintPopupSwitch()
        }
        mTvRecite.setOnClickListener {
            // Sets recite mode, mirroring the practice handler.
            isExercise = false
            mTvPractice.isSelected = false
            mTvRecite.isSelected = !isExercise
            (basePagers[index] as AnswerPager).setModel(isExercise)
            hintPopupSwitch()
        }
    }

    /**
     * 考点掌握度提示弹窗
     */
    private fun buyHint(dqkd: String, zwd: String) {
        // Shows the knowledge point and the mastery text, which the caller builds from
        // userRightAccuracy with a percent sign.
        HintDialogView.compAiCore("当前考点：$dqkd", "掌握度：$zwd")
    }

    private fun hintPopupSwitch() {
        if (popupSwitch.isShowing)
            popupSwitch.dismiss()
    }

    override fun onBackPressed() {
        // Same rule as the back arrow: close the grid first, otherwise finish.
        if (mBinding.clCard.visibility == View.VISIBLE) hideMark() else finish()
    }
}
