/*
 * Shows one of three personal lists, chosen by AppConfig.settingType: wrong questions, notes, or
 * favourites, with favourites split into question and knowledge-point tabs. onCreate must run
 * initView, then initData, then clickListener. initView builds the adapters and sets collectType,
 * initData fetches rows through HomeModel's LiveData calls, and clickListener wires taps that need
 * the adapters to exist. Fetched rows go into data or knowData, which the two adapters share by
 * reference, so each reload clears and refills them and then notifies. Row delete and open actions
 * read these same lists by the tapped position.
 */
package com.fenvatec.biz_home.me

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.MeExamMo
import com.fenvatec.biz_base.enums.KnowledgeEnum
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.adapter.MeExamAdapter
import com.fenvatec.biz_home.adapter.MeKnowledgeAdapter
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.KnowledgeDescMo
import com.fenvatec.biz_home.databinding.MePointActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes

/**
 * 我的界面二级页面：错题集、收藏、笔记
 */
class MePointActivity : HiBaseActivity<MePointActivityBinding>() {
    /**
     * Activity-scoped HomeModel; every fetch and delete below returns a LiveData observed with
     * this activity as owner.
     */
    private val viewModel: HomeModel by viewModels()
    private lateinit var examAdapter: MeExamAdapter
    /**
     * Built only in collect mode, so any path that can run in other modes must check isInitialized
     * before using it.
     */
    lateinit var knowledgeAdapter: MeKnowledgeAdapter

    //收藏Type
    private var collectType = CollectEnum.DEFAULT

    /**
     * Which favourites tab is active; DEFAULT is what error and notes mode keep.
     */
    enum class CollectEnum{
        EXAM,KNOWLEDGE,DEFAULT
    }

    /**
     * Backs examAdapter for wrong questions, notes and question favourites; it is changed in place
     * so the adapter sees new rows after a notify.
     */
    private val data: MutableList<MeExamMo> = mutableListOf()

    /**
     * Backs knowledgeAdapter for knowledge-point favourites, changed in place like data.
     */
    internal val knowData = mutableListOf<KnowledgeDescMo>()

    override fun initViewBinding(inflater: LayoutInflater): MePointActivityBinding {
        return MePointActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // Each value posted on the "has_active" channel reruns initData, which refetches the list
        // for the current settingType and collectType.
        HiDataBus.with<Boolean>("has_active").observerSticky(this,true) {
            //重新获取列表数据
            initData()
        }
        // Created in every mode over the shared data list; clickListener registers callbacks on it
        // unconditionally.
        examAdapter = MeExamAdapter(this, data, AppConfig.settingType)

        val settingType = AppConfig.settingType
        with(mBinding) {
            when (settingType) {
                SettingEnum.ERROR -> {
                    tbBar.setTitle(HiRes.getString(R.string.error_set))
                }
                SettingEnum.COLLECT -> {
                    tbBar.setTitle(HiRes.getString(R.string.collect))
                    rgPoint.apply {
                        visibility = View.VISIBLE
                        // No checked-change listener exists yet (clickListener runs later), so
                        // this check does not trigger examCollect; initData does the first load
                        // instead.
                        check(R.id.rbt_bank)
                    }
                    knowledgeAdapter = MeKnowledgeAdapter(this@MePointActivity, knowData)

                    // Runs right after check(R.id.rbt_bank), so in collect mode this always yields
                    // EXAM. In every other mode it stays DEFAULT. The rgPoint listener sets it for
                    // the tab the user checks, so a reload keeps that tab's list.
                    collectType = when(rgPoint.checkedRadioButtonId){
                        R.id.rbt_bank ->
                            CollectEnum.EXAM

                        R.id.rbt_knowledge ->
                            CollectEnum.KNOWLEDGE

                        else ->
                            CollectEnum.DEFAULT
                    }
                }
                SettingEnum.NOTES -> {
                    tbBar.setTitle(HiRes.getString(R.string.notes))
                }
                else -> {
                    Log.e(TAG, "error type")
                }
            }

            examList.apply {
                layoutManager = LinearLayoutManager(this@MePointActivity)
                // The KNOWLEDGE branch is reachable only in collect mode, where knowledgeAdapter
                // was just built, so this lateinit read cannot fail; on first creation the result
                // is examAdapter.
                adapter = if(collectType == CollectEnum.KNOWLEDGE) knowledgeAdapter else examAdapter
            }
        }
    }

