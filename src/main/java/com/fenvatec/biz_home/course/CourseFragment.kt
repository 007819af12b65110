/*
 * Builds the course tab: a title bar with a horizontal list of the current class's apps and an
 * exam-day counter, a grid of two tile sections, a hot video list and a last-study row. Views are
 * wired in initView, HomeModel LiveData fills them in initData, and clickListener handles taps.
 * onViewCreated must create the layout manager and delegate adapter before initView, and initView
 * must attach the class list adapter before clickListener casts it. Picking an app or a class
 * calls saveApp, writes the choice to UserManager and posts "has_class_active", whose observer
 * runs updateClass and initData again.
 */
package com.fenvatec.biz_home.course

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.entity.ClassNameMo
import com.fenvatec.biz_base.entity.CourseListMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.TimeUtils
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.adapter.ClassListAdapter
import com.fenvatec.biz_home.adapter.ClassMenuAdapter
import com.fenvatec.biz_home.adapter.CourseListAdapter
import com.fenvatec.biz_home.adapter.PointAdapter
import com.fenvatec.biz_home.adapter.PointColorAdapter
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.PointColorMo
import com.fenvatec.biz_home.api.PointMo
import com.fenvatec.biz_home.calendar.ExamDayInfoActivity
import com.fenvatec.biz_home.databinding.CourseFragmentBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.zackratos.ultimatebarx.library.UltimateBarX

class CourseFragment : HiBaseFragment<CourseFragmentBinding>() {

    private val viewModel by viewModels<HomeModel>()
    /**
     * Fetched once when the fragment is constructed; the click handlers change its class and app
     * fields and pass this same object back to updateUserInfo.
     */
    private val userInfo = UserManager.getInstance().getUserInfo()
    /**
     * Full class list from UserManager, set only by updateClass; it stays null until updateClass
     * has run.
     */
    private var classNameMos: List<ClassNameMo>? = null

    private lateinit var layoutManager: VirtualLayoutManager
    private val adapters = ArrayList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>()
    private lateinit var delegateAdapter: DelegateAdapter
    /**
     * Backs ClassListAdapter in the title bar. It is refilled in place so the adapter keeps its
     * reference to this same list.
     */
    private val classNames: MutableList<ApplistMo> = mutableListOf()
    /**
     * Backs CourseListAdapter and is cleared and refilled in place by the videoRoomList observer.
     */
    private val videoList = mutableListOf<CourseListMo>()

    private val points: MutableList<PointMo> = mutableListOf(
            PointMo(R.mipmap.ic_course_free, "免费课程"),
            PointMo(R.mipmap.ic_course_online, "售前在线咨询"),
            PointMo(R.mipmap.ic_czgm, "充值购买")
    )

    /**
     * JSON of the last watched video. It is only assigned when that video has a title, and the
     * same observer shows the row that reads it on click.
     */
    private lateinit var lastData: String

    private val colorPoints: MutableList<PointColorMo> = mutableListOf(
            PointColorMo(R.mipmap.ic_home_kqcc, "冲刺抢分", "#FBA847"),
            PointColorMo(R.mipmap.ic_course_sprint_old_exam, "真题精讲", "#599DFF"),
            PointColorMo(R.mipmap.ic_course_speak_point, "考点精讲", "#74D175")
    )

    override fun initViewBinding(
            inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean
    ): CourseFragmentBinding {
        return CourseFragmentBinding.inflate(inflater)
    }

    override fun getPageName(): String {
        return "fragment_page_course"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar()
        layoutManager = VirtualLayoutManager(mActivity)
        delegateAdapter = DelegateAdapter(layoutManager)

        initView()

        initData()

        clickListener()
    }

