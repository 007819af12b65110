/*
 * Plays a course video in a GSY player and fills the tabs around it (video list, exam-point
 * details, knowledge points, teachers) according to the course mode held in AppConfig.videoType.
 * onCreate injects the route arguments and selects the Exo player and cache managers. initView
 * then builds the list for that mode, using the JSON in the intent's "data" extra, the injected
 * lastData, or chapter and history LiveData chained through VideoModel. The selection paths shown
 * here set videoId, type, titleName, durationSee and childIndex before calling getPlayVideoUrl,
 * which fetches the URL, seeks, starts playback and restarts the countdown timer.
 * saveVideoHistoryLog reads the same fields when a clip is switched, finishes or the screen
 * closes.
 */
package com.fenvatec.biz_video

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.Child
import com.fenvatec.biz_base.entity.CourseListMo
import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_base.entity.OldExamDataMo
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.entity.SpeakBookMo
import com.fenvatec.biz_base.entity.TeacherMo
import com.fenvatec.biz_base.entity.VideoHistoryMo
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.ImageDialogFragment
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_base.utils.FileUtils
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_video.adapter.KnowledgeAdapter
import com.fenvatec.biz_video.adapter.VideoExamDetailAdapter
import com.fenvatec.biz_video.adapter.VideoListAdapter
import com.fenvatec.biz_video.adapter.VideoRListAdapter
import com.fenvatec.biz_video.api.FreeVideoMo
import com.fenvatec.biz_video.api.KnowledgeDescMo
import com.fenvatec.biz_video.api.KnowledgeMo
import com.fenvatec.biz_video.api.VideoModel
import com.fenvatec.biz_video.databinding.VideoActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.zackratos.ultimatebarx.library.UltimateBarX
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import me.jessyan.autosize.AutoSizeCompat
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

@Route(path = "/video/video_play")
class VideoActivity : HiBaseActivity<VideoActivityBinding>() {
    /**
     * JSON of the current course list. It comes from the intent extra in several modes, and
     * speakPlayer and sprintPointVideoPlayer rewrite it after moving the isPlay flag, so the
     * expandable list adapter is rebuilt from the new tree.
     */
    var data: String = ""

    /**
     * Id sent to getVideoUrl and written to the history log. It is replaced on every clip switch
     * before playback starts.
     */
    @Autowired
    @JvmField
    var videoId: Int = 0

    /**
     * Index of the playing row in whichever list the mode uses: speakPointMo.names,
     * oldExamDataMo.videoResult, freeVideoMos or perefineMos. It stays -1 until a mode sets it.
     * PEREFINETEST indexes perefineMos with the injected value directly, so that route must pass a
     * valid index.
     */
    @Autowired
    @JvmField
    var childIndex: Int = -1

    /**
     * Numeric course type passed to getVideoUrl, getVideoHistory, chapterList and the history log.
     * The modes below set it to 1, 3, 4, 6 or 22.
     */
    @Autowired
    @JvmField
    var type: Int = 0

    /**
     * JSON read only by the LASTSTUDYVIDEO and AICOURSE branches, as LastVideoMo and CourseListMo
     * respectively. Being lateinit, reading it without injection throws.
     */
    @Autowired
    lateinit var lastData: String

    /**
     * Permission of the current clip, copied from the selected row. In list taps, a row whose
     * permission is 0 is playable only for VIP users.
     */
    @Autowired
    @JvmField
    var videoPlayPermission: Int = 0

    val viewModel: VideoModel by viewModels()
    /**
     * Read once when the activity is constructed. Its appID is sent with every teacher, chapter
     * and URL request.
     */
    val userInfo: UserLoginMo = UserManager.getInstance().userInfo

    /**
     * Rows of the free-video list, shared with VideoRListAdapter. The click listener and
     * saveVideoHistoryLog index it with childIndex and rely on isPlay marking the current row.
     */
    val freeVideoMos = ArrayList<FreeVideoMo>()
    /**
     * Rows for PEREFINETEST and SPRINTPACKAGE. The same list instance is given to
     * VideoRListAdapter, so toggling isPlay and calling notifyDataSetChanged redraws the
     * highlight.
     */
    private val perefineMos = ArrayList<PerefineMo>()
    /**
     * Set only by speakPointVideo. The test button, getKnowledgePoint and the type-1 history
     * fields read it, so those paths need it assigned first.
     */
    lateinit var speakPointMo: Child
    private lateinit var oldExamDataMo: OldExamDataMo

    /**
     * Created in initView before the mode branch runs, because speakPointVideo calls setNewData on
     * it.
     */
    private lateinit var pdfVideoAdapter: VideoExamDetailAdapter
    var titleName = ""
    /**
     * Resume position in milliseconds, derived from the row's seconds times 1000. For example, 90
     * becomes 90000. The value 0 means no seek.
     */
    var durationSee: Long = 0