    private fun clickListener() {
        // Delete tap opens a centred confirm dialog over a translucent black mask; only the right
        // button calls deleteData, while close and cancel just dismiss.
        examAdapter.setListener { i ->
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.custom_message_dialog_1) {
                override fun onBind(dialog: CustomDialog?, v: View?) {
                    val ivClose = v?.findViewById<ImageView>(R.id.iv_close)
                    val tvMessage = v?.findViewById<TextView>(R.id.tv_message)
                    val cancel = v?.findViewById<Button>(R.id.btn_cancel)
                    val rightBtn = v?.findViewById<Button>(R.id.btn_right)
                    tvMessage?.text = "是否确定删除？"
                    rightBtn?.text = "确定"
                    cancel?.text = "取消"
                    ivClose?.setOnClickListener { dialog?.dismiss() }
                    cancel?.setOnClickListener { dialog?.dismiss() }
                    rightBtn?.setOnClickListener {
                        deleteData(i)
                        dialog?.dismiss()
                    }
                }
            }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"))
        }

        // Open tap routes to the answer screen; ME_EXAM is stored in AppConfig before the route
        // starts, and cptID carries the row's testID.
        examAdapter.setViewListener { i ->
            AppConfig.webLoadType = WebEnum.ME_EXAM
            val bundle = Bundle().apply {
                putString("title", when(AppConfig.settingType){
                    SettingEnum.NOTES -> "笔记"
                    SettingEnum.ERROR -> "错题集"
                    SettingEnum.COLLECT -> "收藏"
                    else -> "未知类型"
                })
                putInt("cptID", data[i].testID)
                putInt("selectIndex", i)
                putString("examType", when(AppConfig.settingType){
                    SettingEnum.NOTES -> "notes"
                    SettingEnum.ERROR -> "error"
                    SettingEnum.COLLECT -> "collect"
                    else ->"未知类型"
                })
            }
            HiRoute.startActivity(this, bundle, "/answer/one/data")
        }

