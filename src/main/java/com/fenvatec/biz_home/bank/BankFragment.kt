/*
 * Builds the question-bank home screen: a vlayout RecyclerView of shortcut grids, a horizontal
 * strip of apps for the current class, a recommended-test list, a banner carousel, a last-studied
 * card and an exam-day counter. onViewCreated creates the layout manager and DelegateAdapter, then
 * initView binds every adapter to a list field of this fragment, initData loads content, and
 * clickListener attaches handlers. Content arrives as LiveData from HomeModel; each observer
 * clears and refills its list in place, because the adapters hold those same list instances, and
 * then notifies the adapter. Switching app or class saves through the view model, writes userInfo
 * and the class list back to UserManager, and posts a sticky "has_class_active" event whose
 * observer rereads the class list and reloads every section.
 */
package com.fenvatec.biz_home.bank

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.entity.ClassNameMo
import com.fenvatec.biz_base.entity.ExamDataMo
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.http.apifactory.AICoreBaseApi
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.biz_base.utils.TimeUtils
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.adapter.ClassListAdapter
import com.fenvatec.biz_home.adapter.ClassMenuAdapter
import com.fenvatec.biz_home.adapter.ExamBankAdapter
import com.fenvatec.biz_home.adapter.PointAdapter
import com.fenvatec.biz_home.adapter.PointColorAdapter
import com.fenvatec.biz_home.api.AIVipInfo
import com.fenvatec.biz_home.api.Banner
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_home.api.PointColorMo
import com.fenvatec.biz_home.api.PointMo
import com.fenvatec.biz_home.calendar.ExamDayInfoActivity
import com.fenvatec.biz_home.databinding.BankFragmentBinding
import com.fenvatec.lib_ability.service.utils.WxUtils
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.util.ToastUtils
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.zackratos.ultimatebarx.library.UltimateBarX

/**
 * Binds to BankFragmentBinding through HiBaseFragment. The list fields below are shared by the
 * adapters and the observers, so they are mutated rather than reassigned.
 */
class BankFragment : HiBaseFragment<BankFragmentBinding>() {
    /**
     * 首页数据的ViewModel。
     */
    private val viewModel: HomeModel by viewModels()

    /**
     * 用户信息对象，存储当前登录用户的相关数据。
     */
    private val userInfo = UserManager.getInstance().userInfo

    /**
     * 用于管理RecyclerView中多个Adapter的代理Adapter。
     */
    private lateinit var delegateAdapter: DelegateAdapter

    /**
     * 存储多个Adapter的集合，便于管理和维护。
     */
    private val adapters = ArrayList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>()

    /**
     * 用于布局管理的VirtualLayoutManager实例，以提供虚拟化的布局支持。
     */
    private lateinit var layoutManager: VirtualLayoutManager

    /**
     * 当前班级下的应用列表。
     */
    private val classNames: MutableList<ApplistMo> = ArrayList()

    /**
     * 班级列表缓存。
     */
    private var classNameMos: List<ClassNameMo>? = null


    /**
     * 自定义点击项
     */
    private val points = mutableListOf(
        PointMo(R.mipmap.ic_hoem_xsdx, "新手导学"),
        PointMo(R.mipmap.ic_free, "免费试题"),
        PointMo(R.mipmap.ic_home_zncp, "智能测评"),
        PointMo(R.mipmap.ic_cszn, "考试指南"),
        PointMo(R.mipmap.ic_czgm, "充值购买")
    )

    /**
     * 彩色自定义点击
     */
    private val colorPoints = mutableListOf(
        PointColorMo(R.mipmap.ic_home_zntk, "智能题库", "#FD8C79"),
        PointColorMo(R.mipmap.ic_home_lnzt, "历年金题", "#599DFF"),
        PointColorMo(R.mipmap.ic_home_zsd, "考点速记", "#A972FC"),
        PointColorMo(R.mipmap.ic_home_kqcc, "冲刺抢分", "#FBA847")
    )

    /**
     * 存储Banner信息的列表。
     */
    val bannerList: MutableList<Banner> = ArrayList()

