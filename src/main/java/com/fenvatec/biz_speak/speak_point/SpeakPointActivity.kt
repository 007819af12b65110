/*
 * Shows a list of books and, once one is tapped, swaps it for an expandable list of chapter groups
 * whose entries open a video player. initData fills bookMos from viewModel.chapterList and stores
 * the handout info in handoutMo. A book tap or the sticky "has_home_active" event loads that
 * book's groups into videoList and swaps the visible list, and back press swaps it back. bookMos
 * and videoList are the same list objects the two adapters hold, so they are changed in place and
 * followed by notifyDataSetChanged. lastGroupIndex and lastChildIndex remember which entry is
 * flagged as playing.
 */
package com.fenvatec.biz_speak.speak_point

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.Child
import com.fenvatec.biz_base.entity.SpeakBookMo
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_speak.R
import com.fenvatec.biz_speak.adapters.SpeakBookAdapter
import com.fenvatec.biz_speak.adapters.SpeakPointListAdapter
import com.fenvatec.biz_speak.api.HandoutMo
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.biz_speak.databinding.SpeakPointActivityBinding
import com.fenvatec.biz_speak.speak_point.view.SpeakComponent
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.view.guideview.GuideBuilder

@Route(path = "/speak/speak_point")
class SpeakPointActivity : HiBaseActivity<SpeakPointActivityBinding>() {
    val viewModel: SpeakModel by viewModels()
    /**
     * Position in bookMos of the last tapped book, starting at 0; the sticky bus observer reuses
     * it to reload that book's groups.
     */
    private var lastBookIndex = 0
    private var lastChildIndex = 0
    var listAdapter: SpeakPointListAdapter? = null
    /**
     * Assigned only when the handout request emits, so both dialog buttons check isInitialized
     * before reading it.
     */
    lateinit var handoutMo: HandoutMo

    override fun initViewBinding(inflater: LayoutInflater): SpeakPointActivityBinding {
        return SpeakPointActivityBinding.inflate(inflater)
    }

