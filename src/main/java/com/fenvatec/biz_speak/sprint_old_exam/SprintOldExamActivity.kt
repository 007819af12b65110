/*
 * Shows past-exam video chapters in an expandable list and opens the video player for a chosen
 * item. initData chains three view-model LiveData requests: last-studied chapter, then video
 * history, then the chapter list built from both. The result replaces the contents of videoList,
 * which is shared with the adapter. A child click checks permission and VIP status, then
 * jumpPlayer moves the isPlay mark and routes to the player.
 */
package com.fenvatec.biz_speak.sprint_old_exam

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.OldExamDataMo
import com.fenvatec.biz_base.entity.SprintOldExamMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_speak.adapters.SprintOldExamListAdapter
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.biz_speak.databinding.SprintOldExamActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

/**
 * Registered with ARouter so other screens open this activity by this path string.
 */
@Route(path = "/speak/sprint_old_exam")
class SprintOldExamActivity : HiBaseActivity<SprintOldExamActivityBinding>(){

    private val viewModel: SpeakModel by viewModels()
    var listAdapter: SprintOldExamListAdapter? = null
    private val userInfo = UserManager.getInstance().userInfo
    /**
     * The adapter holds this same list instance, so initData changes it in place rather than
     * reassigning it.
     */
    private val videoList: MutableList<OldExamDataMo> = mutableListOf()
    /**
     * -1 means nothing has been played yet, so jumpPlayer has no earlier isPlay flag to clear.
     */
    private var lastGroupIndex:Int = -1 // 记录上一个播放视频的位置
    private var lastChildIndex:Int = 0 // 记录上一个播放视频的位置

    override fun initViewBinding(inflater: LayoutInflater): SprintOldExamActivityBinding {
        return SprintOldExamActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        initData()

        clickListener()
    }

    private fun initView(){
        // Reloads the chapter list each time this bus event is delivered.
        HiDataBus.with("has_home_active").observerSticky<Boolean>(this, true) { has_button -> //接收事件
            initData()
        }

        mBinding.menuList.setAdapter(SprintOldExamListAdapter(this, videoList).also { adapter ->
            listAdapter = adapter
        }) //绑定适配器

        //点击列表，只展开一个
        mBinding.menuList.setOnGroupExpandListener { groupPosition ->
            if (listAdapter!!.getGroupCount() >= 0) {
                //判断  length==-1  的时候 程序会崩溃 ，不能直接用size，但length与size相等
                for (i in 0 until listAdapter!!.getGroupCount()) {
                    if (i != groupPosition) {
                        mBinding.menuList.collapseGroup(i)
                    }
                }
            }
        }

        mBinding.menuList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            if(videoList[groupPosition].videoResult[childPosition].videoPlayPermission == 0){
                if(AppConfig.isVip){
                    jumpPlayer(groupPosition,childPosition)
                }else{
                    HintDialogView.titleHint("提示","该课程需要登录或者购买开通使用噢！ 是否跳到购买页？") {
                        HiRoute.startActivity(
                            this, "/pay/new_pay"
                        )
                    }
                }
            }else{
                jumpPlayer(groupPosition,childPosition)
            }
            // Returns false, so the click is reported as not consumed.
            false
        }
    }

    private fun jumpPlayer(groupPosition:Int,childPosition: Int){
        val bundle = Bundle()
        // Example: playing group 1 child 2 after group 0 child 3 clears [0][3].isPlay, then sets
        // [1][2], so only one item stays marked.
        if (lastGroupIndex != -1){
            videoList[lastGroupIndex].videoResult[lastChildIndex].isPlay = false
        }
        lastGroupIndex = groupPosition
        lastChildIndex = childPosition
        videoList[groupPosition].videoResult[childPosition].isPlay = true
        // The whole group is passed, with isPlay marking the chosen child.
        bundle.putString("data", Gson().toJson(videoList[groupPosition]))
        // Sets the shared course type before navigating to the player.
        AppConfig.videoType = CourseEnum.SPRINTOLDEXAM
        HiRoute.startActivity(this, bundle, "/video/video_play")
    }

    private fun initData(){
        // Each inner request starts only after the outer LiveData emits, because chapterList needs
        // both the history and the last-study results.
        val cptMap = viewModel.getVideoCptLastStudy(3)
        cptMap.observe(this, Observer { videoLast ->
            val vhisList = viewModel.getVideoHistory(3)
            vhisList.observe(this,Observer{
                val hisList = it
                val videoListLiveData = viewModel.chapterList(userInfo.appID,3,hisList,videoLast)
                videoListLiveData.observe(this, Observer {
                    // The Gson round trip turns the untyped response into SprintOldExamMo.
                    val sprintOldExamMo: SprintOldExamMo = Gson().fromJson(Gson().toJson(it), object : TypeToken<SprintOldExamMo?>() {}.type)
                    videoList.clear()
                    videoList.addAll(sprintOldExamMo.data)
                    listAdapter?.notifyDataSetChanged()
                })
            })
        })
    }

    private fun clickListener() {
        // The download button only shows a toast.
        mBinding.speakDownload.setOnClickListener {
            ToastUtils.center("功能暂未开放，敬请期待")
        }
    }
}
