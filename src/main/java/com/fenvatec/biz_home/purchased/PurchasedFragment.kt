/*
 * Shows the purchased services for the user's current app, plus a horizontal strip of the apps in
 * the current class, and lets the user switch app or class. initData rebuilds the purchased cards
 * from the cached user's pay records; updateClass reloads the stored class list and refills the
 * app strip. Both switch paths call saveApp, and on success they update selection flags, save user
 * info and class list through UserManager, then post sticky "has_class_active", whose observer
 * reruns initData and updateClass. The userInfo object read at construction is the one both paths
 * mutate and save.
 */
package com.fenvatec.biz_home.purchased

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
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.entity.ClassNameMo
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.utils.TimeUtils
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.adapter.ClassListAdapter
import com.fenvatec.biz_home.adapter.ClassMenuAdapter
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.PurchasedMo
import com.fenvatec.biz_home.calendar.ExamDayInfoActivity
import com.fenvatec.biz_home.databinding.PurchasedFragmentBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.zackratos.ultimatebarx.library.UltimateBarX

class PurchasedFragment : HiBaseFragment<PurchasedFragmentBinding>() {

    val viewModel: HomeModel by viewModels()
    /**
     * Read once when the fragment is created; the switch handlers change this same instance and
     * pass it to updateUserInfo, and initData filters by its appEName.
     */
    val userInfo = UserManager.getInstance().getUserInfo()

    /**
     * Set by updateClass from UserManager; the strip click handler reads it with !! and expects it
     * to be set by then.
     */
    var classNameMos: List<ClassNameMo>? = null
    /**
     * Backing list handed to ClassListAdapter, so it is cleared and refilled in place rather than
     * replaced, keeping the adapter's reference valid.
     */
    val classNames: MutableList<ApplistMo> = ArrayList()
    /**
     * Shared with PurchasedAdapter in the same way, so initData edits it in place before
     * notifying.
     */
    private val purchaseds: MutableList<PurchasedMo> = ArrayList()

