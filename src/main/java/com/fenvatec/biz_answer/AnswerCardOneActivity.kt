/*
 * Loads one set of exam questions for the exam type given in the intent, shows them as swipeable
 * pages, and offers a numbered grid for jumping between them. Each examType branch in initData
 * fetches data through ApiHelper, parses the JSON "data" object with Gson, and hands it to
 * AnswerModel; viewData then builds one AnswerPager per question. The field index is the shared
 * cursor for the current page, and the favourite, note and mode actions all read it. The
 * "chapter_type_ai" flow differs from the others: it also resolves video chapter names into
 * nameList before building pages, and it loads each question's details lazily as that page is
 * selected.
 */
package com.fenvatec.biz_answer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.fenvatec.biz_answer.adapter.QuestionCardAdapter
import com.fenvatec.biz_answer.api.ApiHelper
import com.fenvatec.biz_answer.entity.ExamTestBean
import com.fenvatec.biz_answer.entity.ExamTestOneBean
import com.fenvatec.biz_answer.entity.KnowLedgeBean
import com.fenvatec.biz_base.entity.Utils.initGson
import com.fenvatec.ai_core.exam_pr.BasePager
import com.fenvatec.ai_core.exam_pr.VpAdapter
import com.fenvatec.ai_core.view.PopupSwitchClass
import com.fenvatec.biz_answer.views.SlipDialog
import com.fenvatec.biz_answernew.R
import com.fenvatec.biz_answernew.databinding.ActivityAnswerCardBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ExamTestMo
import com.fenvatec.biz_base.entity.Name
import com.fenvatec.biz_base.entity.SpeakBookMo
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

@Route(path = "/answer/one/data")
class AnswerCardOneActivity : HiBaseActivity<ActivityAnswerCardBinding>() {

    /**
     * Chooses the loading branch in initData and is checked again on page changes, restart, stop
     * and destroy.
     */
    internal var examType = ""
    /**
     * Read from the intent only for the chapter, knob and past-paper branches; it stays 0 for the
     * others.
     */
    internal var cptID = 0
    /**
     * Passed to chapterTest and getChapterDetails. It is forced to 1 for "txmj" and otherwise
     * comes from judgeVip or the intent.
     */
    internal var isVip = 0
    /**
     * Result of judgeVip for the first category string; every AnswerPager receives it.
     */
    private var isVipPointData = 0
    /**
     * Position of the current question page. It indexes both basePagers and answerModel.data, so
     * the two lists must stay the same length and in the same order.
     */
    private var index = 0
    /**
     * Starting page for the error, collect and notes lists; viewData uses it in place of the
     * computed resume position.
     */
    private var selectIndex = 0
    /**
     * True for the tv_practice mode and false for tv_recite. It persists across pages, and
     * onPageSelected applies it to each newly shown page.
     */
    private var isExercise = true
    /**
     * Number of columns in the question-number grid.
     */
    private val spanCount = 5
    /**
     * Category code sent with favourite and note requests and given to each AnswerPager: "1" for
     * znst, "2" for knob, past-paper and list types, "3" for free_exam, and "4" for
     * chapter_type_ai.
     */
    private var type = "2"
    /**
     * Shown in the title bar and also used by getStringTitleNo to match video names to this
     * chapter.
     */
    var titleStr = ""

    private lateinit var answerModel: AnswerModel
    private var adapter: VpAdapter? = null
    private var cardAdapter: QuestionCardAdapter? = null
    private lateinit var popupSwitch: PopupSwitchClass
    /**
     * Read once, when the activity object is constructed, so every request here uses that user's
     * appEName and appID.
     */
    private val userInfo = UserManager.getInstance().userInfo
    /**
     * One pager per question, rebuilt in full on every viewData call.
     */
    private val basePagers: MutableList<BasePager> = ArrayList()
    /**
     * Video books from chapterList. Only the first one is used, by getVideoList(0).
     */
    private val bookMos: MutableList<SpeakBookMo> = ArrayList()
    private val viewModel by viewModels<SpeakModel>()
    /**
     * The same list instance is handed to every AnswerPager. It is filled only in the
     * chapter_type_ai flow, before viewData runs; for all other types it stays empty.
     */
    internal val nameList: MutableList<Name> = ArrayList()

    override fun initViewBinding(layoutInflater: LayoutInflater): ActivityAnswerCardBinding {
        return ActivityAnswerCardBinding.inflate(layoutInflater)
    }

