/*
 * Shows a swipeable pager of knowledge entries and lets the user favourite the current one, open a
 * quiz, or jump to a matching video chapter. onCreate fills the routed fields first, then wires
 * the pager, loads data and sets up the buttons. initData loads the entry list chosen by knowType,
 * and separately loads a chapter list whose first book's chapters fill nameList for the video
 * search. The shared index field tracks the current page: it is read by the favourite button and
 * the save call, and updated only after the previous page is saved. Pages after the fifth need a
 * VIP check.
 */
package com.fenvatec.biz_ai.knowledge_desc

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_ai.R
import com.fenvatec.biz_ai.VipUtils
import com.fenvatec.biz_ai.api.KnowledgeBankModel
import com.fenvatec.biz_ai.api.KnowledgeDescMo
import com.fenvatec.biz_ai.databinding.KnowledgeDescActivityBinding
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.Child
import com.fenvatec.biz_base.entity.SpeakBookMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.KnowledgeEnum
import com.fenvatec.biz_base.other.ImageDialogFragment
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.ToastUtils

@Route(path = "/ai/knowledge_desc")
class KnowledgeDescActivity : HiBaseActivity<KnowledgeDescActivityBinding>() {

    /**
     * Stays -1 when no extra is passed; it is the id for KNOWLEDGE content and is also sent as
     * cptID to the exam screen for every knowType.
     */
    @JvmField
    @Autowired
    var knobId = -1

    /**
     * Starting page at first, then the current page.
     */
    @JvmField
    @Autowired
    var index = 0

    /**
     * Picks which list initData loads; DEFAULT reaches the else branch, so nothing is loaded.
     */
    @JvmField
    @Autowired
    var knowType: KnowledgeEnum = KnowledgeEnum.DEFAULT

    /**
     * Must be set by injection before initView reads it, or the access throws.
     */
    @Autowired
    lateinit var title: String

    @Autowired
    var parentName: String = ""

    private val viewModelVideo by viewModels<SpeakModel>()
    private val viewModel by viewModels<KnowledgeBankModel>()

    //切换对应课本的视频列表
    private val bookMos = mutableListOf<SpeakBookMo>()

    //课文视频
    private val nameList = mutableListOf<Child>()

    //用户信息
    private var userInfo = UserManager.getInstance().userInfo

    //list数据
    internal val descData = mutableListOf<KnowledgeDescMo>()

