/*
 * Tests the smart assessment screen, reached by its route, and the mock and stage summary screens
 * it opens. Each test fixes who is logged in (a visitor, a user without a purchase, a user who
 * bought another subject, or a user who bought their own), then taps tiles and reads the prompt or
 * the screen that opens. Purchases are recorded in the server's store through Purchases.add, and
 * the user logs in again afterwards.
 */
package com.fenvatec.biz_mock

import android.app.Activity
import android.widget.TextView
import com.fenvatec.biz_base.BaseCase
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.KnowledgeEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.bank.ChapterActivity
import com.fenvatec.biz_login.OnePassLoginActivity
import com.fenvatec.biz_mock.mock.MockActivity
import com.fenvatec.biz_mock.summary.StageSummaryActivity
import com.fenvatec.biz_base.entity.UserLoginMo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.fenvatec.server.Purchases

/** /mock/smart_assessment (the bank tab's tile) and the two screens it opens: their log-in and purchase gates, their routes. */
class SmartAssessmentTest : BaseCase() {

    /**
     * Routes with a null context, then launches the intent the route started.
     */
    private fun smart(): SmartAssessmentActivity {
        HiRoute.startActivity(null, "/mock/smart_assessment")
        return launch<SmartAssessmentActivity>(nextStarted()).get()
    }

    private fun <A : Activity> A.tap(id: Int) = findViewById<android.view.View>(id).performClick().also { idle() }

    /**
     * Taps a tile, then launches whatever activity that tap started. Callers cast the result to
     * the screen they expect.
     */
    private fun <A : Activity> A.next(id: Int): Activity {
        tap(id)
        return launch<Activity>(nextStarted()).get()
    }

    /** the prompt shown, answered with its right button */
    private fun prompt(): String {
        val v = dialog()
        // Reads the message before pressing the right button, then calls idle() so the screen the
        // button opens is started.
        return v.findViewById<TextView>(R.id.tv_message).text.toString().also { v.findViewById<TextView>(R.id.btn_right).performClick(); idle() }
    }

    /** the test buys [vn] of [app] for the user, who logs in again */
    private fun bought(u: UserLoginMo, app: String, vn: Int = 1): UserLoginMo {
        // Records `vn` of subject `app` for the user, then logs in again; the user returned by
        // that login is what the tests use.
        Purchases.add(server.store(), u.userName, app, vn)
        return login(u.userName!!)
    }

    @Test
    fun aVisitorIsAskedToLogInEverywhere() {
        visitor()
        val smart = smart()
        smart.tap(R.id.rl_mock)
        assertEquals("该功能需要登录后才能使用", prompt())
        assertEquals(OnePassLoginActivity::class.java.name, opened())
        // A visitor can still open the stage summary; only its tiles ask for a login.
        val stage = smart.next(R.id.rl_stage) as StageSummaryActivity
        for (tile in listOf(R.id.ll_knowledge, R.id.ll_ai_test)) {
            stage.tap(tile)
            assertEquals("该功能需要登录后才能使用", prompt())
            assertEquals(OnePassLoginActivity::class.java.name, opened())
        }
    }

    @Test
    fun withoutAPurchaseTheTilesLeadToThePayPage() {
        newUser()
        val smart = smart()
        val stage = smart.next(R.id.rl_stage)
        for (tile in listOf(R.id.ll_knowledge, R.id.ll_ai_test)) {
            stage.tap(tile)
            assertEquals("该功能需要购买后使用", prompt())
            assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
        }
        // The mock tile is tapped last. After its pay prompt, the smart assessment screen is
        // finishing.
        smart.tap(R.id.rl_mock)
        assertEquals("开通智能题库班既可解锁此功能，快去开通吧~", prompt())
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
        assertTrue(smart.isFinishing)
    }

    @Test
    fun aPurchaseOfAnotherSubjectOpensTheSummaryButNotTheMocks() {
        val u = newUser()
        // Buys a subject other than the user's own: "XY_YS" if the user's is "HL_HS", and "HL_HS"
        // otherwise.
        bought(u, if (u.appEName == "HL_HS") "XY_YS" else "HL_HS")
        val smart = smart()
        smart.tap(R.id.rl_mock)
        assertEquals("开通智能题库班既可解锁此功能，快去开通吧~", prompt())
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
        smart.next(R.id.rl_stage).tap(R.id.ll_knowledge)
        // The extras are compared as a pair: the title, and the serializable knowType.
        with(lostExtras()) { assertEquals("智能知识点" to KnowledgeEnum.AIKNOWLEDGE, getString("title") to getSerializable("knowType")) }
        assertEquals(com.fenvatec.biz_ai.knowledge_desc.KnowledgeDescActivity::class.java.name, opened())
    }

    @Test
    fun aPurchaseOfTheSubjectOpensTheMocksAndTheTests() {
        val fresh = newUser()
        val u = bought(fresh, fresh.appEName)
        classes()
        val smart = smart()
        // the mocks: the fixed topics to the chapters, the random mock to its page
        val mock = smart.next(R.id.rl_mock) as MockActivity
        // The fixed-topics tile opens ChapterActivity and sets AppConfig.webLoadType to MOCK_EXAM.
        assertEquals(ChapterActivity::class.java.name, mock.run { tap(R.id.cl_set_test); opened() })
        assertEquals(WebEnum.MOCK_EXAM, AppConfig.webLoadType)
        val random = mock.next(R.id.cl_random) as WebActivity
        // The random mock loads answerUrl with userID, guid, appEName and title as query
        // parameters, followed by the #/RandomMockTest fragment.
        assertEquals(AppConfig.answerUrl + "?userID=${u.userID}&guid=${u.guid}&appEName=${u.appEName}&title=随机模考#/RandomMockTest",
            random.loaded)
        // the stage test
        val stageTest = smart.next(R.id.rl_stage).next(R.id.ll_ai_test) as WebActivity
        assertTrue(stageTest.loaded!!.endsWith("&title=智能测评#/stageTest"))
        // the AI test: the evaluation page of the stand-in for the user's class
        val ai = smart.next(R.id.rl_ai_test) as WebActivity
        // The AI test page is served from the server's own URL and carries the user's phone
        // number.
        assertTrue(ai.loaded!!.startsWith(server.url() + "h5/evaluating/index.html#/index?phone=${u.userName}&appEName="))
    }
}
