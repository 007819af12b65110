package com.fenvatec.biz_base.utils

import android.content.Context
import android.view.View
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.UserLoginMo
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 神策统计：登录用户，用户属性，点击事件
 */
object AnalyticsUtils {
    private var started = false

    /**
     * 启动统计并登录该用户
     */
    fun init(context: Context, user: UserLoginMo) {
        if (!started) {
            started = true
            SensorsDataAPI.startWithConfigOptions(context, SAConfigOptions(AppConfig.baseUrl + "sa"))
        }
        SensorsDataAPI.sharedInstance().login(user.userID.toString())
        updateUserInfo(user)
    }

    fun updateUserInfo(user: UserLoginMo) {
        SensorsDataAPI.sharedInstance().profileSet(
            JSONObject().put("userName", user.userName).put("appEName", user.appEName).put("isVisitor", user.isVisitor)
        )
    }

    @JvmOverloads
    fun trackClick(view: View, name: String, content: String = "") {
        SensorsDataAPI.sharedInstance().track(
            "ElementClick",
            JSONObject().put("element_name", name).put("element_content", content).put("element_type", view.javaClass.simpleName)
        )
    }
}