    override fun initViewBinding(inflater: LayoutInflater): KnowledgeDescActivityBinding {
        return KnowledgeDescActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiRoute.inject(this)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // The sticky observer also receives the last posted value on subscription, so the userInfo
        // used by the VIP check below is refreshed right away.
        HiDataBus.with<Boolean>("has_home_active").observerSticky(this, true) {
            userInfo = UserManager.getInstance().userInfo
        }
        with(mBinding) {
            tbBar.setTitle(title)
            vpDesc.adapter = KnowledgeAdapter(descData) {
                ImageDialogFragment.create(arrayListOf(it), 0)
                    .show(supportFragmentManager, "image_dialog")
            }
            // descData is still empty here, so each loader in initData sets the page again once
            // entries arrive.
            vpDesc.setCurrentItem(index)
            vpDesc.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Positions 0 to 4 are free; from 5 on, knowledgeIsVip must pass, and userInfo
                    // must not be null or the !! throws.
                    if (position > 4) {
                        if (!VipUtils.knowledgeIsVip(userInfo!!)) {
                            HintDialogView.titleHint(
                                "提示",
                                "剩下知识点需要登录或者购买开通使用噢！是否跳到购买页？ ",
                            ) {
                                HiRoute.startActivity(this@KnowledgeDescActivity, "/pay/new_pay")
                            }
                            // Moves back to the last allowed page; the return skips the save, so
                            // index keeps pointing at that page.
                            vpDesc.setCurrentItem(index)
                            return
                        }
                    }
                    //保存切换上一条的数据信息
                    saveKnowledgeID()
                    index = position
                    collectIsSel()
                }
            })
        }
    }

    internal fun collectIsSel() {
        // Needs index to be inside descData, or the lookup throws.
        if (descData[index].isFav) {
            mBinding.ivCollected.background = HiRes.getDrawable(R.mipmap.ic_collect_active)
            mBinding.tvCollect.text = "已收藏"
        } else {
            mBinding.ivCollected.background = HiRes.getDrawable(R.mipmap.ic_collect_inactive)
            mBinding.tvCollect.text = "收藏"
        }
    }


    private fun initData() {
        //先获取课文列表
        viewModelVideo.chapterList(userInfo.appID, 1, null, null).observe(this) {
            WaitDialog.dismiss()
            bookMos.clear()
            // Serialising and parsing again turns the response into a typed List<SpeakBookMo>,
            // whatever element type it had.
            val books: List<SpeakBookMo> =
                Gson().fromJson(Gson().toJson(it), object : TypeToken<List<SpeakBookMo>>() {}.type)
            bookMos.addAll(books)
            if (bookMos.size > 0) {
                getVideoList(0)
            }
        }
        when (knowType) {
            //知识点
            KnowledgeEnum.KNOWLEDGE -> {
                viewModel.getContent(knobId).observe(this) {
                    descData.clear()
                    descData.addAll(it)
                    mBinding.vpDesc.adapter?.notifyDataSetChanged()
                    // false jumps to the page without a scroll animation.
                    mBinding.vpDesc.setCurrentItem(index, false)
                }
            }
            //本阶段知识点
            KnowledgeEnum.AIKNOWLEDGE -> {
                viewModel.stageKnowledge().observe(this) {
                    descData.clear()
                    descData.addAll(it)
                    mBinding.vpDesc.adapter?.notifyDataSetChanged()
                    mBinding.vpDesc.setCurrentItem(index, false)
                }
            }
            //收藏
            KnowledgeEnum.COLLECT -> {
                viewModel.knowledgeFavList().observe(this) {
                    descData.clear()
                    descData.addAll(it)
                    mBinding.vpDesc.adapter?.notifyDataSetChanged()
                    mBinding.vpDesc.setCurrentItem(index, false)
                }
            }
            else -> {
                Log.e(TAG, "类型错误")
            }
        }
    }

    private fun clickListener() {
        with(mBinding) {
            //收藏按钮
            llCollect.setOnClickListener {
                // getOrNull makes a tap do nothing while the list is empty or index is out of
                // range.
                val knowledgeDescMo = descData.getOrNull(index) ?: return@setOnClickListener
                //isChecked状态 1-true/0-false
                viewModel.knowledgeFav(
                    knowledgeDescMo.ID,
                    if (!knowledgeDescMo.isFav) 1 else 0
                ).observe(this@KnowledgeDescActivity) {
                    // The local flag flips only when the request reports success, so a failed
                    // request leaves the label unchanged.
                    if (it) {
                        knowledgeDescMo.isFav = !knowledgeDescMo.isFav
                        collectIsSel()
                    }
                }

            }
            llExam.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("cptID", knobId)
                bundle.putString("title", title)
                bundle.putString("examType", "knob_exam")
                HiRoute.startActivity(this@KnowledgeDescActivity, bundle, "/answer/one/data")
            }
            llVideo.setOnClickListener {
                // Uses the global AppConfig.isVip flag, not the per-user check used for paging.
                if (AppConfig.isVip) {
                    // For example, a title "Chapter1 Forces" becomes "Forces" before matching.
                    val title = getUseSr(this@KnowledgeDescActivity.title)
                    val bundle = Bundle()
                    var data: Child? = null
                    // The loop does not stop at a match: every matching chapter gets isPlay set,
                    // and the last match is the one opened. A chapter matches on its name, or else
                    // on the first entry whose summary contains the title.
                    nameList.forEach { children ->
                        if (children.chapterName.contains(title)) {
                            if (children.names.isNotEmpty()) {
                                children.names[0].isPlay = true
                            }
                            data = children
                        } else {
                            for (next in children.names) {
                                if (next.summary.contains(title)) {
                                    next.isPlay = true
                                    data = children
                                    break
                                }
                            }
                        }

                    }
                    if (data != null) {
                        AppConfig.videoType = CourseEnum.SPEAKPOINT
                        bundle.putString("data", Gson().toJson(data))
                        HiRoute.startActivity(this@KnowledgeDescActivity, bundle, "/video/video_play")
                    } else if (parentName.isNotEmpty()) {
                        val parent = getUseSr(parentName)
                        var child: Child? = null
                        nameList.forEach { children ->
                            if (children.chapterName.contains(parent)) {
                                if (children.names.isNotEmpty()) {
                                    children.names[0].isPlay = true
                                }
                                child = children
                            }
                        }
                        if (child != null) {
                            AppConfig.videoType = CourseEnum.SPEAKPOINT
                            bundle.putString("data", Gson().toJson(child))
                            HiRoute.startActivity(this@KnowledgeDescActivity, bundle, "/video/video_play")
                        } else
                            ToastUtils.center("暂无相关视频")
                    } else
                        ToastUtils.center("暂无相关视频")
                } else {
                    HintDialogView.titleHint("提示", "该课程需要登录或者购买开通使用噢！ 是否跳到购买页？") {
                        HiRoute.startActivity(this@KnowledgeDescActivity, "/pay/new_pay")
                    }
                }
            }
        }
    }

    /**
     * Splitting on single spaces, two or more parts return the second, so "a b c" gives "b". With
     * no space the list holds only the whole string, and the element checks never both pass, so
     * the text comes back unchanged, including "".
     */
    private fun getUseSr(ts: String): String {
        var title = ts
        val divideBlank = title.split(" ")
        title = if (divideBlank.size >= 2) {
            divideBlank[1]
        } else {
            if (divideBlank.contains("第") && (divideBlank.contains("章") || divideBlank.contains("节"))) {
                val indexChapter = divideBlank.indexOf("章")
                val indexSection = divideBlank.indexOf("节")
                title.substring(if (indexChapter == -1 && indexSection == -1) 0 else indexChapter)
            } else {
                title
            }
        }
        return title
    }

    /**
     * The parameter shadows the index field and selects a book from bookMos, not a pager page.
     */
    private fun getVideoList(index: Int) {
        // The wait dialog stays up until this response arrives.
        WaitDialog.show("")
        val mo = bookMos[index]

        // Until this arrives nameList is empty, so the video button shows the no-video toast.
        viewModelVideo.getBookChapter(mo.bookID, userInfo.appEName).observe(this) {
            WaitDialog.dismiss()
            nameList.clear()
            nameList.addAll(it)
        }
    }

    private fun saveKnowledgeID() {
        if (descData.isNotEmpty())
            // Sends the ID and menuID of the entry at index; the guard skips an empty list but
            // still needs index in range.
            viewModel.saveKnowledgeID(descData[index].ID, descData[index].menuID)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Page changes only save the page being left, so the page open at exit is saved here.
        saveKnowledgeID()
        // Posted sticky, so observers registered later still receive true.
        HiDataBus.with<Boolean>("has_active").postStickyData(true)
    }
}
