/*
 * Shows a package screen with three tabs (course videos, set tests and shorthand) that share one
 * RecyclerView and one SprintCourseAdapter. Open flags from moduleOpenTime decide whether each tab
 * loads data or only shows the "not open" hint. Each loader first fetches a last-study map, then
 * the chapter list. It writes the result into its own cached list only if that tab is still
 * selected, as tracked in checkId. A tapped item is gated on AppConfig.isVip and then opens the
 * video player, the answer page or ShorthandActivity, depending on the selected tab.
 */
package com.fenvatec.biz_speak.sprint_package

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.Node
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_speak.R
import com.fenvatec.biz_speak.adapters.SprintCourseAdapter
import com.fenvatec.biz_speak.api.ShorthandChild
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.biz_speak.databinding.SprintPackageActivityBinding
import com.fenvatec.biz_speak.sprint_package.shorthand.ShorthandActivity
import com.fenvatec.lib_common.util.HiDataBus

@Route(path = "/speak/speak_package")
class SprintPackageActivity: HiBaseActivity<SprintPackageActivityBinding>() {
    private val viewModel: SpeakModel by viewModels()
    /**
     * Read once when the activity is constructed; only its appID is used, as an argument to the
     * video chapter query.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo
    lateinit var sprintCourseAdapter : SprintCourseAdapter
    /**
     * The three flags stay 0 until moduleOpenTime delivers. upData treats 0 as closed and any
     * other value as open.
     */
    private  var shorthandOpen = 0
    private var sprintOpen = 0
    private var testPaperOpen = 0
    override fun initViewBinding(inflater: LayoutInflater): SprintPackageActivityBinding {
        return SprintPackageActivityBinding.inflate(inflater)
    }

    /**
     * Order matters: initView creates the adapter and sets it on the recycler before clickListener
     * casts recycler.adapter to SprintCourseAdapter. Reversing them would make that cast fail on a
     * null adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()

    }

    private fun initView(){
        // Each "has_active" event reloads whichever tab checkId holds. Before moduleOpenTime
        // answers, every flag is 0, so this path shows the hint and the cached, possibly empty,
        // list.
        HiDataBus.with<Boolean>("has_active").observerSticky(this,false){
            upData(checkId)
        }
        // This runs before clickListener attaches the change listener, so selecting the course tab
        // here does not call upData. The first course load comes from initData instead.
        mBinding.radioGroup.check(R.id.rbt_course)
        mBinding.recycler.apply{
            sprintCourseAdapter = SprintCourseAdapter(this@SprintPackageActivity)
            layoutManager = LinearLayoutManager(this@SprintPackageActivity)
            adapter = sprintCourseAdapter
        }
    }

    private fun initData() {
        // Only the course tab is loaded up front, and only when sprintOpen is exactly 1. The other
        // tabs load when they are selected.
        viewModel.moduleOpenTime().observe(this){
            shorthandOpen = it.shorthandOpen
            sprintOpen = it.sprintOpen
            testPaperOpen = it.testPaperOpen
            if (it.sprintOpen==1){
                videoChapter()
            }else{
                mBinding.tvNoData.apply {
                    visibility = View.VISIBLE
                    text = "该功能暂未开放，敬请期待~  \n详情可直接咨询在线客服老师"
                }
            }
        }
    }

    private fun clickListener(){
        // The selection is saved in the field so the async loaders can drop results for a tab the
        // user has already left.
        mBinding.radioGroup.setOnCheckedChangeListener { _, checkId ->
            this@SprintPackageActivity.checkId = checkId
            upData(checkId)
        }

        (mBinding.recycler.adapter as SprintCourseAdapter).setListener { index ->
            if (!AppConfig.isVip){
                // Users who are not VIP get a dialog whose confirm action opens the pay page, and
                // nothing else opens.
                HintDialogView.titleHint("提示","该功能需要购买后使用") {
                    HiRoute.startActivity(this, path = "/pay/new_pay")
                }
                return@setListener
            }

            // The branch uses the radio group's live selection, and index is taken as a position
            // in that tab's cached list.
            when (mBinding.radioGroup.checkedRadioButtonId) {
                R.id.rbt_course->{
                    val bundle = Bundle()
                    // The whole video list goes to the player as JSON, and childIndex picks the
                    // entry to start from. For example, tapping the third row sends index 2.
                    bundle.putString("data", Gson().toJson(sprintVideoList))
                    bundle.putInt("childIndex",index)
                    AppConfig.videoType = CourseEnum.SPRINTPACKAGE
                    HiRoute.startActivity(this, path = "/video/video_play", bundle = bundle)
                }

                R.id.rbt_set_test->{
                    val node = nodeList[index]
                    // The type code 4 matches the one setTest passes to getTestCptLastStudy. In
                    // the same way, 5 in the shorthand branch matches the code used by
                    // shorthand().
                    viewModel.saveTestCptLastStudy(4, node.id)
                    AppConfig.webLoadType = WebEnum.SPRINT_PACKAGE
                    val bundle = Bundle()
                    bundle.putInt("cptID", node.id)
                    bundle.putString("title", node.name)
                    bundle.putString("examType", "txmj")
                    HiRoute.startActivity(this, path = "/answer/one/data", bundle = bundle)
                }

                R.id.rbt_shorthand->{
                    val bean = shorthandList[index]
                    viewModel.saveTestCptLastStudy(5, bean.id)
                    val intent =Intent(this,ShorthandActivity::class.java)
                    intent.putExtra("title",bean.name)
                    intent.putExtra("cptID",bean.id)
                    intent.putExtra("count", bean.testNum)
                    intent.putExtra("cptAppEName",viewModel.cptAppEName)
                    startActivity(intent)
                }

                else ->{
                    Log.e(TAG, "Error radioGroup button！！")
                }
            }

        }
    }

    /**
     * The default matches the radio button checked in initView, so the loaders' guards pass for
     * the first course load.
     */
    private var checkId = R.id.rbt_course