    override fun getPageName(): String = "fragment_page_purchased"

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): PurchasedFragmentBinding = PurchasedFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .applyStatusBar()

        // Being sticky, a value posted before registration can still be delivered, so initData may
        // run both from here and directly below.
        HiDataBus.with<Boolean>("has_home_active").observerSticky(viewLifecycleOwner, true) {
            //监听服务 上架激活服务
            initData()
        }

        // Must run before clickListener, which casts the class strip adapter that is set here.
        initView()

        initData()

        clickListener()
    }

    //初始化控件
    private fun initView() {

        // Also fires after each successful app or class switch in clickListener, since both paths
        // post this key.
        HiDataBus.with<Boolean>("has_class_active").observerSticky(viewLifecycleOwner, true) {
            //监听到用户切换班级 刷新数据
            initData()
            updateClass()
        }

        val title = binding.includeTitle
        title.classList.layoutManager = LinearLayoutManager(title.classList.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Shares classNames, which stays empty until updateClass finds the user's class.
        title.classList.adapter = ClassListAdapter(mActivity!!, classNames)

        viewModel.examRemindInfo().observe(viewLifecycleOwner) {

            // Shows the day count calDay derives from the reminder time, as text.
            title.tvDay.text = TimeUtils.calDay(it.time).toString()
        }

        binding.purchasedList.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(mActivity)
            adapter = PurchasedAdapter(mActivity!!, purchaseds)
        }
    }

    private fun initData() {

        val payList = userInfo.payList
        // Cleared first so repeated calls from the observers do not append cards on top of old
        // ones.
        purchaseds.clear()
        if (!payList.isNullOrEmpty()) {
            for (payMo in payList) {
                // TextUtils.equals treats two nulls as equal, so a record and a user both lacking
                // appEName still match.
                if (TextUtils.equals(payMo.appEName, userInfo.appEName)) {
                    initPurchasedList(payMo)
                }
            }
        }

        if (!purchaseds.isNullOrEmpty()) {
            //去重
            val targetList = HashSet(purchaseds)
            purchaseds.clear()
            purchaseds.addAll(targetList)

            binding.tvNoData.visibility = View.GONE
        } else {
            purchaseds.clear()
            binding.tvNoData.visibility = View.VISIBLE
        }

        // Runs in both branches so an emptied list is also redrawn.
        binding.purchasedList.adapter?.notifyDataSetChanged()
    }

    /**
     * Each check is a substring match on server, so one pay record can add several cards; a server
     * string containing both 题库 and 考点精讲 yields two cards.
     */
    private fun initPurchasedList(payMo: PayMo) {
        if (payMo.server.contains("题库")) {
            purchaseds.add(PurchasedMo(
                R.mipmap.ic_purchased_zntk,
                "题库",
                "智能题库",
                "刷题",
                "精选试题，智能分析",
                ))
        }

        if (payMo.server.contains("知识点")) {
            purchaseds.add(PurchasedMo(
                R.mipmap.ic_purchased_zsd,
                "题库",
                "知识点",
                "学习",
                "精选试题，智能分析",
                ))
        }

        if (payMo.server.contains("考点精讲")) {
            purchaseds.add(PurchasedMo(
                R.mipmap.ic_purchased_speak_point,
                "课程",
                "考点精讲",
                "观看",
                "精选试题，智能分析",
                ))
        }

        if (payMo.server.contains("真题精讲")) {
            purchaseds.add(PurchasedMo(
                R.mipmap.ic_purchased_sprint_old_exam,
                "课程",
                "真题精讲",
                "观看",
                "精选试题，智能分析",
                ))
        }

        if (payMo.server.contains("考前冲刺")) {
            purchaseds.add(PurchasedMo(
                R.mipmap.ic_purchased_sprint_bef_exam,
                "题库",
                "考前冲刺",
                "冲刺",
                "精选试题，智能分析",
                ))
        }

        // Reuses the sprint icon but has its own label, action and subtitle.
        if (payMo.server.contains("AI核心押题")) {
            purchaseds.add(PurchasedMo(
                R.mipmap.ic_purchased_sprint_bef_exam,
                "题库",
                "AI核心押题",
                "刷题",
                "智析考点 精准试炼",
                ))
        }
    }

    private fun clickListener() {

        val title = binding.includeTitle

        title.flDay.setOnClickListener {
            startActivity(ExamDayInfoActivity::class.java)
        }

        // Safe to cast only because initView assigned this adapter before clickListener runs.
        val listAdapter = title.classList.adapter as ClassListAdapter

        // position indexes classNames; the request keeps the current ksbClassID, so this changes
        // the app within the same class.
        listAdapter.setListener { position ->
            viewModel.saveApp(classNames[position].appEName, userInfo.ksbClassID, classNames[position].appID)
                .observe(viewLifecycleOwner) {
                    if (it) {

                        for (selectMo in classNames) {
                            selectMo.isSelect = false
                        }

                        classNames[position].isSelect = true

                        // The same position is reused because updateClass copied classNames from
                        // the applist of the class matching the user's class ID.
                        for (classNameMo in classNameMos!!) {
                            if (classNameMo.isSelect) {
                                for (selectMo in classNameMo.applist) {
                                    selectMo.isSelect = false
                                }

                                classNameMo.applist[position].isSelect = true
                            }
                        }

                        title.classList.adapter?.notifyDataSetChanged()

                        userInfo.appID = classNames[position].appID
                        userInfo.appEName = classNames[position].appEName
                        UserManager.getInstance().updateUserInfo(userInfo)
                        UserManager.getInstance().updateClassName(classNameMos)
                        // Posting triggers the observer in initView, which rebuilds the cards for
                        // the new appEName and refreshes the strip.
                        HiDataBus.with<Boolean>("has_class_active").postStickyData(true)
                    }
                }
        }

        title.llSwitch.setOnClickListener {
            // Read at click time, so the dialog lists the class data as currently stored.
            val className = UserManager.getInstance().getClassName()
            CustomDialog.build().apply {

                setCustomView(object : OnBindView<CustomDialog?>(R.layout.dialog_selected) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        v?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                            dialog?.dismiss()
                        }

                        v?.findViewById<RecyclerView>(R.id.class_menu)?.let {
                            it.layoutManager = LinearLayoutManager(mActivity)
                            it.adapter = ClassMenuAdapter(mActivity!!, className)
                        }

                        // The adapter was assigned just above, so this cast finds a
                        // ClassMenuAdapter.
                        val menuAdapter = v?.findViewById<RecyclerView>(R.id.class_menu)?.adapter as ClassMenuAdapter

                        // App flags of the currently selected class are cleared before the save
                        // request is sent.
                        menuAdapter.setListener { position ->
                            for (classNameMo in className) {
                                if (classNameMo.isSelect) {
                                    for (selectMo in classNameMo.applist) {
                                        selectMo.isSelect = false
                                    }
                                }
                            }

                            // Switching class always selects that class's first app, applist[0].
                            viewModel.saveApp(className[position].applist[0].appEName, className[position].ksbClassID, className[position].applist[0].appID)
                                .observe(viewLifecycleOwner) { isSuccess ->
                                    if (isSuccess) {
                                        className[position].isSelect = true
                                        className[position].applist[0].isSelect = true
                                        userInfo.ksbClassID = className[position].ksbClassID
                                        userInfo.appID = className[position].applist[0].appID
                                        userInfo.appEName = className[position].applist[0].appEName
                                        UserManager.getInstance().updateUserInfo(userInfo)
                                        UserManager.getInstance().updateClassName(className)
                                        dialog?.dismiss()
                                        HiDataBus.with<Boolean>("has_class_active").postStickyData(true)
                                    }
                                }
                        }
                    }
                })
                // An ARGB colour string, so the mask is a translucent black.
                maskColor = Color.parseColor("#99000000")
            }.setAlign(CustomDialog.ALIGN.CENTER)
                .show()
        }
    }


    /**
     * Refills the strip and class title from stored data; called on resume and after every class
     * or app switch.
     */
    private fun updateClass() {
        val className = UserManager.getInstance().getClassName()
        classNameMos = className
        // Nothing is shown until a class list is stored. The loop does not stop at the first match, so if
        // several classes share the ID, the last one wins.
        for (classNameMo in className ?: return) {
            if (classNameMo.ksbClassID == userInfo.ksbClassID) {
                binding.includeTitle.tvClassName.text = classNameMo.ksbClassName

                classNames.clear()
                classNames.addAll(classNameMo.applist)
                binding.includeTitle.classList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here picks up class data stored while the fragment was paused.
        updateClass()
    }
}
