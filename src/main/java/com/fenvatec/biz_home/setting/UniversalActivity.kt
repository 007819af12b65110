/*
 * Settings screen with two cache-clearing actions. Clearing the app cache logs the user off,
 * finishes every activity on the stack and routes to the login page. Clearing the video cache
 * deletes the files under FileUtils.getPath() and leaves the user on this screen. Each click
 * handler ends by reporting the click to the Sensors Data tracker.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.FileUtils
import com.fenvatec.biz_home.databinding.UniversalActivityBinding
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.ToastUtils
import java.io.File

/**
 * 通用设置
 */
class UniversalActivity:HiBaseActivity<UniversalActivityBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): UniversalActivityBinding {
        return UniversalActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.settingClearAppCache.setOnClickListener {
            //清除缓存后，直接去重新登录
            UserManager.getInstance().userLogoff()
            ToastUtils.center("清理成功,重新登录")
            // The session is logged off and all activities are finished before routing, so the
            // login page opens as the only screen and back cannot return into the logged-off
            // session.
            ActivityStackManager.getInstance().finishAllActivities()
            HiRoute.startActivity(null, path = "/account/login")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.settingClearVideoCache.setOnClickListener {
            //清除视频缓存
            FileUtils.deleteFiles(File(FileUtils.getPath()))
            ToastUtils.center("清理成功")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