    /**
     * 存储考试题库数据的列表。
     */
    private val examDatas = ArrayList<ExamDataMo>()

    /**
     * 初始化ViewBinding，用于与布局文件进行绑定。
     *
     * @param inflater LayoutInflater 用于加载布局文件。
     * @param container ViewGroup 可以为空，指代父容器。
     * @param attachToParent Boolean 表示是否将视图加载到父容器中。
     * @return BankFragmentBinding 返回绑定的布局视图。
     */
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): BankFragmentBinding {
        // container and attachToParent are not passed on, so the binding root is inflated
        // unattached and without parent layout params.
        return BankFragmentBinding.inflate(inflater)
    }

    /**
     * onViewCreated 在 Fragment 的视图被创建后调用。
     *
     * @param view 被创建的视图对象。
     * @param savedInstanceState 如果之前的状态被保存，可以用来恢复数据。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call runs first, before binding and mActivity are used below.
        super.onViewCreated(view, savedInstanceState)

        // 初始化状态栏样式
        UltimateBarX.with(this).fitWindow(true).light(true).applyStatusBar()

        // 初始化布局管理器和适配器
        layoutManager = VirtualLayoutManager(mActivity)
        // The DelegateAdapter is built on the same VirtualLayoutManager that initView later sets
        // on rvGrid, so both must exist before initView runs.
        delegateAdapter = DelegateAdapter(layoutManager)

        // 初始化视图、数据和监听事件
        initView()
        // Order matters: initView installs the adapters that initData's observers notify, and
        // clickListener casts the class strip's adapter, so it must run after initView.
        initData()
        clickListener()
    }

    /**
     * 初始化视图和适配器的设置。
     */
    private fun initView() {

        // 观察数据总线的变化
        HiDataBus.with("has_home_active").observerSticky(viewLifecycleOwner, true) {
            // Reloads every home section whenever a "has_home_active" event is posted; the
            // observer is bound to viewLifecycleOwner, so it stops with the view.
            getupData()
        }

        // 观察数据总线的变化
        HiDataBus.with("has_class_active").observerSticky(viewLifecycleOwner, true) {

            // After a class or app switch, the class list and the selection are reread first.
            // getupData then runs with the updated userInfo, whose appEName the banner request
            // uses.
            updateClass()

            // 更新数据
            getupData()
        }

        // 初始化自定义点击尺寸
        val gridLayoutPoint = GridLayoutHelper(points.size, points.size / 5)
        // gridLayoutPoint above takes points.size as its first argument and points.size / 5 as its
        // second. With the five entries this is 5 and 1; because of integer division, four or
        // fewer points would give 0.
        val pointAdapter = PointAdapter(mActivity, gridLayoutPoint, points)

        // 添加彩色自定义点击尺寸
        val gridLayoutPointColor = GridLayoutHelper(2)
        gridLayoutPointColor.let {
            // Auto-expand is switched off, so a short last row keeps its column width. The four
            // colorPoints fill two full rows of two.
            it.setAutoExpand(false)
        }
        // The colored shortcuts get their own two-column helper, so they form a separate section
        // below the icon grid.
        val pointColorAdapter = PointColorAdapter(mActivity, gridLayoutPointColor, colorPoints)

        // 班级列表滑动适配器
        binding.includeTitle.classList.run {
            // 创建线性布局管理器
            layoutManager = LinearLayoutManager(this.context).apply {
                // 设置布局为横向，默认为纵向
                orientation = RecyclerView.HORIZONTAL
            }
            // ClassListAdapter keeps a reference to classNames itself. updateClass and the click
            // handlers therefore change that list in place and call notifyDataSetChanged instead
            // of replacing the adapter.
            adapter = ClassListAdapter(mActivity, classNames)
        }

        // 将适配器添加到适配器集合中
        adapters.apply {
            // The order of adds is the order of sections in rvGrid: icon shortcuts first, then
            // colored shortcuts.
            add(pointAdapter)
            add(pointColorAdapter)
        }

        // 设置代理适配器
        delegateAdapter.setAdapters(adapters)

        // 设置 RecyclerView 的属性
        binding.rvGrid.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            // The this@BankFragment qualifier is needed because inside run, a bare layoutManager
            // or adapter refers to the RecyclerView's own properties.
            layoutManager = this@BankFragment.layoutManager
            adapter = this@BankFragment.delegateAdapter
        }

        // 历史真题列表滑动适配器
        binding.bankList.run {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(mActivity)
            // ExamBankAdapter shares examDatas with getupData, which refills it on every reload.
            adapter = ExamBankAdapter(mActivity, examDatas)
        }

        // Banner适配器
        binding.banner.run {
            // false keeps the indicator as the separate view from the layout instead of adding it
            // inside the banner.
            setIndicator(binding.bannerIndicator, false)
            // Registers the banner with the fragment's lifecycle, so the carousel follows the
            // fragment's start and stop.
            addBannerLifecycleObserver(this@BankFragment)
            // The adapter is built on bannerList itself. getupData refills that list and hands the
            // same instance to setDatas.
            adapter = object : BannerAdapter<Banner, HiViewHolder>(bannerList) {
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
                    // Each page is a bare ImageView that fills the page. The banner_image id lets
                    // onBindView find it again through HiViewHolder.
                    val imageView = ImageView(
                        parent.context
                    )
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.setId(R.id.banner_image)
                    return HiViewHolder(imageView)
                }

                override fun onBindView(holder: HiViewHolder, data: Banner, position: Int, size: Int) {
                    val imageView = holder.findViewById<ImageView>(R.id.banner_image)!!
                    // FIT_XY replaces the CENTER_CROP set in onCreateHolder, so every bound image
                    // is stretched to the page size without cropping.
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(mActivity).load(data.ingUrl).into(imageView)
                    // The click action is chosen by data.type: 2 opens a mini program, 5 checks AI
                    // VIP status first, and 1 opens the activity web page. Any other type only
                    // reaches the tracking call at the end.
                    holder.itemView.setOnClickListener { view ->
                        if (data.type == 2) {
                            // 跳转到微信小程序
                            if (WxUtils.isWXInstalled(mActivity)) {
                                // Only runs when WxUtils reports the app installed. The card is
                                // fetched at click time, and its card_id goes into the
                                // mini-program path as the cardID query value.
                                viewModel.getCard(userInfo.appEName).observe(viewLifecycleOwner) { cardMo ->
                                    val cardPath = "pages/index/personalCard/index?cardID=" + cardMo.card_id
                                    WxUtils.lunchMiniProgram(mActivity, "MINI_PROGRAM_ID_PLACEHOLDER", cardPath)
                                }
                            }
                        } else if (data.type == 5) {
                            // For type 5, the VIP request goes out per click. A VIP user is routed
                            // to "/core/ai/home"; anyone else gets "/base/web/ai" with the
                            // banner's detailUrl, a title and the type in the bundle.
                            AICoreBaseApi.create(MainApi::class.java)
                                .getVipInfo(userInfo.appEName).enqueue(object :
                                    HiCallback<AIVipInfo> {
                                    override fun onSuccess(response: HiResponse<AIVipInfo>) {
                                        if (response.successful()) {
                                            // ai会员 true: 跳转AI会员部分
                                            if (response.data!!.isVip) {
                                                HiRoute.startActivity(this@run.context, "/core/ai/home")
                                            } else {
                                                // 打开活动页
                                                val bundle = Bundle()
                                                bundle.putString("url", data.detailUrl)
                                                bundle.putString("title", "活动页详情")
                                                bundle.putInt("type", data.type)
                                                // 埋点数据上传
                                                AnalyticsUtils.trackClick(holder.itemView, "点击banner", "" + data.detailUrl)
                                                HiRoute.startActivity(mActivity, bundle, "/base/web/ai")

                                            }
                                        } else {
                                            // On an unsuccessful response, the server message is
                                            // shown centered and nothing opens.
                                            ToastUtils.center("" + response.msg)
                                        }
                                        // Runs after both the success and the failure branch of
                                        // onSuccess.
                                        WaitDialog.dismiss()
                                    }
                                })

                        } else if (data.type == 1) {
                            // 打开活动页
                            AppConfig.webLoadType = WebEnum.BANNER_DESC
                            // Type 1 sets the shared AppConfig.webLoadType to BANNER_DESC before
                            // routing to "/base/web". The type 5 branch leaves it unchanged.
                            val bundle = Bundle()
                            bundle.putString("url", data.detailUrl)
                            bundle.putString("title", "活动页详情")
                            bundle.putInt("type", data.type)
                            // 埋点数据上传
                            AnalyticsUtils.trackClick(holder.itemView, "点击banner", "" + data.detailUrl)
                            HiRoute.startActivity(mActivity, bundle, "/base/web")
                        }
                        // Sensors tracking runs for every banner click, whatever the type and
                        // whether or not anything opened.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }
        }
    }

    /**
     * 更新切换班级
     */
    private fun updateClass() {
        // The cached list from UserManager is tried first; only a null or empty cache triggers the
        // getKsbClass request.
        classNameMos = UserManager.getInstance().getClassName()
        if (classNameMos.isNullOrEmpty()) {
            // On the request path, the loop looks for the class whose ksbClassID matches userInfo,
            // marks it and its matching app as selected, and copies that class's apps into
            // classNames.
            viewModel.getKsbClass().observe(viewLifecycleOwner) { ksbClassMos ->
                for (mo in ksbClassMos) {
                    if (mo.ksbClassID == userInfo.ksbClassID) {
                        mo.isSelect = true
                        binding.includeTitle.tvClassName.setText(mo.ksbClassName)
                        for (appMo in mo.applist) {
                            if (appMo.appID == userInfo.appID) {
                                appMo.isSelect = true
                            }
                        }
                        // clear plus addAll keeps the list instance that ClassListAdapter holds.
                        classNames.clear()
                        classNames.addAll(mo.applist)
                        // The fetched list is cached in the field and in UserManager only when a
                        // class matches. If none matches, classNameMos keeps what the cache read
                        // returned.
                        classNameMos = ksbClassMos
                        UserManager.getInstance().updateClassName(ksbClassMos)
                        binding.includeTitle.classList.adapter?.notifyDataSetChanged()
                        // This call runs after classNames has been filled. The upQYUserInfo at the
                        // end of updateClass runs before this LiveData delivers, so on this path
                        // it still sees the previous classNames.
                        upQYUserInfo()
                        // Only the first class with a matching id is used.
                        break
                    }
                }
            }
        } else {
            // On the cached path, the class-level isSelect flags are kept as stored; only the
            // matching app is marked and copied into classNames.
            for (mo in classNameMos!!) {
                if (mo.ksbClassID == userInfo.ksbClassID) {
                    binding.includeTitle.tvClassName.setText(mo.ksbClassName)
                    for (appMo in mo.applist) {
                        if (appMo.appID == userInfo.appID) {
                            appMo.isSelect = true
                        }
                    }
                    classNames.clear()
                    classNames.addAll(mo.applist)
                    // The list is written back so the app selection marked above is stored in
                    // UserManager too.
                    UserManager.getInstance().updateClassName(classNameMos)
                    binding.includeTitle.classList.adapter?.notifyDataSetChanged()
                }
            }
        }
        upQYUserInfo()
    }

    /**
     * 初始化数据：获取首页数据并更新班级信息。
     */
    private fun initData() {
        // 自动获取更新数据及考试时间
        getupData()
        // Content loading is started before the class list is resolved. A later "has_class_active"
        // event reloads the content with the final selection.
        updateClass()
    }

    /**
     * 获取并更新数据，包括推荐测试、最近学习记录、横幅信息和考试提醒信息。
     * 此方法会展示加载状态，完成数据获取后隐藏加载状态并更新视图。
     */
    private fun getupData() {
        // 显示加载状态
        binding.tvLoading.visibility = View.VISIBLE
        // The spinner and label stay visible and the list stays hidden until recommendTest
        // delivers; the other sections do not affect them.
        binding.progressBar.visibility = View.VISIBLE
        binding.bankList.visibility = View.GONE

        // 获取推荐测试
        viewModel.recommendTest().observe(viewLifecycleOwner) {
            // The contents are replaced in place because ExamBankAdapter holds examDatas.
            examDatas.clear()
            examDatas.addAll(it)
            // 隐藏加载状态并更新视图
            binding.run {
                tvLoading.visibility = View.GONE
                progressBar.visibility = View.GONE
                bankList.visibility = View.VISIBLE
                bankList.adapter?.notifyDataSetChanged()
            }
        }

        // 获取最近学习记录
        viewModel.lastStudyGet().observe(viewLifecycleOwner) {
            binding.run {
                // A null or empty result hides the whole card. Otherwise only the first record is
                // shown.
                if (it.isNullOrEmpty()) {
                    llLastStudyParent.visibility = View.GONE
                } else {
                    llLastStudyParent.visibility = View.VISIBLE
                    val mo = it[0]
                    tvLastName.text = mo.title
                    // Shows done over total, for example 12 tests done out of 50 gives "12/50".
                    tvLastCount.text = "${mo.doTestCount}/${mo.testNum}"
                    // The listener is set again on each delivery, replacing the previous one, so
                    // it always captures the latest first record.
                    llLastStudy.setOnClickListener { view ->
                        // 处理点击事件，构建跳转参数
                        val bundle = Bundle()
                        bundle.putInt("cptID", mo.testID)
                        bundle.putInt("testCount", mo.testNum)
                        bundle.putString("title", mo.title)

                        // 根据测试类型设置不同的跳转参数
                        when (mo.type) {
                            1 -> {
                                AppConfig.webLoadType = WebEnum.LNZT_EXAM
                                bundle.putString("examType", "lnzt")
                            }

                            2 -> {
                                AppConfig.webLoadType = WebEnum.MOCK_EXAM
                                bundle.putString("examType", "mnst")
                            }

                            3 -> {
                                AppConfig.webLoadType = WebEnum.AI_BANK_EXAM
                                bundle.putString("examType", "chapter_type_ai")
                            }

                            else -> {
                                // An unknown type is only logged. The route below still opens,
                                // without an examType extra and with webLoadType unchanged.
                                Log.e(TAG, "未知类型")
                            }
                        }
                        // 埋点数据上传
                        AnalyticsUtils.trackClick(llLastStudy, "最近在学")
                        // 路由跳转到答题页
                        HiRoute.startActivity(context, bundle, "/answer/one/data")
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                }
            }
        }

        // 获取横幅信息
        viewModel.getBanner(userInfo.appEName).observe(viewLifecycleOwner) {
            // bannerList is refilled in place and then handed back to setDatas so the carousel
            // redraws with the new pages.
            bannerList.clear()
            bannerList.addAll(it)
            // The exam-reminder observer below shows the day count that TimeUtils.calDay derives
            // from the reminder's time.
            binding.banner.setDatas(bannerList)
        }

        // 获取考试提醒信息
        viewModel.examRemindInfo().observe(viewLifecycleOwner) { mo ->
            binding.includeTitle.tvDay.text = TimeUtils.calDay(mo.time).toString()
        }

    }

    /**
     * 设置点击监听器，处理各个视图组件的点击事件。
     */
    private fun clickListener() {
        // Every handler here assumes initView has run, since the class strip's adapter is cast to
        // ClassListAdapter.
        val includeTitle = binding.includeTitle
        (includeTitle.classList.adapter as ClassListAdapter).setListener { i ->
            viewModel.saveApp(classNames[i].appEName, userInfo.ksbClassID, classNames[i].appID).observe(viewLifecycleOwner) {
                // The local selection changes only when the view model reports that the save
                // succeeded.
                if (it) {
                    // 清除当前选中的应用
                    for (mo in classNames) {
                        // Exactly one app in classNames ends up selected: all flags are cleared,
                        // then index i is marked.
                        mo.isSelect = false
                    }
                    // 设置当前选中的应用
                    classNames[i].isSelect = true

                    // The selection is mirrored into the cached class list. In the class flagged
                    // isSelect, all app flags are cleared and index i is marked, which works
                    // because classNames was copied from that class's applist in the same order.
                    for (currentClassNameMos in classNameMos!!) {
                        if (currentClassNameMos.isSelect) {
                            for (mo in currentClassNameMos.applist) {
                                mo.isSelect = false
                            }
                            currentClassNameMos.applist[i].isSelect = true
                        }
                    }

                    // 更新适配器
                    includeTitle.classList.adapter?.notifyDataSetChanged()

                    // userInfo is changed in place and then stored, so later requests such as
                    // getBanner use the new appEName.
                    userInfo.appID = classNames[i].appID
                    userInfo.appEName = classNames[i].appEName
                    UserManager.getInstance().updateUserInfo(userInfo)

                    UserManager.getInstance().updateClassName(classNameMos)

                    // The sticky post triggers the "has_class_active" observer in initView, which
                    // reruns updateClass and getupData.
                    HiDataBus.with("has_class_active").postStickyData(true)
                }
            }

        }

        // The class picker reads the class list from UserManager when opened, so it reflects the
        // last updateClass or switch.
        includeTitle.llSwitch.setOnClickListener { view ->
            val ksbClassMos = UserManager.getInstance().getClassName()
            CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_selected) {
                override fun onBind(customDialog: CustomDialog?, dialogView: View?) {
                    dialogView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { view ->
                        customDialog?.dismiss()
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)

                    }
                    // The menu RecyclerView gets a vertical list of every class from the list read
                    // above.
                    dialogView?.findViewById<RecyclerView>(R.id.class_menu)?.apply {
                        layoutManager = LinearLayoutManager(mActivity)
                        adapter = ClassMenuAdapter(mActivity, ksbClassMos)
                    }

                    (dialogView?.findViewById<RecyclerView>(R.id.class_menu)?.adapter as ClassMenuAdapter).setListener { i ->
                        // 清除当前选中的班级
                        for (mo in ksbClassMos) {
                            // 找到当前选中的菜单
                            if (mo.isSelect) {
                                // 清除当前选中的子菜单
                                for (appMo in mo.applist) {
                                    // Before saving, the app flags of the currently selected class
                                    // are cleared, so no app in the old class stays marked.
                                    appMo.isSelect = false
                                }
                            }
                        }
                        // 保存选中的班级
                        viewModel.saveApp(ksbClassMos[i].applist[0].appEName, ksbClassMos[i].ksbClassID, ksbClassMos[i].applist[0].appID)
                            .observe(viewLifecycleOwner) {
                                // On a successful save, the tapped class and its first app become
                                // the selection, so switching class always lands on applist[0].
                                if (it) {
                                    // 设置当前选中的班级
                                    ksbClassMos[i].isSelect = true
                                    ksbClassMos[i].applist[0].isSelect = true

                                    // userInfo gets the new class id and the first app's id and
                                    // name, then is stored along with the updated class list.
                                    userInfo.ksbClassID = ksbClassMos[i].ksbClassID
                                    userInfo.appID = ksbClassMos[i].applist[0].appID
                                    userInfo.appEName = ksbClassMos[i].applist[0].appEName
                                    // 更新用户信息
                                    UserManager.getInstance().updateUserInfo(userInfo)
                                    // 更新班级列表
                                    UserManager.getInstance().updateClassName(ksbClassMos)
                                    // 关闭对话框
                                    customDialog?.dismiss()

                                    // 通知班级已切换
                                    HiDataBus.with("has_class_active").postStickyData(true)


                                }
                            }
                    }
                }
            }).setMaskColor(Color.parseColor("#99000000")).setAlign(CustomDialog.ALIGN.CENTER).show()
            // The tracking call runs when the dialog opens, not when a class is chosen.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)

        }

        // The exam-day counter opens ExamDayInfoActivity.
        includeTitle.flDay.setOnClickListener { view ->
            startActivity(ExamDayInfoActivity::class.java)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)

        }

    }

    /**
     * 组装用户信息并初始化QY登录
     */
    private fun upQYUserInfo() {
        // Builds the string map passed to HomeActivity.initLoginQY. userID is always set; appCName
        // comes from the first selected app in classNames and is missing when none is selected.
        val mapInfo = mutableMapOf<String, String>()
        mapInfo["userID"] = userInfo.userID.toString()
        for (mo in classNames) {
            if (mo.isSelect) {
                mapInfo["appCName"] = mo.cName
                break
            }
        }
        // A visitor gets a userName made of the visitor label plus the id, and an empty appVnName.
        // userPhone is filled from userName in both branches.
        if (userInfo.isVisitor) {
            mapInfo["userName"] = "游客${userInfo.userID}"
            mapInfo["userPhone"] = userInfo.userName ?: ""
            mapInfo["appVnName"] = ""
        } else {
            val payMos: List<PayMo>? = userInfo.payList
            mapInfo["userName"] = userInfo.userName ?: ""
            mapInfo["userPhone"] = userInfo.userName ?: ""
            if (payMos.isNullOrEmpty()) {
                mapInfo["appVnName"] = ""
            } else {
                // Picks the payment with the highest vn among those whose appEName equals the
                // current app. For example, vn 1 and vn 3 for the current app give the vnName of
                // vn 3; payments for other apps are ignored, and on equal vn the first one stays
                // because the comparison is strict.
                var maxPay: PayMo? = null
                for (mo in payMos) {
                    if (TextUtils.equals(mo.appEName, userInfo.appEName)) {
                        if (maxPay == null) {
                            maxPay = mo
                        } else {
                            if (maxPay.vn < mo.vn) {
                                maxPay = mo
                            }
                        }
                    }
                }
                // No payment for the current app gives an empty appVnName, the same as an empty
                // payList.
                if (maxPay != null) {
                    mapInfo["appVnName"] = maxPay.vnName
                } else {
                    mapInfo["appVnName"] = ""
                }
            }
        }
        // QY服务上传
        HomeActivity.initLoginQY(mapInfo)
    }

    /**
     * 显示通知对话框
     */
    private fun announcementShow() {
        // Shows a centered dialog with a dimmed mask; the close icon dismisses it.
        CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_announcement) {
            override fun onBind(customDialog: CustomDialog?, dialogView: View?) {
                val tvAnnouncement: TextView? = dialogView?.findViewById(R.id.tv_announcement)
                dialogView?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener { view ->
                    customDialog?.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)

                }
                // The text is assembled from spans, with two segments set to a red foreground.
                tvAnnouncement?.text = SpanTool
                    .getBuilder("同学们好，在大家即将要开始冲刺时，我们更新了全新的执业药师考试宝典APP版本，此版本加入了")
                    .append("AI智能测评与阶段小结")
                    .setForegroundColor(Color.parseColor("#FF0000"))
                    .append("，同学们可以定期检查自己的学习效果！\n\n\n")
                    .append("除此之外，还全面更新软件运行架构，运行速度更快，复习更高效~\n" + "因软件大版本更新，独立运作，所以同学们的做题学习记录无法同步了\n\n" +
                            "如果同学们使用新版本不习惯，需要做题记录，收藏错题等学习数据的，\n" +
                            "同学们可以应用市场搜索下载“考试宝典”使用当前一样的账号密码登录就可使用\n\n" +
                            "如在使用软件学习过程中产生任何疑问，均可")
                    .append("点击“我的-客服”咨询")
                    .setForegroundColor(Color.parseColor("#FF0000"))
                    .append("在线客服老师")
                    .create()
                // ScrollingMovementMethod lets long announcement text scroll inside the TextView.
                tvAnnouncement?.movementMethod = ScrollingMovementMethod.getInstance()
            }
        }).setMaskColor(Color.parseColor("#99000000")).setAlign(CustomDialog.ALIGN.CENTER).show()
    }

    /**
     * Returns a fixed page name for this fragment.
     */
    override fun getPageName(): String {
        return "fragment_page_bank"
    }
}