    /**
     * Image URLs of the PDF pages shown in rvPdfReader for the current speak point.
     */
    private val pdfUrl = ArrayList<String>()

    val knowledges = ArrayList<KnowledgeMo>()
    /**
     * Shared with KnowledgeAdapter. getKnowledgeIdView replaces its contents in place and then
     * notifies the adapter.
     */
    private val descData = mutableListOf<KnowledgeDescMo>()
    /**
     * At most one timer is kept. setDownTimer cancels the old one before creating the next, and
     * onDestroy cancels it.
     */
    private var downTimer: CountDownTimer? = null

    override fun initViewBinding(inflater: LayoutInflater) = VideoActivityBinding.inflate(inflater)

    /**
     * Injection must run before initView, because initView reads childIndex, lastData and type.
     * The player and cache factories must be set before any setUp call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiRoute.inject(this)
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java) //Exo模式
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        // initView runs first because clickListener attaches the row listener only when
        // rlVideoList is already visible. The list modes make it visible synchronously inside
        // initView.
        initView()
        clickListener()
    }

    private fun initView() {
        initPlayer()
        // Tapping an image in the knowledge pager opens ImageDialogFragment with that single URL
        // at position 0.
        mBinding.vpKnowledgeContent.adapter =
            KnowledgeAdapter(descData) { string ->
                ImageDialogFragment
                    .create(arrayListOf(string), 0)
                    .show(supportFragmentManager, "image_dialog")
            }
        mBinding.rvPdfReader.layoutManager = LinearLayoutManager(this)
        pdfVideoAdapter = VideoExamDetailAdapter(this, pdfUrl)
        mBinding.rvPdfReader.adapter = pdfVideoAdapter
        // The teacher list loads for every mode, independent of the branch below.
        viewModel.teacherList(userInfo.appID)
            .observe(this, teacherObserver(mBinding))
        // LASTSTUDYVIDEO and AICOURSE overwrite AppConfig.videoType with the concrete mode. After
        // that, the click listeners and the test button branch on SPEAKPOINT, SPRINTOLDEXAM or
        // FREEVIDEO like a direct entry would.
        when (AppConfig.videoType) {
            CourseEnum.SPEAKPOINT -> {
                // The !! throws if the caller did not put a "data" extra.
                data = intent.getStringExtra("data")!!
                speakPointVideo(mBinding)
            }
            CourseEnum.SPRINTOLDEXAM -> {
                data = intent.getStringExtra("data")!!
                sprintOldExamVideo(mBinding)
            }
            CourseEnum.FREEVIDEO -> {
                // Free video replaces the expandable chapter list with the flat RecyclerView list.
                type = 6
                mBinding.rlVideoList.visibility = View.VISIBLE
                mBinding.rlVideoList.layoutManager = LinearLayoutManager(this)
                mBinding.rlVideoList.adapter = VideoRListAdapter(this, freeVideoMos)
                mBinding.videoList.visibility = View.GONE
                // Two-step chain: the history result is fed into chapterList. Each history
                // emission registers a new chapterList observer.
                viewModel.getVideoHistory(type)
                    .observe(this) { videoHistory ->
                        viewModel.chapterList(
                            userInfo.appID,
                            type,
                            videoHistory
                        ).observe(this, freeChapterObserver(this, mBinding))
                    }
            }
            CourseEnum.LASTSTUDYVIDEO -> {
                // The TypeToken subclass supplies the generic type, so Gson builds the model class
                // rather than a map.
                val mo = Gson().fromJson(lastData, lastVideoMoToken().type) as LastVideoMo
                // Only mo.type values 1, 3 and 6 are handled. Any other value leaves the screen
                // without a chosen video.
                when (mo.type) {
                    1 -> {
                        AppConfig.videoType = CourseEnum.SPEAKPOINT
                        // The speak-point resume path requests only history. The handler receives
                        // the LastVideoMo and the binding to finish the setup.
                        viewModel.getVideoHistory(mo.type)
                            .observe(this, speakPointLastObserver(mo, this, mBinding))
                    }
                    3 -> {
                        AppConfig.videoType = CourseEnum.SPRINTOLDEXAM
                        viewModel.getVideoHistory(mo.type)
                            .observe(this) { videoHistory ->
                                viewModel.chapterList(
                                    userInfo.appID,
                                    mo.type,
                                    videoHistory
                                ).observe(this, oldExamChapterObserver(mo, this, mBinding))
                            }
                    }
                    6 -> {
                        AppConfig.videoType = CourseEnum.FREEVIDEO
                        type = 6
                        mBinding.rlVideoList.visibility = View.VISIBLE
                        mBinding.rlVideoList.layoutManager = LinearLayoutManager(this)
                        mBinding.rlVideoList.adapter = VideoRListAdapter(this, freeVideoMos)
                        mBinding.videoList.visibility = View.GONE
                        viewModel.getVideoHistory(type)
                            .observe(this) { videoHistory ->
                                viewModel.chapterList(
                                    userInfo.appID,
                                    type,
                                    videoHistory
                                ).observe(this, freeLastChapterObserver(this, mo, mBinding))
                            }
                    }
                }
            }
            CourseEnum.AICOURSE -> {
                // CourseListMo.type is nullable, so each use is asserted with !!.
                val mo = Gson().fromJson(lastData, listMoToken().type) as CourseListMo
                when (mo.type) {
                    1 -> {
                        AppConfig.videoType = CourseEnum.SPEAKPOINT
                        viewModel.getVideoHistory(mo.type!!)
                            .observe(this, speakPointListObserver(mo, this, mBinding))
                    }
                    3 -> {
                        AppConfig.videoType = CourseEnum.SPRINTOLDEXAM
                        viewModel.getVideoHistory(mo.type!!)
                            .observe(this) { videoHistory ->
                                viewModel.chapterList(
                                    userInfo.appID,
                                    mo.type!!,
                                    videoHistory
                                ).observe(this, oldExamListChapterObserver(mo, this, mBinding))
                            }
                    }
                    6 -> {
                        AppConfig.videoType = CourseEnum.FREEVIDEO
                        type = 6
                        mBinding.rlVideoList.visibility = View.VISIBLE
                        mBinding.rlVideoList.layoutManager = LinearLayoutManager(this)
                        mBinding.rlVideoList.adapter = VideoRListAdapter(this, freeVideoMos)
                        mBinding.videoList.visibility = View.GONE
                        viewModel.getVideoHistory(type)
                            .observe(this) { videoHistory ->
                                viewModel.chapterList(
                                    userInfo.appID,
                                    type,
                                    videoHistory
                                ).observe(this, freeListChapterObserver(this, mo, mBinding))
                            }
                    }
                }
            }
            // Parses the list from the extra, marks the injected childIndex as playing and starts
            // it.
            CourseEnum.PEREFINETEST -> {
                type = 22
                data = intent.getStringExtra("data")!!
                perefineMos.clear()
                perefineMos.addAll(
                    Gson().fromJson(
                        data,
                        perefineListToken().type
                    ) as MutableList<PerefineMo>
                )
                // childIndex here is the injected value. For example, 2 plays the third row, while
                // the default -1 would throw.
                perefineMos[childIndex].isPlay = true
                videoId = perefineMos[childIndex].id
                titleName = perefineMos[childIndex].videoName
                mBinding.tbBar.title = titleName
                mBinding.videoList.visibility = View.GONE
                mBinding.rlVideoList.visibility = View.VISIBLE
                mBinding.rlVideoList.layoutManager = LinearLayoutManager(this)
                mBinding.rlVideoList.adapter = VideoRListAdapter(this, perefineMos)
                getPlayVideoUrl()
            }
            CourseEnum.SPRINTPACKAGE -> {
                type = 4
                data = intent.getStringExtra("data")!!
                // Unlike PEREFINETEST, this mode reads childIndex from the intent extra and
                // defaults to 0.
                childIndex = intent.getIntExtra("childIndex", 0)
                perefineMos.clear()
                perefineMos.addAll(
                    Gson().fromJson(
                        data,
                        perefinePackageToken().type
                    ) as MutableList<PerefineMo>
                )
                perefineMos[childIndex].isPlay = true
                videoId = perefineMos[childIndex].id
                titleName = perefineMos[childIndex].videoName
                mBinding.tbBar.title = titleName
                mBinding.videoList.visibility = View.GONE
                mBinding.rlVideoList.visibility = View.VISIBLE
                mBinding.rlVideoList.layoutManager = LinearLayoutManager(this)
                mBinding.rlVideoList.adapter = VideoRListAdapter(this, perefineMos)
                getPlayVideoUrl()
            }
            // Loads the chapters with no history, takes the first SpeakBookMo, then requests
            // history for it. An empty chapter list throws at dataList[0].
            CourseEnum.EXAMGUIDE -> {
                type = 1
                viewModel.chapterList(userInfo.appID, type, null)
                    .observe(this) { str ->
                        val dataList =
                            Gson().fromJson(str, speakBookListToken().type) as MutableList<SpeakBookMo>
                        val mo = dataList[0]
                        viewModel.getVideoHistory(type)
                            .observe(this, examGuideObserver(this, mo, mBinding))
                    }
            }
            else -> {
            }
        }
    }

    /**
     * Picks the first result whose isPlay is set. If none is set, childIndex keeps its previous
     * value, which must already be a valid index.
     */
    fun sprintOldExamVideo(binding: VideoActivityBinding) {
        type = 3
        oldExamDataMo = Gson().fromJson(data, oldExamDataToken().type) as OldExamDataMo
        val videoResult = oldExamDataMo.videoResult
        for (result in videoResult) {
            if (result.isPlay) {
                childIndex = videoResult.indexOf(result)
                break
            }
        }
        val result = videoResult[childIndex]
        videoId = result.id
        videoPlayPermission = result.videoPlayPermission
        durationSee = result.durationSee * 1000L
        titleName = result.videoName
        binding.tbBar.title = titleName
        videoMenuList()
    }