    /**
     * The parameter shadows the field of the same name. When a tab is closed, the adapter still
     * receives that tab's cached list, which is empty unless an earlier load filled it.
     */
    private fun upData(checkId: Int){
        // The hint text is set again on every switch, so the same message appears whenever a tab
        // ends up empty.
        mBinding.tvNoData.text = "该功能暂未开放，敬请期待~  \n详情可直接咨询在线客服老师"

        when(checkId){
            R.id.rbt_course->{
                if(sprintOpen ==0){
                    mBinding.tvNoData.visibility = View.VISIBLE
                    sprintCourseAdapter.setData(checkId, sprintVideoList)
                }else{
                    mBinding.tvNoData.visibility = View.GONE
                    videoChapter()
                }
            }
            R.id.rbt_set_test->{
                if (testPaperOpen==0){
                    mBinding.tvNoData.visibility = View.VISIBLE
                    sprintCourseAdapter.setData(checkId, nodeList)
                }else{
                    mBinding.tvNoData.visibility = View.GONE
                    setTest()
                }
            }
            R.id.rbt_shorthand->{
                if (shorthandOpen==0){
                    mBinding.tvNoData.visibility = View.VISIBLE
                    sprintCourseAdapter.setData(checkId, shorthandList)
                }else{
                    mBinding.tvNoData.visibility = View.GONE
                    shorthand()
                }
            }
            else->{
                Log.e(TAG, "Error radioGroup button！！")
            }
        }
    }


    private fun initViewList(){
        mBinding.recycler.visibility = View.GONE
        mBinding.courseList.visibility = View.GONE
    }


    private val nodeList = mutableListOf<Node>()
    private fun setTest() {
        // The wait dialog covers both chained requests. Every path through the inner observer
        // dismisses it, including the stale-tab return.
        WaitDialog.show("")
        viewModel.getTestCptLastStudy(4).observe(this) { map ->
            viewModel.sprintTestChapterList(map).observe(this) {
                // This guard drops stale results. For example, if the user taps set test and then
                // course before the chapters arrive, checkId is rbt_course by then, so the list
                // and the adapter are left untouched.
                if (checkId != R.id.rbt_set_test) {
                    WaitDialog.dismiss()
                    return@observe
                }
                // On a null or empty result, the list and the adapter are cleared, and the
                // hint is shown.
                if (!it.isNullOrEmpty()) {
                    // The list is refilled in place so the adapter and the click handler's
                    // nodeList[index] keep working on the same object.
                    nodeList.clear()
                    nodeList.addAll(it)
                    sprintCourseAdapter.setData(checkId, nodeList)
                    mBinding.tvNoData.visibility = View.GONE
                } else {
                    nodeList.clear()
                    sprintCourseAdapter.setData(checkId, nodeList)
                    mBinding.tvNoData.visibility = View.VISIBLE
                }
                WaitDialog.dismiss()
            }
        }
    }


    private val sprintVideoList = mutableListOf<PerefineMo>()
    private fun videoChapter() {
        WaitDialog.show("")
        viewModel.getVideoCptLastStudy(4).observe(this) { map ->
            viewModel.sprintVideoChapterList(userInfo.appID, map).observe(this) {
                if (checkId != R.id.rbt_course) {
                    WaitDialog.dismiss()
                    return@observe
                }
                if (!it.isNullOrEmpty()) {
                    // The list is refilled in place because the click handler serialises this same
                    // list for the player.
                    sprintVideoList.clear()
                    sprintVideoList.addAll(it)
                    sprintCourseAdapter.setData(checkId ,sprintVideoList)
                    mBinding.tvNoData.visibility = View.GONE
                } else {
                    sprintVideoList.clear()
                    sprintCourseAdapter.setData(checkId ,sprintVideoList)
                    mBinding.tvNoData.visibility = View.VISIBLE
                }
                WaitDialog.dismiss()
            }
        }
    }

    private val shorthandList = mutableListOf<ShorthandChild>()
    private fun shorthand() {
        WaitDialog.show("")
        viewModel.getTestCptLastStudy(5).observe(this) { map ->
            viewModel.shorthandChapterList(map).observe(this) {
                // Same stale-tab guard as the other loaders: shorthand results are kept only while
                // the shorthand tab is selected.
                if (checkId != R.id.rbt_shorthand) {
                    WaitDialog.dismiss()
                    return@observe
                }
                if (!it.isNullOrEmpty()) {
                    // shorthandList[index] in the click handler depends on this list matching the
                    // rows the adapter shows.
                    shorthandList.clear()
                    shorthandList.addAll(it)
                    sprintCourseAdapter.setData(checkId, shorthandList)
                    mBinding.tvNoData.visibility = View.GONE
                } else {
                    shorthandList.clear()
                    sprintCourseAdapter.setData(checkId, shorthandList)
                    mBinding.tvNoData.visibility = View.VISIBLE
                }
                WaitDialog.dismiss()
            }
        }
    }
}