        // Skipped in error and notes mode, where knowledgeAdapter was never built.
        if(::knowledgeAdapter.isInitialized){
            knowledgeAdapter.setListener { i ->
                CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.custom_message_dialog_1) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        val ivClose = v?.findViewById<ImageView>(R.id.iv_close)
                        val tvMessage = v?.findViewById<TextView>(R.id.tv_message)
                        val cancel = v?.findViewById<Button>(R.id.btn_cancel)
                        val rightBtn = v?.findViewById<Button>(R.id.btn_right)
                        tvMessage?.text = "是否确定删除？"
                        rightBtn?.text = "确定"
                        cancel?.text = "取消"
                        ivClose?.setOnClickListener { dialog?.dismiss() }
                        cancel?.setOnClickListener { dialog?.dismiss() }
                        rightBtn?.setOnClickListener {
                            // Removal waits for the call to emit, but the dialog closes at once.
                            // The item tapped is removed, since knowData may have changed since.
                            val mo = knowData[i]
                            // The ID of the captured item is sent, and 0 is passed through
                            // unchanged as the second argument.
                            viewModel.knowledgeFav(mo.ID,0).observe(this@MePointActivity){
                                knowData.remove(mo)
                                knowledgeAdapter.notifyDataSetChanged()
                            }
                            dialog?.dismiss()
                        }
                    }
                }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(Color.parseColor("#99000000"))
            }

            // Only the position and KnowledgeEnum.COLLECT are passed, so the target screen gets no
            // item data from this bundle.
            knowledgeAdapter.setViewListener { i ->
                HiRoute.startActivity(this, Bundle().apply {
                    putString("title", "知识点收藏")
                    putInt("index", i)
                    putSerializable("knowType", KnowledgeEnum.COLLECT)
                }, "/ai/knowledge_desc")
            }
        }

        // Each user switch records the tab before fetching, so later reloads through initData stay
        // on the same tab.
        mBinding.rgPoint.setOnCheckedChangeListener { _, id ->
            if(id == R.id.rbt_bank){
                collectType = CollectEnum.EXAM
                examCollect()
            }else if(id == R.id.rbt_knowledge){
                collectType = CollectEnum.KNOWLEDGE
                knowledgeCollect()
            }
        }
    }

    /**
     * Maps the mode to a numeric type for deleteTestNew: ERROR is 1, COLLECT is 2, and NOTES or
     * anything else is 3. For example, deleting row 0 in error mode sends 1 with that row's CptID,
     * AllTestID and childID.
     */
    fun deleteData(position: Int) {
        val mo = data[position]
        viewModel.deleteTestNew(
            when(AppConfig.settingType){
                SettingEnum.ERROR -> 1        //错题
                SettingEnum.NOTES -> 3        //笔记
                SettingEnum.COLLECT -> 2      //收藏
                else -> 3
            } , mo.CptID, mo.AllTestID, mo.childID).observe(this) {
            // The row is removed only when the server reports success. The item itself is
            // removed, since data may have changed since the tap.
            if (it) {
                data.remove(mo)
                // Notifies whichever adapter is attached; deletes come only from examAdapter rows.
                mBinding.examList.adapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Error and notes mode show a wait dialog and pass the result to notifyData. Collect mode
     * hands off to the tab loader, which shows its own dialog.
     */
    private fun initData() {
        val settingType = AppConfig.settingType
        when (settingType) {
            SettingEnum.ERROR -> {
                WaitDialog.show("")
                viewModel.errorTestList().observe(this) {
                    notifyData(it)
                    WaitDialog.dismiss()
                }
            }
            SettingEnum.COLLECT -> {
                // DEFAULT would also fall through to knowledgeCollect, but in collect mode
                // collectType is EXAM or KNOWLEDGE.
                if(collectType == CollectEnum.EXAM) examCollect() else knowledgeCollect()
            }
            SettingEnum.NOTES -> {
                WaitDialog.show("")
                viewModel.testNoteList().observe(this) {
                    notifyData(it)
                    WaitDialog.dismiss()
                }
            }
            else -> {
                Log.e(TAG, "error type")
            }
        }
    }
    /**
     * A non-empty result replaces knowData and makes sure knowledgeAdapter is attached. An empty
     * one detaches the adapter and leaves knowData untouched but unseen. The wait dialog closes on
     * both paths.
     */
    private fun knowledgeCollect(){
        WaitDialog.show("")
        with(mBinding){
            viewModel.knowledgeFavList().observe(this@MePointActivity){ lst ->
                if(!lst.isNullOrEmpty()){
                    knowData.clear()
                    knowData.addAll(lst)
                    // The adapter is swapped only when another one is attached, for example
                    // examAdapter after the question tab, or null after an empty load.
                    if(examList.adapter is MeKnowledgeAdapter)
                        examList.adapter?.notifyDataSetChanged()
                    else{
                        knowledgeAdapter.notifyDataSetChanged()
                        examList.adapter = knowledgeAdapter
                    }
                    tvNoData.text = ""
                }else{
                    examList.adapter = null
                    tvNoData.text = "暂无收藏"
                }
                WaitDialog.dismiss()
            }
        }
    }

    /**
     * Question favourites reuse notifyData, which reattaches examAdapter because collectType is
     * EXAM on this path.
     */
    private fun examCollect(){
        WaitDialog.show("")
        viewModel.testFavList().observe(this) {
            notifyData(it)
            WaitDialog.dismiss()
        }
    }

    /**
     * Shared by wrong questions, notes and question favourites. On non-empty input, data is
     * refilled in place. The adapter swap applies only to the EXAM tab, since error and notes mode
     * keep the examAdapter attached in initView.
     */
    private fun notifyData(newData: List<MeExamMo>?){
        with(mBinding){
            if (!newData.isNullOrEmpty()) {
                data.clear()
                data.addAll(newData)

                if(collectType == CollectEnum.EXAM){
                    if(examList.adapter is MeExamAdapter)
                        examList.adapter?.notifyDataSetChanged()
                    else{
                        examAdapter.notifyDataSetChanged()
                        examList.adapter = examAdapter
                    }

                }

                tvNoData.text = ""
                // Covers error and notes mode, where the EXAM block above is skipped.
                examList.adapter?.notifyDataSetChanged()
            } else {
                // An empty result drops the previous rows in every mode; for collect it also
                // detaches the adapter, which the next non-empty favourites load reattaches.
                data.clear()
                examList.adapter?.notifyDataSetChanged()
                // The empty-state text depends on the mode: no wrong questions, no favourites, or
                // no notes. Any other mode gets a personal-centre error text.
                tvNoData.text = when(AppConfig.settingType){
                    SettingEnum.ERROR -> "暂无错题"
                    SettingEnum.COLLECT -> {
                        examList.adapter = null
                        "暂无收藏"
                    }
                    SettingEnum.NOTES -> "暂无笔记"
                    else -> "个人中心错误"
                }
            }
        }
    }
}