    /**
     * Sets the global video player and cache managers before any pager exists. It also creates
     * answerModel and popupSwitch before initData, because the async callbacks and click handlers
     * dereference them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        answerModel = AnswerModel(this)
        popupSwitch = PopupSwitchClass(this)
        // Starts the async load. clickListener is registered right away, so its handlers guard on
        // answerModel.data.size > 0 until data arrives.
        initData()
        clickListener()
    }

    /**
     * Each branch sets type, hides the bottom bar, collection or note buttons where they don't
     * apply, and ends with viewData once the parsed data is in answerModel.
     */
    private fun initData() {
        // The "title" and "examType" extras are required: the !! throws a NullPointerException if
        // either is absent.
        titleStr = intent.getStringExtra("title")!!
        mBinding.includeTitle.tvTitle.text = titleStr
        examType = intent.getStringExtra("examType")!!

        // Chapter flow: VIP check for the first category, then for the second category, then
        // chapterTest, then the video book list, and finally getVideoList, which calls viewData.
        if (TextUtils.equals(examType, "chapter_type_ai")) {
            type = "4"
            cptID = intent.getIntExtra("cptID", 0)
            // The callbacks are nested, so each request starts only after the previous result is
            // known; chapterTest needs isVip2.
            ApiHelper.judgeVip(userInfo.appEName, "知识点") { isVip1 ->
                isVipPointData = isVip1
                ApiHelper.judgeVip(userInfo.appEName, "题库") { isVip2 ->
                    isVip = isVip2
                    ApiHelper.chapterTest(cptID, userInfo.appEName, isVip2) { result ->
                        val jsonObject = JsonParser.parseString(result).asJsonObject
                        if (jsonObject != null) {
                            val objectData = jsonObject["data"].asJsonObject
                            if (objectData != null) {
                                val examBean = initGson().fromJson<ExamTestOneBean>(objectData, ExamTestOneBean::class.java)
                                // setData2 takes the chapter-specific bean type. Per-question
                                // details are merged in later through setDataOne.
                                answerModel.setData2(examBean)
                                // viewData is not called here. If chapterList returns no books,
                                // getVideoList is never reached and no pages are built.
                                viewModel.chapterList(userInfo.appID, 1, null, null).observe(this) {
                                    bookMos.clear()
                                    // Round-trips the LiveData value through JSON to convert it
                                    // into a list of SpeakBookMo.
                                    bookMos.addAll(Gson().fromJson(Gson().toJson(it), object : TypeToken<List<SpeakBookMo>>() {}.type))
                                    WaitDialog.dismiss()
                                    if (bookMos.size > 0) {
                                        getVideoList(0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(examType, "knob_exam")) {
            // Knob flow: VIP check, then the knowledge-point content, then collection of the point
            // ids, then getTest with those ids.
            type = "2"
            cptID = intent.getIntExtra("cptID", 0)
            mBinding.llCardBottom.visibility = View.GONE
            mBinding.llCollection.visibility = View.GONE
            mBinding.llNote.visibility = View.GONE

            // The wait dialog is shown only in this branch.
            WaitDialog.show("")
            ApiHelper.judgeVip(userInfo.appEName, "知识点") { isVip1 ->
                isVipPointData = isVip1
                ApiHelper.getContent(userInfo.appEName, cptID.toString()) { result ->
                    val jsonObject = JsonParser.parseString(result).asJsonObject
                    if (jsonObject != null) {
                        val objectData = jsonObject["data"].asJsonObject
                        if (objectData != null) {
                            // Each resData item is parsed as KnowLedgeBean, and only its id is
                            // kept.
                            val resDataArray = objectData["resData"].asJsonArray
                            val knowledgePointList: MutableList<Int> = ArrayList()
                            knowledgePointList.clear()
                            if (resDataArray != null && resDataArray.size() > 0) {
                                val gson = initGson()
                                for (item in resDataArray) {
                                    val knoLBean = gson.fromJson<KnowLedgeBean>(item, KnowLedgeBean::class.java)
                                    knowledgePointList.add(knoLBean.id)
                                }
                            }
                            // The ids are sent as the list's toString form; for example, ids 12
                            // and 15 become "[12, 15]", and no ids give "[]".
                            ApiHelper.getTest(userInfo.appEName, knowledgePointList.toString()) { testResult ->
                                val jsonObject = JsonParser.parseString(testResult).asJsonObject
                                if (jsonObject != null) {
                                    val objectData = jsonObject["data"].asJsonObject
                                    if (objectData != null) {
                                        val examBean = initGson().fromJson<ExamTestMo>(objectData, ExamTestMo::class.java)
                                        answerModel.setDataAll(examBean)
                                        viewData()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (TextUtils.equals(examType, "free_exam")) {
            // Free exam needs no chapter id and no VIP check before fetching.
            type = "3"
            mBinding.llCardBottom.visibility = View.GONE
            mBinding.llCollection.visibility = View.GONE
            mBinding.llNote.visibility = View.GONE

            ApiHelper.freeExam(userInfo.appEName) { result ->
                val jsonObject = JsonParser.parseString(result).asJsonObject
                if (jsonObject != null) {
                    val objectData = jsonObject["data"].asJsonObject
                    if (objectData != null) {
                        val examBean = initGson().fromJson<ExamTestMo>(objectData, ExamTestMo::class.java)
                        answerModel.setDataAll(examBean)
                        viewData()
                    }
                }
            }
        } else if (TextUtils.equals(examType, "lnzt") || TextUtils.equals(examType, "mnst") ||
            TextUtils.equals(examType, "txmj")
        ) {
            // Past-paper style types share one loader, getPastTest, keyed by cptID.
            type = "2"
            cptID = intent.getIntExtra("cptID", 0)
            // "txmj" is always treated as VIP; "lnzt" and "mnst" take the caller's isVip extra,
            // defaulting to 0.
            isVip = if (TextUtils.equals(examType, "txmj")) {
                1
            } else {
                intent.getIntExtra("isVip", 0)
            }
            ApiHelper.judgeVip(userInfo.appEName, "知识点") { isVip1 ->
                isVipPointData = isVip1
                ApiHelper.getPastTest(userInfo.appEName, cptID) { result ->
                    val jsonObject = JsonParser.parseString(result).asJsonObject
                    if (jsonObject != null) {
                        val objectData = jsonObject["data"].asJsonObject
                        if (objectData != null) {
                            val examBean = initGson().fromJson<ExamTestMo>(objectData, ExamTestMo::class.java)
                            answerModel.setDataAll(examBean)
                            viewData()
                        }
                    }
                }
            }
        } else if (TextUtils.equals(examType, "znst")) {
            // The recommended test wraps its questions one level deeper, under data.testData.
            type = "1"
            mBinding.llCardBottom.visibility = View.GONE
            mBinding.llCollection.visibility = View.GONE
            mBinding.llNote.visibility = View.GONE

            ApiHelper.recommendTest(userInfo.appEName) { result ->
                val jsonObject = JsonParser.parseString(result).asJsonObject
                if (jsonObject != null) {
                    val objectData = jsonObject["data"].asJsonObject
                    if (objectData != null) {
                        // The questions come from data.testData, not from data itself.
                        val testBean = objectData["testData"].asJsonObject
                        if (testBean != null) {
                            val examBean = initGson().fromJson<ExamTestMo>(testBean, ExamTestMo::class.java)
                            answerModel.setDataAll(examBean)
                            viewData()
                        }
                    }
                }
            }
        } else if (TextUtils.equals(examType, "error") || TextUtils.equals(examType, "collect") ||
            TextUtils.equals(examType, "notes")
        ) {
            // Error, collect and notes lists keep the favourite and note buttons but hide the
            // bottom bar. They open at the caller's selectIndex.
            type = "2"
            mBinding.llCardBottom.visibility = View.GONE
            // Defaults to the first question when the extra is missing.
            selectIndex = intent.getIntExtra("selectIndex", 0)

            if (TextUtils.equals(examType, "error")) {
                ApiHelper.errorTestList(userInfo.appEName) { result ->
                    val jsonObject = JsonParser.parseString(result).asJsonObject
                    if (jsonObject != null) {
                        val objectData = jsonObject["data"].asJsonObject
                        if (objectData != null) {
                            val examBean = initGson().fromJson<ExamTestMo>(objectData, ExamTestMo::class.java)
                            answerModel.setDataAll(examBean)
                            viewData()
                        }
                    }
                }
            } else if (TextUtils.equals(examType, "collect")) {
                ApiHelper.testFavList(userInfo.appEName) { result ->
                    val jsonObject = JsonParser.parseString(result).asJsonObject
                    if (jsonObject != null) {
                        val objectData = jsonObject["data"].asJsonObject
                        if (objectData != null) {
                            val examBean = initGson().fromJson<ExamTestMo>(objectData, ExamTestMo::class.java)
                            // Unlike the error list, collect and notes pass examType through to
                            // setDataAll.
                            answerModel.setDataAll(examBean, examType)
                            viewData()
                        }
                    }
                }
            } else {
                ApiHelper.testNoteList(userInfo.appEName) { result ->
                    val jsonObject = JsonParser.parseString(result).asJsonObject
                    if (jsonObject != null) {
                        val objectData = jsonObject["data"].asJsonObject
                        if (objectData != null) {
                            val examBean = initGson().fromJson<ExamTestMo>(objectData, ExamTestMo::class.java)
                            answerModel.setDataAll(examBean, examType)
                            viewData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the whole pager and the grid from answerModel.data. It runs after the first load,
     * after a chapter restart, and again after getVideoList, so it must be safe to repeat.
     */
    internal fun viewData() {
        mBinding.apply {
            // Clearing first keeps repeated viewData calls from stacking listeners. The listener
            // is added before currentItem is set below, so jumping to the resume page can trigger
            // onPageSelected.
            vpPager.clearOnPageChangeListeners()
            vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // index still holds the previous page here, so the old page's video is released
                // before index moves.
                override fun onPageSelected(position: Int) {
                    if (TextUtils.equals(examType, "chapter_type_ai")) {
                        (basePagers[index] as AnswerPager).onDestroyVideo()
                    }
                    // The new page receives the current practice or recite mode. Chapter questions
                    // then fetch their details, while other types only refresh the icons.
                    index = position
                    (basePagers[index] as AnswerPager).setModel(isExercise)

                    if (examType == "chapter_type_ai") {
                        updateOneInit()
                    } else {
                        setFav(answerModel.data[index].isFav)
                        setNote(answerModel.data[index].userNote)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // Pager numbering is 1-based, with the total count, for display: the third of 20
            // questions is built with 3 and 20.
            basePagers.clear()
            answerModel.data.forEachIndexed { i, bean ->
                val answerPager = AnswerPager(
                    this@AnswerCardOneActivity, i + 1, answerModel.data.size,
                    bean, examType, isVipPointData, type, nameList
                )
                basePagers.add(answerPager)
                // Resume position: index ends on the last question with a non-empty userAnswer. If
                // none is answered, it keeps its previous value, which is 0 initially or after a
                // restart.
                if (!TextUtils.isEmpty(bean.userAnswer)) {
                    index = i
                }
            }

            // List types ignore the resume position and open at the caller's selectIndex.
            if (TextUtils.equals(examType, "error") || TextUtils.equals(examType, "collect") ||
                TextUtils.equals(examType, "notes")
            ) {
                index = selectIndex
            }

            // A new adapter is created each time, over the freshly rebuilt basePagers.
            adapter = VpAdapter(basePagers)
            vpPager.adapter = adapter
            vpPager.currentItem = index

            // The grid adapter receives the current index and the full question list, so it can
            // mark the current question.
            cardAdapter = QuestionCardAdapter(index, answerModel.data, examType)
            rvExamNum.layoutManager = GridLayoutManager(this@AnswerCardOneActivity, spanCount)
            rvExamNum.adapter = cardAdapter

            // Chapter pages load their details for the starting question; other types already have
            // isFav and userNote in the model.
            if (TextUtils.equals(examType, "chapter_type_ai")) {
                updateOneInit()
            } else {
                setFav(answerModel.data[index].isFav)
                setNote(answerModel.data[index].userNote)
            }

            // The grid click handler is attached only after cardAdapter exists, so it is
            // reattached on every rebuild.
            clickListener2()
        }
    }

    /**
     * Registers all button handlers once, in onCreate. Each one reads index and answerModel at
     * click time.
     */
    private fun clickListener() {
        mBinding.apply {
            includeTitle.ivBack.setOnClickListener {
                onBackPressed()
            }
            // Toggles the favourite state of the current question on the server. The model and
            // icon are updated from the value the server callback returns, not from the value
            // sent.
            llCollection.setOnClickListener {
                if (answerModel.data.size > 0) {
                    val answerMo = answerModel.data[index]
                    // A question with isFav 1 sends "0"; any other value sends "1".
                    val fav = if (answerMo.isFav == 1) 0 else 1
                    ApiHelper.testFav(
                        userInfo.appEName, answerMo.allTestID, "$fav",
                        answerMo.childTableID, answerMo.cptID, type
                    ) { isFav ->
                        answerMo.isFav = isFav
                        // The toast text follows the returned state: 1 means the question is now a
                        // favourite.
                        setFav(isFav)
                        if (isFav == 1) {
                            ToastUtils.center("已收藏")
                        } else {
                            ToastUtils.center("取消收藏")
                        }
                    }
                }
            }
            // The dialog edits the current question's note. addUserNote saves it once input is
            // confirmed.
            llNote.setOnClickListener {
                if (answerModel.data.size > 0) {
                    SlipDialog.getInstance().inputNote(this@AnswerCardOneActivity,
                        answerModel.data[index]
                    ) {
                        addUserNote(it)
                    }
                }
            }
            // Closes the mode popup if it is open, then switches to the number grid.
            llMark.setOnClickListener {
                hintPopupSwitch()
                markTest()
            }
            // Returns from the grid to the question pages without changing the current page.
            btnAgain.setOnClickListener {
                llPagerDetail.visibility = View.VISIBLE
                clCard.visibility = View.GONE
            }
            // Restart asks for confirmation, calls recastCptTest, and then reloads only for the
            // chapter and past-paper types. For other types, confirming just closes the dialog.
            btnRestartChapter.setOnClickListener {
                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.custom_message_dialog_1) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val ivClose = v?.findViewById<ImageView>(R.id.iv_close)
                        val tvMessage = v?.findViewById<TextView>(R.id.tv_message)
                        val tvCancel = v?.findViewById<Button>(R.id.btn_cancel)
                        val btnRight = v?.findViewById<Button>(R.id.btn_right)

                        tvMessage?.text = "是否确定重做本章？"
                        btnRight?.text = "确定"
                        tvCancel?.text = "取消"

                        ivClose?.setOnClickListener { dialog?.dismiss() }
                        tvCancel?.setOnClickListener { dialog?.dismiss() }
                        btnRight?.setOnClickListener {
                            dialog?.dismiss()
                            if (TextUtils.equals(examType, "chapter_type_ai")) {
                                WaitDialog.show("")
                                // The recast result is ignored, and the reload starts whatever it
                                // returned.
                                ApiHelper.recastCptTest(userInfo.appEName, cptID) { _ ->
                                    ApiHelper.chapterTest(
                                        cptID,
                                        userInfo.appEName,
                                        isVip
                                    ) { result ->
                                        val jsonObject = JsonParser.parseString(result)
                                            .asJsonObject
                                        if (jsonObject != null) {
                                            val objectData = jsonObject["data"].asJsonObject
                                            if (objectData != null) {
                                                val examBean =
                                                    initGson().fromJson<ExamTestOneBean>(
                                                        objectData,
                                                        ExamTestOneBean::class.java
                                                    )
                                                answerModel.setData2(examBean)
                                                llPagerDetail.visibility = View.VISIBLE
                                                clCard.visibility = View.GONE
                                                // Resetting to 0 only sticks if no reloaded question
                                                // has a userAnswer, because viewData recomputes
                                                // index from the answers.
                                                index = 0
                                                viewData()
                                            }
                                        }
                                        WaitDialog.dismiss()
                                    }
                                }
                            } else if (TextUtils.equals(examType, "lnzt") ||
                                TextUtils.equals(examType, "mnst") ||
                                TextUtils.equals(examType, "txmj")
                            ) {
                                WaitDialog.show("")
                                // The past-paper restart reloads through getPastTest, the same
                                // loader as initData. Unlike the chapter branch, it never calls
                                // WaitDialog.dismiss.
                                ApiHelper.recastCptTest(userInfo.appEName, cptID) { _ ->
                                    ApiHelper.getPastTest(
                                        userInfo
                                        .appEName, cptID
                                    ) { result ->
                                        val jsonObject = JsonParser.parseString(result).asJsonObject
                                        if (jsonObject != null) {
                                            val objectData = jsonObject["data"].asJsonObject
                                            if (objectData != null) {
                                                val examBean =
                                                    initGson().fromJson<ExamTestMo>(
                                                        objectData,
                                                        ExamTestMo::class.java
                                                    )
                                                answerModel.setDataAll(examBean)
                                                llPagerDetail.visibility = View.VISIBLE
                                                clCard.visibility = View.GONE
                                                index = 0
                                                viewData()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }).setAlign(CustomDialog.ALIGN.CENTER)
                    .setMaskColor(Color.parseColor("#99000000"))
            }
            // The same button opens the popup or closes it.
            llModel.setOnClickListener {
                if (popupSwitch.isShowing) {
                    hintPopupSwitch()
                } else {
                    selectModel()
                }
            }
        }
    }

    /**
     * Tapping a grid number shows the pages and jumps there. If the page changes, onPageSelected
     * updates index, the icons and any chapter details.
     */
    private fun clickListener2() {
        cardAdapter?.setListener { i ->
            mBinding.apply {
                llPagerDetail.visibility = View.VISIBLE
                clCard.visibility = View.GONE
                vpPager.currentItem = i
            }
        }
    }

    /**
     * Fetches full details for the current chapter question, keyed by its allTestID and
     * childTableID.
     */
    private fun updateOneInit() {
        val answerMo = answerModel.data[index]
        getChapterDetails(
            cptID, "${userInfo.appEName}", isVip,
            answerMo.allTestID, answerMo.childTableID
        )
    }

    /**
     * Only the value 1 counts as a favourite; 0 and any other value show the empty icon.
     */
    private fun setFav(fav: Int) {
        if (fav == 1) {
            mBinding.ivCollection.setImageResource(R.mipmap.iscollection)
        } else {
            mBinding.ivCollection.setImageResource(R.mipmap.nocollection)
        }
    }

    /**
     * An empty note shows the no-note icon; any text shows the note icon.
     */
    private fun setNote(note: String) {
        if (TextUtils.isEmpty(note)) {
            mBinding.ivNote.setImageResource(R.mipmap.nonote)
        } else {
            mBinding.ivNote.setImageResource(R.mipmap.isnote)
        }
    }

    /**
     * The model and icon change only in the success callback, so a failed save leaves the previous
     * note shown.
     */
    private fun addUserNote(note: String) {
        if (answerModel.data.size > 0) {
            val answerMo = answerModel.data[index]
            ApiHelper.testNote(
                userInfo.appEName, answerMo.allTestID, note,
                answerMo.childTableID, answerMo.cptID, type
            ) {
                answerMo.userNote = note
                setNote(note)
            }
        }
    }

    /**
     * Merges one question's details into the model with setDataOne. It then refreshes the page at
     * index, if that page has been built, and updates the favourite and note icons from the merged
     * data.
     */
    private fun getChapterDetails(
        cptID: Int, appEName: String, isVip: Int,
        allTestID: Int, childTableID: Int
    ) {
        ApiHelper.getChapterDetails(cptID, appEName, isVip, allTestID, childTableID) { result ->
            val jsonObject = JsonParser.parseString(result)
                .asJsonObject
            if (jsonObject != null) {
                val objectData = jsonObject["data"].asJsonObject
                if (objectData != null) {
                    val bean = initGson().fromJson<ExamTestBean>(objectData, ExamTestBean::class.java)
                    // index is read when the response arrives, so the result refreshes whichever
                    // page is current at that moment.
                    answerModel.setDataOne(bean.testItems, bean.key)
                    // Guards against a response that arrives before viewData has built the pages.
                    if (basePagers.size > index) {
                        (basePagers[index] as AnswerPager).notifyDataChange()
                        setFav(answerModel.data[index].isFav)
                        setNote(answerModel.data[index].userNote)
                    }
                }
            }
        }
    }

    /**
     * Switches to the number grid and refreshes it with the current index and list, so answers
     * given since the last view appear.
     */
    private fun markTest() {
        mBinding.apply {
            llPagerDetail.visibility = View.GONE
            clCard.visibility = View.VISIBLE
            cardAdapter?.setNewData(index, answerModel.data)
        }
    }

    /**
     * Inflates a fresh popup view each time it opens, then sets the initial selection from
     * isExercise.
     */
    private fun selectModel() {
        val inflater = LayoutInflater.from(this)
        val popView = inflater.inflate(R.layout.popup_model_sel, null, false)
        popupSwitch.contentView = popView
        popupSwitch.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupSwitch.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupSwitch.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        popupSwitch.isOutsideTouchable = false
        // Gravity.BOTTOM and Gravity.END share no bits, so xor combines them as or would. The y
        // offset places the popup 24 px above the top of llModel.
        popupSwitch.showAtLocation(mBinding.llModel, Gravity.BOTTOM xor Gravity.END, 16,
            mBinding.llModel.height + 24)

        val practice = popView.findViewById<TextView>(R.id.tv_practice)
        val recite = popView.findViewById<TextView>(R.id.tv_recite)

        // Exactly one option is selected at a time, mirroring isExercise.
        practice.isSelected = isExercise
        recite.isSelected = !isExercise

        // Changes the mode for the current page only. Other pages pick it up in onPageSelected.
        practice.setOnClickListener {
            isExercise = true
            practice.isSelected = isExercise
            recite.isSelected = !isExercise
            (basePagers[index] as AnswerPager).setModel(isExercise)
            hintPopupSwitch()
        }
        recite.setOnClickListener {
            isExercise = false
            practice.isSelected = isExercise
            recite.isSelected = !isExercise
            (basePagers[index] as AnswerPager).setModel(isExercise)
            hintPopupSwitch()
        }
    }

    /**
     * Dismisses only when showing, so it is safe to call from any handler.
     */
    private fun hintPopupSwitch() {
        if (popupSwitch.isShowing) {
            popupSwitch.dismiss()
        }
    }

    /**
     * Back first leaves the grid view and only finishes the activity from the pages view.
     */
    override fun onBackPressed() {
        if (mBinding.clCard.visibility == View.VISIBLE) {
            mBinding.apply {
                llPagerDetail.visibility = View.VISIBLE
                clCard.visibility = View.GONE
            }
        } else {
            finish()
        }
    }

    /**
     * Releases the current chapter question's video when the screen is no longer visible. The size
     * check covers stopping before the pages exist.
     */
    override fun onStop() {
        super.onStop()
        if (TextUtils.equals(examType, "chapter_type_ai")) {
            if (basePagers.size > index) {
                (basePagers[index] as AnswerPager).onDestroyVideo()
            }
        }
    }

    /**
     * Releases the video the same way as onStop, then posts a sticky true on "has_active" through
     * HiDataBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (TextUtils.equals(examType, "chapter_type_ai")) {
            if (basePagers.size > index) {
                (basePagers[index] as AnswerPager).onDestroyVideo()
            }
        }
        HiDataBus.with<Boolean>("has_active").postStickyData(true)
    }

    /**
     * 获取视频列表
     */
    private fun getVideoList(index: Int) {
        // The index parameter selects the book and is separate from the page field index.
        WaitDialog.show("")
        val bookMo = bookMos[index]
        // Three requests in sequence: the last-studied map, then the history list, then the knob
        // list for the book, built from both.
        viewModel.getVideoCptLastStudy(1).observe(this) { map ->
            viewModel.getVideoHistory(1).observe(this) { list ->
                viewModel.knobList(userInfo.appID, 1, bookMo.bookID, list, map).observe(this) {
                    WaitDialog.dismiss()
                    // Cleared so that a repeated emission does not append duplicate names.
                    nameList.clear()
                    // The chapter key comes from the title. If it is empty, contains("") matches
                    // every non-empty summary, so the first chapter with any summary is used.
                    val str = getStringTitleNo(titleStr)
                    for (bean in it.childs) {
                        bean.names.forEach { s ->
                            if (!TextUtils.isEmpty(s.summary) && s.summary.contains(str)) {
                                // Each matched name is tagged with its chapter id, since the pages
                                // receive only the flat nameList.
                                s.chapterID = bean.chapterID
                                nameList.add(s)
                            }
                        }
                        // stop at the first chapter that has matching entries
                        if (nameList.size > 0) {
                            break
                        }
                    }
                    // The pages are built only after nameList is ready, so every chapter
                    // AnswerPager sees the filtered names.
                    viewData()
                }
            }
        }
    }

    /**
     * Derives the matching key from the chapter title used in getVideoList.
     */
    internal fun getStringTitleNo(title: String): String {
        // A title with exactly one space returns its second word, so "Unit 3" gives "3"; any other
        // space count falls through.
        return if (title.split(" ").size == 2) {
            title.split(" ")[1]
        } else {
            // A title containing both 第 and 节 returns everything from the fifth character on,
            // trimmed. Titles with neither character yield an empty key.
            if (title.contains("第") && title.contains("节")) {
                val size =  title.length
                title.substring(4, size).trim()
            } else {
                ""
            }
        }
    }
}
