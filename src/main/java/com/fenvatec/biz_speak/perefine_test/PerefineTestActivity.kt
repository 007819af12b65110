/*
 * Shows a list of PerefineMo entries in a RecyclerView, loaded by chaining two view-model calls.
 * The result of getVideoCptLastStudy(22) is passed with the user's appID into chapterList, and
 * each chapterList emission refills the list. The list in `data` is given to the adapter once in
 * initView and then refilled in place by initData, so initView must run first. The download button
 * only shows a toast.
 */
package com.fenvatec.biz_speak.perefine_test

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_speak.adapters.PerefinTestAdapter
import com.fenvatec.biz_speak.api.SpeakModel
import com.fenvatec.biz_speak.databinding.PerefineTestActivityBinding
import com.fenvatec.lib_common.util.ToastUtils

class PerefineTestActivity : HiBaseActivity<PerefineTestActivityBinding>() {

    private val viewModel by viewModels<SpeakModel>()
    private val userInfo :UserLoginMo
    init {
        // Read once when the activity is constructed, so a user change in UserManager afterwards
        // is not seen here.
        userInfo = UserManager.getInstance().userInfo
    }
    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than reassigned.
     */
    private val data : MutableList<PerefineMo> = mutableListOf()
    override fun initViewBinding(inflater: LayoutInflater): PerefineTestActivityBinding {
        return PerefineTestActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()

    }
    private fun initView() {
        with(mBinding) {
            perefineList.layoutManager = LinearLayoutManager(this@PerefineTestActivity)
            perefineList.adapter = PerefinTestAdapter(this@PerefineTestActivity, data)
        }
    }

    private fun initData() {
        viewModel.getVideoCptLastStudy(22).observe(this){
            viewModel.chapterList(userInfo.appID, 22, null,it).observe(this){
                data.clear()
                // Serializing and re-parsing with Gson turns whatever chapterList emits into
                // List<PerefineMo>, matching fields by name.
                data.addAll(Gson().fromJson(Gson().toJson(it),object: TypeToken<List<PerefineMo>>(){}.type))
                // The whole list may have changed, so the adapter is told to rebind every row.
                mBinding.perefineList.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun clickListener() {
        mBinding.speakDownload.setOnClickListener { view ->
            ToastUtils.center("功能暂未开放，敬请期待")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


}
