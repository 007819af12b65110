package com.fenvatec.lib_ability.service

import android.os.Bundle
import android.view.View
import com.fenvatec.biz_base.BaseCase
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.MainApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** Customer service: the home screen logs the user in to the QiYu stand-in, a page opens a session, a lost session logs out. */
class QiYuHelperTest : BaseCase() {

    private fun lastSession() = ShadowLog.getLogsForTag("Unicorn").last().msg

    @Test
    fun theServiceKnowsTheUserUntilTheSessionEnds() {
        val u = login()
        agreed()
        home()
        waitFor("the service login") { ShadowLog.getLogsForTag("登录七鱼").any { "{\"key\":\"mobile_phone\", \"value\":\"${u.userName}\"}" in it.msg } }
        // the banner page's button opens a session for this user
        AppConfig.webLoadType = WebEnum.BANNER_DESC
        HiRoute.startActivity(null, Bundle().apply { putString("url", server.url() + "h5/activity/exam.html") }, "/base/web")
        val banner = launch<WebActivity>(nextStarted()).get()
        val button = banner.findViewById<View>(R.id.btn_customer_service)
        button.performClick()
        assertTrue(lastSession(), lastSession().startsWith("service session \"执业药师客服\" from banner活动详情 (执业药师考试宝典单包APP), group 398092229, user ${u.userID}, sdk ready: true"))
        // the server ends the session: the next reply (401) logs out of the service too
        call(UserApi.create(MainApi::class.java).exitLogin())
        call(UserApi.create(MainApi::class.java).exitLogin())
        button.performClick()
        assertTrue(lastSession(), "user null" in lastSession())
    }
}
