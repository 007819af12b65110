/*
 * Application subclass whose onCreate runs once per process before any activity is created. It
 * sets up the app context, the activity stack tracker, routing and dialogs, then the third-party
 * service helpers, in a fixed sequence. Analytics starts only when a logged-in user is already
 * stored.
 */
package com.fenvatec.app

import android.app.Application
import com.fenvatec.biz_base.BuildConfig
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.AnalyticsUtils
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_ability.share.UMShareHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.initAppContext
import com.kongzue.dialogx.DialogX
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.qiyukf.unicorn.api.YSFOptions
import com.tencent.bugly.Bugly

/**
 * 应用入口：初始化各模块用到的全局对象和 SDK
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        initAppContext(this)
        // Registered here so the stack manager receives lifecycle callbacks from the very first
        // activity onward.
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance())
        HiRoute.init(this)
        DialogX.init(this)
        QiYuHelper.initService(this, YSFOptions(), object : UnicornImageLoader {})
        QiYuHelper.initSdk()
        UMShareHelper.initShare(
            this, mapOf(
                "wxAppID" to BuildConfig.WX_PAY_APP_ID, "wxAppKey" to BuildConfig.WXAPP_KEY,
                "fileProvider" to "$packageName.fileprovider",
                "qqZoneOne" to BuildConfig.QQZONE_ONE, "qqZoneTwo" to BuildConfig.QQZONE_TWO
            )
        )
        JPushHelper.init(this)
        Bugly.init(this, BuildConfig.BUGLY_APP_ID, false)
        // Skipped when no user is stored, for example on a fresh install; nothing in this method
        // retries it after a later login.
        UserManager.getInstance().userInfo?.let { AnalyticsUtils.init(this, it) }
        // 设备标识：首次启动时生成并保存
        AppConfig.uuid
    }
}