    private fun initView() {

        // Reloads the list data each time "has_home_active" is posted on the bus.
        HiDataBus.with("has_home_active").observerSticky(viewLifecycleOwner, true) {
            initData()
        }

        // Posted by both class-switch handlers below. updateClass rebuilds the title bar from the
        // saved class before initData reloads the lists.
        HiDataBus.with("has_class_active").observerSticky(viewLifecycleOwner, true) {
            updateClass()

            initData()
        }

        // With three points, points.size / 5 is 3 / 5 = 0 in integer division, so the helper gets
        // spans 3 and 0 as its second argument.
        val pointAdapter = PointAdapter(
                mActivity, GridLayoutHelper(points.size, points.size / 5), points
        )

        // A two-column grid for the colored tiles, with auto-expand turned off.
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.setAutoExpand(false)
        val pointColorAdapter = PointColorAdapter(
                mActivity, gridLayoutHelper, colorPoints
        )

        binding.apply {
            includeTitle.classList.run {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                layoutManager = linearLayoutManager
                adapter = ClassListAdapter(mActivity, classNames)
            }

            // The counter shows the whole number returned by TimeUtils.calDay for the reminder's
            // time.
            viewModel.examRemindInfo().observe(viewLifecycleOwner) { examReminderMo ->
                includeTitle.tvDay.text = TimeUtils.calDay(examReminderMo.time).toString()
            }

            // Adapter order sets section order in the grid: the point tiles come first, then the
            // colored tiles.
            adapters.add(pointAdapter)
            adapters.add(pointColorAdapter)

            delegateAdapter.setAdapters(adapters)
            rvGrid.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager = this@CourseFragment.layoutManager
                adapter = delegateAdapter
            }

            hotVideo.apply {
                layoutManager = LinearLayoutManager(mActivity)
                adapter = CourseListAdapter(mActivity, videoList)
            }
        }
    }

    /**
     * Each call adds another observer to both LiveData sources. Each observer redraws from the
     * latest value, so repeated calls leave the same screen.
     */
    private fun initData() {
        binding.apply {
            // The list is rebuilt from scratch on every emission, so entries from an earlier
            // emission do not pile up.
            viewModel.videoRoomList.observe(viewLifecycleOwner) { list ->
                videoList.clear()
                // Entries titled "热门直播" are left out of the hot video list
                for (courseList in list) {
                    if ("热门直播" != courseList.mainTitle) {
                        videoList.add(courseList)
                    }
                }

                hotVideo.adapter?.notifyDataSetChanged()
            }

            // An empty or null title hides the row, so a video with no title can never be opened
            // from it.
            viewModel.lastVideo.observe(viewLifecycleOwner) { t ->
                if (!TextUtils.isEmpty(t.title)) {
                    val gson = Gson()
                    lastData = gson.toJson(t)
                    tvLastName.text = t.title
                    tvLastCount.text = t.percent
                    llLastStudy.visibility = View.VISIBLE
                } else {
                    llLastStudy.visibility = View.GONE
                }
            }
        }
    }

    private fun clickListener() {

        binding.apply {
            includeTitle.flDay.setOnClickListener {
                startActivity(ExamDayInfoActivity::class.java)
            }

            // This cast only works because initView has already set a ClassListAdapter on
            // classList.
            val classListAdapter = includeTitle.classList.adapter as ClassListAdapter

            // position indexes classNames. Selection flags are changed only after saveApp reports
            // success, so a failed save leaves the current choice as it was.
            classListAdapter.setListener { position ->
                viewModel.saveApp(
                    classNames[position].appEName,
                    userInfo.ksbClassID,
                    classNames[position].appID
                ).observe(viewLifecycleOwner) {
                    if (it) {
                        classNames.forEach { temp ->
                            temp.isSelect = false
                        }
                        classNames[position].isSelect = true
                        // For the class marked selected, its applist flags are reset and the app
                        // at the same position is marked. The stored class list then matches
                        // classNames, which updateClass filled from one class's applist.
                        classNameMos!!.forEach { classNameMo ->
                            if (classNameMo.isSelect) {
                                for (applistMo in classNameMo.applist) {
                                    applistMo.isSelect = false
                                }
                                classNameMo.applist[position].isSelect = true
                            }
                        }

                        includeTitle.classList.adapter?.notifyDataSetChanged()
                        userInfo.appID = classNames[position].appID
                        userInfo.appEName = classNames[position].appEName
                        UserManager.getInstance().updateUserInfo(userInfo)

                        // Saves the flag changes so the class dialog and the next updateClass read
                        // the new selection.
                        UserManager.getInstance().updateClassName(classNameMos)

                        HiDataBus.with("has_class_active").postStickyData(true)
                    }
                }
            }

            includeTitle.llSwitch.setOnClickListener {
                // The list is read when the switch is tapped, so the dialog shows the selection as
                // last saved.
                val className = UserManager.getInstance().getClassName()

                CustomDialog.build()
                        .setCustomView(object : OnBindView<CustomDialog?>(R.layout.dialog_selected) {
                            override fun onBind(
                                    dialog: CustomDialog?, v: View?
                            ) {
                                v?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                                    dialog?.dismiss()
                                }

                                val recyclerView = v?.findViewById<RecyclerView>(R.id.class_menu)

                                recyclerView?.run {
                                    layoutManager = LinearLayoutManager(mActivity)
                                    adapter = ClassMenuAdapter(mActivity, className)
                                }

                                // If the dialog layout had no class_menu view, recyclerView would
                                // be null and this cast would throw.
                                val classMenuAdapter = recyclerView?.adapter as ClassMenuAdapter

                                // it is the index of the tapped class. App flags in every class
                                // marked selected are cleared first. Switching always moves to
                                // applist[0], the first app of the new class.
                                classMenuAdapter.setListener {
                                    for (classNameMo in className) {
                                        if (classNameMo.isSelect) {
                                            for (applistMo in classNameMo.applist) {
                                                applistMo.isSelect = false
                                            }
                                        }
                                    }
                                    viewModel.saveApp(
                                        className[it].applist[0].appEName,
                                        className[it].ksbClassID,
                                        className[it].applist[0].appID
                                    ).observe(viewLifecycleOwner) { result ->
                                        if (result) {
                                            // Class and app flags are set only after a successful
                                            // save. Then the user's class and app IDs are changed,
                                            // so updateClass, run by the bus post, finds the new
                                            // class.
                                            className[it].isSelect = true
                                            className[it].applist[0].isSelect = true
                                            userInfo.ksbClassID = className[it].ksbClassID
                                            userInfo.appID = className[it].applist[0].appID
                                            userInfo.appEName = className[it].applist[0].appEName
                                            UserManager.getInstance().updateUserInfo(userInfo)

                                            UserManager.getInstance().updateClassName(className)

                                            dialog?.dismiss()

                                            // Posting the same key as the app picker makes the
                                            // title bar and data reload the same way for both
                                            // paths.
                                            HiDataBus.with("has_class_active").postStickyData(
                                                true
                                            )
                                        }
                                    }
                                }
                            }
                        })
                        .setMaskColor(Color.parseColor("#99000000"))
                        .setAlign(CustomDialog.ALIGN.CENTER).show()
            }

            // Sets the video type in a global before routing. The player gets the serialized
            // last-study item under the "lastData" key.
            llLastStudy.setOnClickListener {
                AppConfig.videoType = CourseEnum.LASTSTUDYVIDEO
                val bundle = Bundle()
                bundle.putString(
                        "lastData", lastData
                )

                HiRoute.startActivity(mActivity, bundle, "/video/video_play")
            }
        }
    }

    /**
     * Finds the class whose ksbClassID matches the user's and copies its applist into classNames.
     * Nothing is changed when the stored list is null or empty, or when no ID matches.
     */
    private fun updateClass() {
        classNameMos = UserManager.getInstance().getClassName()
        classNameMos?.let {
            if (it.isNotEmpty()) {
                // If more than one class had the same ID, the last match would set the title and
                // list.
                for (classNameMo in classNameMos!!) {
                    if (classNameMo.ksbClassID == userInfo.ksbClassID) {
                        binding.includeTitle.tvClassName.text = classNameMo.ksbClassName
                        classNames.clear()
                        classNames.addAll(classNameMo.applist)
                        binding.includeTitle.classList.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Reloads the class bar on every resume, so a class changed in another screen and saved to
     * UserManager shows up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        updateClass()
    }
}
