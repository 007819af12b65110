/*
 * Drives WebActivity through each WebEnum kind. For each kind it checks the address that ends up
 * in loaded, the title bar text and, for the server pages, the served HTML. The global
 * AppConfig.webLoadType must be set before every launch, because that value picks the page. The
 * last two tests call the JavaScript bridge methods directly and check the navigation and the
 * data-bus events they cause.
 */
package com.fenvatec.biz_base.other

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.fenvatec.biz_base.BaseCase
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_login.OnePassLoginActivity
import com.fenvatec.lib_common.util.HiDataBus
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** /base/web: the page AppConfig.webLoadType names, with the extras its callers put; the H5 pages' bridge. */
class WebActivityTest : BaseCase() {

    /**
     * Sets the global load type, packs the extras into a Bundle and starts the route, so each
     * launch uses the kind and extras given here.
     */
    private fun open(kind: WebEnum, vararg extras: Pair<String, Any>): WebActivity {
        AppConfig.webLoadType = kind
        val bundle = Bundle()
        // Int values are put as ints and every other value is cast to String, so an extra of any
        // other type throws ClassCastException.
        for ((k, v) in extras) if (v is Int) bundle.putInt(k, v) else bundle.putString(k, v as String)
        HiRoute.startActivity(null, bundle, "/base/web")
        return launch<WebActivity>(nextStarted()).get()
    }

    /**
     * Reads the text of the TitleBar with id tb_bar.
     */
    private val WebActivity.barTitle get() = findViewById<TitleBar>(R.id.tb_bar).title.toString()