    /**
     * Handed to SpeakBookAdapter by reference, so it must be cleared and refilled rather than
     * reassigned.
     */
    private val bookMos = ArrayList<SpeakBookMo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: clickListener casts bookList.adapter to SpeakBookAdapter, which only
        // works after initView has set that adapter.
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // The observer is sticky, so it can fire before chapterList has answered; the isNotEmpty
        // guard stops bookMos[lastBookIndex] from indexing an empty list.
        HiDataBus.with("has_home_active")
                .observerSticky(this, true) {
                    if (bookMos.isNotEmpty()) {
                        getKnowListTest(lastBookIndex)
                    }
                }
        mBinding.bookList.layoutManager = LinearLayoutManager(this)
        mBinding.bookList.adapter = SpeakBookAdapter(this, bookMos)
        val pointListView = mBinding.menuList
        // videoList is a property initialised during construction, before onCreate, so the adapter
        // gets the same list that later loads refill.
        listAdapter = SpeakPointListAdapter(this, videoList)
        pointListView.setAdapter(listAdapter)
        pointListView.setOnGroupExpandListener { i -> // 当一个group展开时，关闭其它groups
            val groupCount = listAdapter!!.groupCount
            for (j in 0 until groupCount) {
                if (j != i) {
                    pointListView.collapseGroup(j)
                }
            }
        }
        pointListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val child = videoList[groupPosition]
            // A nonzero videoPlayPermission plays without any VIP check; zero plays only when
            // AppConfig.isVip, otherwise the dialog offers the pay route.
            if (child.names[childPosition].videoPlayPermission != 0) {
                jumpPlayer(groupPosition, childPosition)
            } else {
                if (AppConfig.isVip) {
                    jumpPlayer(groupPosition, childPosition)
                } else {
                    HintDialogView.titleHint("提示", "该课程需要登录或者购买开通使用噢！ 是否跳到购买页？") {
                        HiRoute.startActivity(this,"/pay/new_pay")
                    }
                }
            }
            // Returning false leaves the click unconsumed.
            false
        }
    }

    /**
     * Read once when the activity is built, so every request here uses this snapshot's appID and
     * appEName.
     */
    val userInfo = UserManager.getInstance().userInfo
    /**
     * -1 means nothing has been played yet, so there is no old isPlay flag to clear.
     */
    var lastGroupIndex = -1
    private fun jumpPlayer(groupPosition: Int, childPosition: Int) {
        val bundle = Bundle()
        if (lastGroupIndex != -1) {
            // getOrNull is needed because videoList may since hold another book's groups: an old
            // group 5 against a new list of 3 groups does nothing instead of throwing.
            videoList.getOrNull(lastGroupIndex)?.names?.getOrNull(lastChildIndex)?.isPlay = false
        }
        lastGroupIndex = groupPosition
        lastChildIndex = childPosition
        videoList[groupPosition].names[childPosition].isPlay = true
        val left: Child = videoList[groupPosition]
        // The whole group is serialised, not just the tapped entry, so the player can tell which
        // one was chosen only by the isPlay flag set just above; that flag must be set before this
        // line.
        val json = Gson().toJson(left)
        bundle.putString("data", json)
        HiRoute.startActivity(this, bundle, "/video/video_play")
    }

    val videoList = ArrayList<Child>()
    private fun initData() {
        // Closed only inside the chapterList observer, so the wait dialog stays up until that
        // first result arrives.
        WaitDialog.show("")
        val data = viewModel.chapterList(userInfo.appID,1,null,null)
        data.observe(this) {
            bookMos.clear()
            val json = Gson().toJson(it)
            // The Gson round trip turns whatever chapterList emits into SpeakBookMo objects by
            // matching JSON field names.
            val mos: List<SpeakBookMo> = Gson().fromJson(json, object : TypeToken<List<SpeakBookMo>>() {}.type)
            bookMos.addAll(mos)
            mBinding.bookList.adapter?.notifyDataSetChanged()
            // The download entry, and so its guide, appears only for VIP users.
            if (AppConfig.isVip) {
                mBinding.speakDownload.visibility = View.VISIBLE
                showGuide(mBinding.speakDownload)
            } else {
                mBinding.speakDownload.visibility = View.GONE
            }
            WaitDialog.dismiss()
        }

        val handoutData = viewModel.getHandoutData(1)
        handoutData.observe(this) {
            handoutMo = it
        }

    }

    private fun showGuide(speakDownload: LinearLayout) {
        // The guide stays up because auto-dismiss is off and hasFirstSpeakPoint is set only from
        // the component's listener, so it shows again on each load until that listener fires.
        if (!AppConfig.hasFirstSpeakPoint) {
            val builder = GuideBuilder()
            val component = SpeakComponent()
            builder.setTargetView(speakDownload)
                .setAlpha(150).setHighTargetPaddingTop(16).setHighTargetPaddingBottom(16).setHighTargetPaddingLeft(16)
                .setHighTargetPaddingRight(16).setAutoDismiss(
                    false
                )
            builder.addComponent(component)
            val guide = builder.createGuide()
            guide.show(this)
            component.setListener { v ->
                AppConfig.hasFirstSpeakPoint = true
                guide.dismiss()
            }
        }
    }

    private fun clickListener() {
        (mBinding.bookList.adapter as SpeakBookAdapter).setListener { position ->
            lastBookIndex = position
            // Loads the tapped book's groups; the position is also stored for reloads from the bus
            // event.
            getKnowListTest(lastBookIndex)
        }
        mBinding.speakDownload.setOnClickListener {
            CustomDialog.build()
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.speak_point_download_dialog) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        v.findViewById<Button>(R.id.btn_download).setOnClickListener {
                            // A tap before the handout request has answered ends in the toast
                            // instead of reading an uninitialised property.
                            val downloadPdf = ::handoutMo.isInitialized
                            if (downloadPdf) {
                                val downloadIntent = Intent()
                                downloadIntent.action = Intent.ACTION_VIEW
                                downloadIntent.data = Uri.parse(handoutMo.downUrl)
                                // resolveActivity is null when no installed app can handle a VIEW
                                // intent for this URL, so the chooser is started only when one
                                // can.
                                if (downloadIntent.resolveActivity(packageManager) != null) {
                                    startActivity(Intent.createChooser(downloadIntent, "请选择浏览器"))
                                } else {
                                    toast("您的手机还没有可用浏览器，请先下载浏览器哦^_^")
                                }
                            } else {
                                toast("获取讲义下载地址错误，请稍后重试")
                            }
                            // Every branch ends by closing the bottom sheet.
                            dialog.dismiss()
                        }
                        v.findViewById<Button>(R.id.btn_add_wechat).setOnClickListener {
                            val tearcherWX = ::handoutMo.isInitialized
                            if (tearcherWX) {
                                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                // The clipboard is written even when teacherWeChat is empty; only
                                // the hint dialog depends on it having text.
                                cm.setPrimaryClip(ClipData.newPlainText("text", handoutMo.teacherWeChat))
                                if (!TextUtils.isEmpty(handoutMo.teacherWeChat)) {
                                    showWeChatHint()
                                }
                            } else {
                                toast("获取老师微信错误，请稍后重试")
                            }
                            dialog.dismiss()
                        }
                        v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                })
                .setMaskColor(Color.parseColor("#99000000"))
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .show()
        }
    }

    fun showWeChatHint() {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.copy_teacher_wechat_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<Button>(R.id.btn_know).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }


    private fun getKnowListTest(lastBookIndex: Int) {
        WaitDialog.show("")
        // Precondition: lastBookIndex must be a valid index into bookMos, because this access is
        // not guarded.
        val bookMo = bookMos[lastBookIndex]
        viewModel.getBookChapter(bookMo.bookID,userInfo.appEName).observe(this) {
            WaitDialog.dismiss()
            // Replaces the groups in place so that listAdapter, which holds this same list, sees
            // the new book.
            videoList.clear()
            videoList.addAll(it)
            mBinding.bookList.visibility = View.GONE
            listAdapter?.notifyDataSetChanged()
            // Re-expands the group last played from if it still exists: lastGroupIndex 2 against 4
            // groups expands group 2, while -1 or 5 is skipped.
            if (lastGroupIndex in videoList.indices) {
                mBinding.menuList.expandGroup(lastGroupIndex)
            }
            mBinding.menuList.visibility = View.VISIBLE
        }
    }

    private fun getKnowList(lastBookIndex: Int) {
        WaitDialog.show("")
        val bookMo = bookMos[lastBookIndex]
        // Chains three requests: last-studied chapter, then video history, then knobList built
        // from both; only the innermost result fills videoList and closes the wait dialog.
        val videoCptLastStudy = viewModel.getVideoCptLastStudy(1)
        videoCptLastStudy.observe(this) {
            val data = viewModel.getVideoHistory(1)
            data.observe(this) { videoHistory ->
                val knobList = viewModel.knobList(userInfo.appID, 1, bookMo.bookID, videoHistory, it)
                knobList.observe(this) { speakPoint ->
                    videoList.clear()
                    videoList.addAll(speakPoint.childs)
                    WaitDialog.dismiss()
                    mBinding.bookList.visibility = View.GONE
                    listAdapter?.notifyDataSetChanged()
                    if (lastGroupIndex in videoList.indices) {
                        mBinding.menuList.expandGroup(lastGroupIndex)
                    }
                    mBinding.menuList.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackPressed() {
        // A hidden book list means the group list is showing, so back returns to the books instead
        // of closing the activity.
        if (mBinding.bookList.visibility == View.GONE) {
            mBinding.bookList.visibility = View.VISIBLE
            mBinding.menuList.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
}