    /**
     * With empty data this returns before speakPointMo is assigned, so the paths that read
     * speakPointMo must not run afterwards.
     */
    fun speakPointVideo(binding: VideoActivityBinding) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        type = 1
        speakPointMo = Gson().fromJson(data, speakPointToken().type) as Child
        val names = speakPointMo.names
        // Finds the first name flagged isPlay, using the same rule as sprintOldExamVideo.
        for (name in names) {
            if (name.isPlay) {
                childIndex = names.indexOf(name)
                break
            }
        }
        val name = names[childIndex]
        videoId = name.id
        videoPlayPermission = name.videoPlayPermission
        durationSee = (name.durationSee * 1000).toLong()
        titleName = name.summary
        binding.tbBar.title = titleName
        // The button text shows the test count when it is positive. For example, 5 renders the
        // count 5 in parentheses.
        if (name.knowledgeTestNum > 0) {
            binding.btnAboutTest.text = "课程相关试题(${name.knowledgeTestNum})"
        } else {
            binding.btnAboutTest.text = "暂无相关试题"
        }
        // PDF page images replace the text panel when the list is non-empty. Otherwise the
        // placeholder text is shown.
        if (null != name.knowledgePDFImages && name.knowledgePDFImages.isNotEmpty()) {
            pdfUrl.clear()
            pdfUrl.addAll(name.knowledgePDFImages)
            binding.rvPdfReader.visibility = View.VISIBLE
            binding.tvAnalysisContent.visibility = View.GONE
            pdfVideoAdapter.setNewData(pdfUrl)
        } else {
            binding.tvAnalysisContent.text = "暂无考点详情"
            binding.rvPdfReader.visibility = View.GONE
            binding.tvAnalysisContent.visibility = View.VISIBLE
        }
        // videoMenuList starts playback and builds the list. getKnowledgePoint then reads
        // names[childIndex], which was fixed above.
        videoMenuList()
        getKnowledgePoint()
    }

    /**
     * The row listener is attached only if rlVideoList is visible at this moment, which holds for
     * the flat-list modes set synchronously in initView.
     */
    private fun clickListener() {
        val binding = mBinding
        if (binding.rlVideoList.visibility == View.VISIBLE) {
            val videoListAdapter = binding.rlVideoList.adapter
            val activity = this
            (videoListAdapter as VideoRListAdapter).setListener { childIndex ->
                if (AppConfig.videoType == CourseEnum.FREEVIDEO) {
                    if (!freeVideoMos[childIndex].isPlay) {
                        // Progress is recorded and history is saved only when the player's
                        // currentState equals 2.
                        if (binding.videoPlayer.currentState == 2) {
                            binding.videoPlayer.onVideoPause()
                            // Percent is floored to one decimal. For example, a position of 45000
                            // of 120000 gives 37.5, and 100000 of 300000 gives 33.3.
                            val df = DecimalFormat("0.#")
                            df.roundingMode = RoundingMode.FLOOR
                            val f =
                                binding.videoPlayer.currentPositionWhenPlaying * 100.0f / binding.videoPlayer.duration
                            freeVideoMos[activity.childIndex].percent =
                                "已播" + df.format(f) + "%"
                            // The save runs before videoId and titleName change, so the log
                            // describes the clip being left.
                            saveVideoHistoryLog()
                        }
                        videoId = freeVideoMos[childIndex].id
                        titleName = freeVideoMos[childIndex].videoName
                        durationSee = freeVideoMos[childIndex].durationSee * 1000L
                        // The old row's flag is cleared using the previous index before childIndex
                        // moves to the tapped row, so exactly one row keeps isPlay.
                        freeVideoMos[activity.childIndex].isPlay = false
                        freeVideoMos[childIndex].isPlay = true
                        activity.childIndex = childIndex
                        binding.rlVideoList.adapter?.notifyDataSetChanged()
                        getPlayVideoUrl()
                    }
                } else {
                    if (!perefineMos[childIndex].isPlay) {
                        if (binding.videoPlayer.currentState == 2) {
                            binding.videoPlayer.onVideoPause()
                            val df = DecimalFormat("0.#")
                            df.roundingMode = RoundingMode.FLOOR
                            val f =
                                binding.videoPlayer.currentPositionWhenPlaying * 100.0f / binding.videoPlayer.duration
                            perefineMos[activity.childIndex].percent =
                                "已播" + df.format(f) + "%"
                            saveVideoHistoryLog()
                        }
                        // Unlike the free-video branch, this branch also updates the toolbar
                        // title.
                        perefineMos[childIndex].isPlay = true
                        videoId = perefineMos[childIndex].id
                        titleName = perefineMos[childIndex].videoName
                        binding.tbBar.title = titleName
                        perefineMos[activity.childIndex].isPlay = false
                        perefineMos[childIndex].isPlay = true
                        activity.childIndex = childIndex
                        binding.rlVideoList.adapter?.notifyDataSetChanged()
                        getPlayVideoUrl()
                    }
                }
            }
        }

        // Tabs are matched by their text. Each one hides all four panels through videoListInit and
        // then shows its own panel.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.text
                if (TextUtils.equals(text, "视频列表")) {
                    videoListInit()
                    binding.llList.visibility = View.VISIBLE
                } else if (TextUtils.equals(text, "考点详情")) {
                    videoListInit()
                    binding.llAnalysis.visibility = View.VISIBLE
                } else if (TextUtils.equals(text, "知识点")) {
                    videoListInit()
                    binding.llKnowledgePoint.visibility = View.VISIBLE
                } else if (TextUtils.equals(text, "老师介绍")) {
                    videoListInit()
                    binding.llTeacher.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Builds the web page's arguments from the current mode's row at childIndex. EXAMGUIDE
        // reads speakPointMo, so it needs speakPointMo assigned. Modes not listed open the page
        // with an empty bundle.
        binding.btnAboutTest.setOnClickListener {
            val bundle = Bundle()
            when (AppConfig.videoType) {
                CourseEnum.SPEAKPOINT, CourseEnum.EXAMGUIDE -> {
                    bundle.putInt("videoID", speakPointMo.names[childIndex].id)
                    bundle.putString("title", speakPointMo.names[childIndex].summary)
                }
                CourseEnum.SPRINTOLDEXAM -> {
                    bundle.putInt("videoID", oldExamDataMo.videoResult[childIndex].id)
                    bundle.putString("title", oldExamDataMo.videoResult[childIndex].videoName)
                }
                CourseEnum.FREEVIDEO -> {
                    bundle.putInt("videoID", freeVideoMos[childIndex].id)
                    bundle.putString("title", freeVideoMos[childIndex].videoName)
                }
                else -> {
                }
            }
            AnalyticsUtils.trackClick(binding.btnAboutTest, "相关试题")
            // webLoadType is set before routing, so the web screen knows which content to load.
            AppConfig.webLoadType = WebEnum.VIDEO_ABOUT_TEST
            HiRoute.startActivity(this@VideoActivity, bundle, "/base/web")
        }
    }

    /**
     * Hides every tab panel so the caller can show exactly one.
     */
    private fun videoListInit() {
        mBinding.llList.visibility = View.GONE
        mBinding.llAnalysis.visibility = View.GONE
        mBinding.llKnowledgePoint.visibility = View.GONE
        mBinding.llTeacher.visibility = View.GONE
    }

    /**
     * Starts playback first, then builds the expandable list from the data JSON and expands group
     * 0. Only the child position is used in taps.
     */
    private fun videoMenuList() {
        getPlayVideoUrl()
        val listAdapter = VideoListAdapter(this, data)
        mBinding.videoList.setAdapter(listAdapter)
        mBinding.videoList.expandGroup(0, true)
        mBinding.videoList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            when (AppConfig.videoType) {
                CourseEnum.SPEAKPOINT, CourseEnum.EXAMGUIDE -> {
                    // A permission of 0 requires VIP. Non-VIP users get a dialog whose confirm
                    // action routes to the payment page.
                    if (speakPointMo.names[childPosition].videoPlayPermission != 0) {
                        speakPlayer(childPosition, listAdapter)
                    } else {
                        if (AppConfig.isVip) {
                            speakPlayer(childPosition, listAdapter)
                        } else {
                            HintDialogView.titleHint("提示", "该课程需要登录或者购买开通使用噢！ 是否跳到购买页？") {
                                HiRoute.startActivity(this@VideoActivity, "/pay/new_pay")
                            }
                        }
                    }
                }
                CourseEnum.SPRINTOLDEXAM -> {
                    if (oldExamDataMo.videoResult[childPosition].videoPlayPermission != 0) {
                        sprintPointVideoPlayer(childPosition, listAdapter)
                    } else {
                        if (AppConfig.isVip) {
                            sprintPointVideoPlayer(childPosition, listAdapter)
                        } else {
                            HintDialogView.titleHint("提示", "该课程需要登录或者购买开通使用噢！ 是否跳到购买页？") {
                                HiRoute.startActivity(this@VideoActivity, "/pay/new_pay")
                            }
                        }
                    }

                }
                else -> {
                }
            }

            // Returning false leaves the click unconsumed, so ExpandableListView's default
            // handling still runs.
            return@setOnChildClickListener false
        }
    }

    /**
     * Ignores a tap on the clip already playing. The old flag is cleared through childIndex before
     * childIndex is reassigned at the end.
     */
    private fun sprintPointVideoPlayer(
        childPosition: Int,
        listAdapter: VideoListAdapter
    ) {
        val result = oldExamDataMo.videoResult[childPosition]
        if (result.isPlay) {
            return
        }
        oldExamDataMo.videoResult[childIndex].isPlay = false
        videoId = result.id
        videoPlayPermission = result.videoPlayPermission
        durationSee = result.durationSee * 1000L
        titleName = result.videoName
        mBinding.tbBar.title = titleName
        oldExamDataMo.videoResult[childPosition].isPlay = true
        // The whole model is re-serialized so data and the adapter reflect the moved isPlay flag.
        val json = Gson().toJson(oldExamDataMo)
        data = json
        listAdapter.setNewData(json)
        getPlayVideoUrl()
        childIndex = childPosition
    }

    /**
     * Same switch as sprintPointVideoPlayer for speak points. It also refreshes the test button,
     * the PDF pages and the knowledge points.
     */
    private fun speakPlayer(
        childPosition: Int,
        listAdapter: VideoListAdapter
    ) {
        val name = speakPointMo.names[childPosition]
        if (name.isPlay)
            return
        speakPointMo.names[childIndex].isPlay = false
        videoId = name.id
        videoPlayPermission = name.videoPlayPermission
        durationSee = (name.durationSee * 1000).toLong()
        titleName = name.summary
        mBinding.tbBar.title = titleName
        speakPointMo.names[childPosition].isPlay = true
        val json = Gson().toJson(speakPointMo)
        data = json
        listAdapter.setNewData(json)
        // Unlike the initial setup in speakPointVideo, this branch also disables the button when
        // there are no tests.
        if (name.knowledgeTestNum > 0) {
            mBinding.btnAboutTest.text = "课程相关试题(${name.knowledgeTestNum})"
            mBinding.btnAboutTest.isEnabled = true
        } else {
            mBinding.btnAboutTest.text = "暂无相关试题"
            mBinding.btnAboutTest.isEnabled = false
        }

        if (null != name.knowledgePDFImages && name.knowledgePDFImages.isNotEmpty()) {
            pdfUrl.clear()
            pdfUrl.addAll(name.knowledgePDFImages)
            mBinding.rvPdfReader.visibility = View.VISIBLE
            mBinding.tvAnalysisContent.visibility = View.GONE
            pdfVideoAdapter.setNewData(pdfUrl)
        } else {
            mBinding.tvAnalysisContent.text = "暂无考点详情"
            mBinding.rvPdfReader.visibility = View.GONE
            mBinding.tvAnalysisContent.visibility = View.VISIBLE
        }
        getPlayVideoUrl()
        // childIndex must be updated before getKnowledgePoint, because that method reads
        // names[childIndex].
        childIndex = childPosition
        getKnowledgePoint()
    }

    /**
     * Each call observes a new LiveData. The response sets up the player with the cache directory,
     * seeks, restarts the timer and starts playback.
     */
    fun getPlayVideoUrl() {
        viewModel.getVideoUrl(userInfo.appID, videoId, type).observe(this) { mo ->
            val binding = mBinding
            binding.videoPlayer.setUp(
                mo.fileUrl,
                true,
                File(FileUtils.getPath()),
                titleName
            )
            // When durationSee is 0, playback starts from the beginning.
            if (durationSee != 0L) {
                binding.videoPlayer.setSeekOnStart(durationSee)
            }
            // The response's duration in seconds becomes milliseconds. For example, 120 becomes
            // 120000, and setDownTimer adds 300 to make 120300.
            setDownTimer((mo.duration * 1000).toLong())
            binding.videoPlayer.startPlayLogic()
            downTimer?.start()
        }
    }

    /**
     * Uses the summary of the current speak point as the name given to the knowledge-menu
     * callback. The menu request is chained after getTestCptLastStudy(2).
     */
    private fun getKnowledgePoint() {
        val speakPointMo = speakPointMo
        val name = speakPointMo.names[childIndex].summary
        Log.e("test", "name = $name")
        viewModel.getTestCptLastStudy(2).observe(this) { map ->
            viewModel.knowledgeMenu(map).observe(this, knowledgeMenuObserver(this, name))
        }
    }

    /**
     * Hides the player's own title and back button, and routes the fullscreen button to a window
     * fullscreen tied to this activity.
     */
    private fun initPlayer() {
        val videoPlayer = mBinding.videoPlayer
        videoPlayer.titleTextView.visibility = View.GONE
        videoPlayer.backButton.visibility = View.GONE
        val activity = this
        videoPlayer.fullscreenButton.setOnClickListener {
            mBinding.videoPlayer.startWindowFullscreen(activity, true, true)
        }
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            // When a clip plays to the end, its history is saved with the final position.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                saveVideoHistoryLog()
            }
        })
        // Locks landscape in fullscreen, does not switch to fullscreen automatically by video
        // size, and keeps the player alive when audio focus is lost.
        videoPlayer.setLockLand(true)
        videoPlayer.isAutoFullWithSize = false
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setShowFullAnimation(true)
        videoPlayer.setIsTouchWiget(false)
    }

    /**
     * A knowId of -1 shows the placeholder text. Any other id loads that point's content into the
     * pager.
     */
    fun getKnowledgeIdView(knowId: Int) {
        if (knowId != -1) {
            mBinding.vpKnowledgeContent.visibility = View.VISIBLE
            mBinding.tvKnowledgeContent.visibility = View.GONE
            viewModel.getContent(knowId).observe(this) { list ->
                descData.clear()
                // A null result clears the pager instead of keeping old content.
                descData.addAll(list.orEmpty())
                mBinding.vpKnowledgeContent.adapter?.notifyDataSetChanged()
            }
        } else {
            mBinding.tvKnowledgeContent.text = "暂无相关知识点"
            mBinding.vpKnowledgeContent.visibility = View.GONE
            mBinding.tvKnowledgeContent.visibility = View.VISIBLE
        }
    }

    /**
     * Positions are divided by 1000 with integer division, so 65400 ms is reported as 65.
     */
    fun saveVideoHistoryLog() {
        val params = mutableMapOf<String, Any>()
        params["type"] = type
        params["title"] = titleName
        params["videoID"] = videoId
        params["durationSee"] = mBinding.videoPlayer.currentPositionWhenPlaying / 1000
        params["durationSum"] = mBinding.videoPlayer.duration / 1000
        // Type 1 adds the chapter and the current name's bookID. Type 6 adds bookID only when
        // childIndex is inside freeVideoMos.
        if (type == 1 && ::speakPointMo.isInitialized) {
            // Type 1 adds chapter and book only once speakPointMo is assigned.
            params["chapterID"] = speakPointMo.chapterID
            params["bookID"] = speakPointMo.names[childIndex].bookID
        } else if (type == 6) {
            // The bounds check covers a childIndex of -1 or a list that has not been filled yet.
            if ((freeVideoMos.size > childIndex) && childIndex >= 0) {
                params["bookID"] = freeVideoMos[childIndex].bookID
            }
        }
        // 总时长为0时不上报
        if (params["durationSum"] != 0)
            viewModel.saveVideoHistoryLog(params)
    }

    /**
     * Cancels any running timer, then creates a new one with a fresh counter starting at 0 and 300
     * ms added to the clip length.
     */
    private fun setDownTimer(maxTime: Long) {
        val currentTime = Ref.IntRef()
        downTimer?.let {
            it.cancel()
            downTimer = null
        }
        downTimer = newDownTimer(currentTime, this, maxTime + 300)
    }

    /**
     * The player follows the activity lifecycle, pausing in onPause and resuming in onResume.
     */
    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoPlayer.onVideoResume()
    }

    /**
     * History is saved before releaseAllVideos, because the save reads the player's position and
     * duration. Sticky flags are then posted on two bus keys for other screens.
     */
    override fun onDestroy() {
        super.onDestroy()
        downTimer?.let {
            it.cancel()
            downTimer = null
        }
        saveVideoHistoryLog()
        GSYVideoManager.releaseAllVideos()
        HiDataBus.with("has_home_active").postStickyData(true)
        HiDataBus.with("has_active").postStickyData(true)
    }

    /**
     * While in window fullscreen, back only leaves fullscreen. Otherwise the callbacks are
     * detached so onAutoComplete cannot save again, and onDestroy still saves once.
     */
    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        mBinding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    /**
     * Applies the same fitWindow flag to both the status bar and the navigation bar.
     */
    private fun showHintBar(flag: Boolean) {
        UltimateBarX.get(this).fitWindow(flag).applyStatusBar()
        UltimateBarX.get(this).fitWindow(flag).applyNavigationBar()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait fits content inside the system bars. Landscape lets the player draw under them.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                showHintBar(true)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                showHintBar(false)
            }
        }
    }

    /**
     * Splits on single spaces and returns the second piece when there are at least two. For
     * example, a title of two space-separated words returns the second word, and "a b c" returns
     * "b".
     */
    fun getUseStr(text: String): String {
        val data = text.split(" ")
        var useStr = text
        if (data.size >= 2) {
            useStr = data[1]
        } else if (data.contains("第") && (data.contains("章") || data.contains("节"))) {
            val index = data.indexOf("章")
            val indexQ = data.indexOf("节")
            val i = if (index == -1 && indexQ == -1) 0 else index
            useStr = text.substring(i)
        }
        return useStr
    }

    /**
     * Null emissions are ignored. A non-null list is copied into a mutable list before being
     * handed to TeacherListCallback.
     */
    private fun teacherObserver(binding: VideoActivityBinding) =
        Observer<List<TeacherMo>?> { it?.let { list -> TeacherListCallback(binding)(list.toMutableList()) } }

    private fun freeChapterObserver(activity: VideoActivity, binding: VideoActivityBinding) =
        Observer(FreeVideoDefaultCallback(activity, binding))

    /**
     * The token helpers below return objects whose type is passed to Gson.fromJson in initView and
     * the mode setup methods.
     */
    private fun lastVideoMoToken() = LastVideoMoType()

    /**
     * A null history emission is turned into an empty list before KnobListHandler runs.
     */
    private fun speakPointLastObserver(mo: LastVideoMo, activity: VideoActivity, binding: VideoActivityBinding) =
        Observer<List<VideoHistoryMo>?> { KnobListHandler(mo, activity, binding)(it.orEmpty()) }

    private fun oldExamChapterObserver(mo: LastVideoMo, activity: VideoActivity, binding: VideoActivityBinding) =
        Observer(SprintOldExamHandler(mo, activity, binding))

    private fun freeLastChapterObserver(activity: VideoActivity, mo: LastVideoMo, binding: VideoActivityBinding) =
        Observer(FreeVideoHandler(activity, mo, binding))

    private fun listMoToken() = CourseListMoType()

    private fun speakPointListObserver(mo: CourseListMo, activity: VideoActivity, binding: VideoActivityBinding) =
        Observer<List<VideoHistoryMo>?> { VideoHistoryCallback(mo, activity, binding)(it.orEmpty()) }

    private fun oldExamListChapterObserver(mo: CourseListMo, activity: VideoActivity, binding: VideoActivityBinding) =
        Observer(SprintOldExamCallback(mo, activity, binding))

    private fun freeListChapterObserver(activity: VideoActivity, mo: CourseListMo, binding: VideoActivityBinding) =
        Observer(FreeVideoListCallback(activity, mo, binding))

    private fun perefineListToken() = PerefineListTypeTokenA()

    private fun perefinePackageToken() = PerefineListTypeTokenB()

    private fun speakBookListToken() = SpeakBookListTypeToken()

    /**
     * A null history list becomes an empty mutable list for SpeakBookHistoryCallback.
     */
    private fun examGuideObserver(activity: VideoActivity, mo: SpeakBookMo, binding: VideoActivityBinding) =
        Observer<List<VideoHistoryMo>?> { SpeakBookHistoryCallback(activity, mo, binding)(it.orEmpty().toMutableList()) }

    private fun oldExamDataToken() = OldExamDataType()

    private fun speakPointToken() = ChildType()

    /**
     * Unlike the history observers, this passes a null list through to KnowledgePointCallback
     * instead of replacing it with an empty list.
     */
    private fun knowledgeMenuObserver(activity: VideoActivity, name: String) =
        Observer<List<KnowledgeMo>?> { KnowledgePointCallback(activity, name)(it?.toMutableList()) }

    /**
     * The IntRef counter created in setDownTimer is shared with the timer instance.
     */
    private fun newDownTimer(currentTime: Ref.IntRef, activity: VideoActivity, millisInFuture: Long): CountDownTimer =
        CursorCountDownTimer(currentTime, activity, millisInFuture)

    override fun getResources(): Resources {
        // 保持 AutoSize 的屏幕密度适配
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }
}