    @Test
    fun eachKindLoadsItsPageWithTheUsersQuery() {
        val u = login()
        classes()
        // Shared query prefix. It ends at "title=" because each page appends its own title and
        // parameters after it.
        val query = "?userID=${u.userID}&guid=${u.guid}&appEName=${u.appEName}&title="
        // the answer pages: the stand-in's page, its route after '#'
        val bank = open(WebEnum.AI_BANK_EXAM, "title" to "智能题库", "cptID" to 11, "PID" to 1, "testCount" to 20)
        assertEquals(AppConfig.answerUrl + query + "智能题库&cptID=11&PID=1&testCount=20#/testRoom", bank.loaded)
        assertTrue(page(bank.loaded!!).contains("<h1>智能题库</h1>"))
        AppConfig.settingType = SettingEnum.NOTES
        // No title is passed here, so "null" appears in the query. With settingType NOTES, cptID 5
        // becomes allTestID=5 and the route is the userNote one.
        assertEquals(AppConfig.answerUrl + query + "null&allTestID=5&type=userNote#/errorNoteFav", open(WebEnum.ME_EXAM, "cptID" to 5).loaded)
        assertEquals(AppConfig.answerUrl + query + "视频相关题&knowledgeID=9#/videoKnowledge",
            open(WebEnum.VIDEO_ABOUT_TEST, "title" to "视频相关题", "videoID" to 9).loaded)
        // the agreements, with their titles
        val privacy = open(WebEnum.PRIVACY_POLICY)
        // Comparing pairs checks the address and the bar title in one assertion.
        assertEquals(AppConfig.privacy_policy to "隐私政策", privacy.loaded to privacy.barTitle)
        assertTrue(page(privacy.loaded!!).contains("<h1>隐私政策</h1>"))
        // a banner's page, with its buttons
        val banner = open(WebEnum.BANNER_DESC, "url" to server.url() + "h5/activity/exam.html", "title" to "活动页详情")
        // The bar title asserted is "活动详情", not the "活动页详情" extra passed in. ll_btn must be
        // visible for the banner kind.
        assertEquals(server.url() + "h5/activity/exam.html" to "活动详情", banner.loaded to banner.barTitle)
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.ll_btn).visibility)
        // text the caller hands over
        val text = open(WebEnum.STRING_CONTENT, "title" to "考试大纲", "content" to "<p>大纲</p>")
        // STRING_CONTENT hands the HTML to loadDataWithBaseURL, so it is read from the shadow
        // WebView instead of from loaded.
        assertEquals("<p>大纲</p>" to "考试大纲", shadowOf(text.web).lastLoadDataWithBaseURL.data to text.barTitle)
        // the outside pages, from the stand-in: the user's app, phone and selected class
        val analysis = open(WebEnum.SITUATION_ANALYSIS).loaded!!
        assertEquals(server.url() + "h5/analysis/zy_app_kqfx.html#/index?appEName=${u.appEName}&clientType=android_ys", analysis)
        assertTrue(page(analysis).contains("<h1>考情分析</h1>"))
        // single fails unless exactly one class is marked selected.
        val cls = UserManager.getInstance().className.single { it.isSelect }
        val test = open(WebEnum.AI_TEST_EXAM).loaded!!
        // The selected class's app names are joined with commas, and the phone parameter is the
        // user's userName.
        assertEquals(server.url() + "h5/evaluating/index.html#/index?phone=${u.userName}&appEName=${cls.applist.joinToString(",") { it.appEName }}" +
            "&title=${cls.ksbClassName}&clientType=zyapp_android", test)
        assertTrue(page(test).contains("<h1>AI测评</h1>"))
        // DEFAULT names no page
        assertNull(open(WebEnum.DEFAULT).loaded)
    }

    @Test
    fun aVisitorWithoutAClassGetsThePageWithTheVisitorsQuery() {
        // Unlike the first test, no classes() call comes first, so the visitor has no class.
        val u = visitor()
        assertEquals(AppConfig.answerUrl + "?userID=${u.userID}&guid=${u.guid}&appEName=${u.appEName}&title=免费试题#/freeTest",
            open(WebEnum.FREE_EXAM, "title" to "免费试题").loaded)
    }

    /**
     * Fetches the object registered on the WebView under "onAndroidTool" and invokes the one
     * declared method with that name reflectively. That method may be private, so it is made
     * accessible first. If the name is missing or overloaded, single throws. The idle afterwards
     * runs whatever the method posted.
     */
    private fun WebActivity.bridge(method: String, vararg args: Any) {
        val tool = shadowOf(web).getJavascriptInterface("onAndroidTool")
        tool.javaClass.declaredMethods.single { it.name == method }.apply { isAccessible = true }.invoke(tool, *args)
        idle()
    }

    @Test
    fun theBridgeTurnsTheScreenPaysGoesBackAndLogsInAgain() {
        login()
        val test = open(WebEnum.CHAPTER_ERROR, "title" to "错题", "cptID" to 3)
        // false asks for landscape.
        test.bridge("changeScreen", false)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, test.requestedOrientation)
        // onPay opens NewPayActivity and finishes the web screen.
        test.bridge("onPay")
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
        assertTrue(test.isFinishing)
        // back with a refresh: the screens beneath reload
        val back = open(WebEnum.SPRINT_PACKAGE, "cptID" to 4)
        var refreshed = false
        // Observes the sticky "has_active" event with this activity as owner; the callback only
        // flips the flag.
        HiDataBus.with<Boolean>("has_active").observerSticky(back, true) { refreshed = true }
        // With 0, the screen posts "has_active" and finishes.
        back.bridge("onBackRefresh", 0)
        assertTrue(refreshed && back.isFinishing)
        // logged in elsewhere: logged out, to the login screen
        open(WebEnum.FREE_EXAM).bridge("onBackRefresh", 1)
        assertNull(UserManager.getInstance().userInfo)
        assertEquals(OnePassLoginActivity::class.java.name, opened())
    }

    @Test
    fun theBannersButtonsOpenTheOldPayPage() {
        login()
        val banner = open(WebEnum.BANNER_DESC, "url" to server.url() + "h5/activity/exam.html")
        // The banner's buy button leads to PayActivity, not NewPayActivity.
        assertOpens(com.fenvatec.biz_pay.PayActivity::class.java.name) { banner.findViewById<View>(R.id.btn_buy).performClick() }
    }
}
