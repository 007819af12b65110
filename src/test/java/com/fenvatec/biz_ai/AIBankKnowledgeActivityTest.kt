/*
 * Tests the chapter menu screen, opened by its route, whose title picks between the question bank
 * and the knowledge points. A bank chapter opens its questions and sets the web mode. The chapter
 * you used last gets a pin on the next visit. The chapter popup turns off entries the user's
 * record does not support, and it can open an evaluation or restart the chapter. The knowledge tab
 * starts a guide on its first use. A knowledge point opens its pages, and the mind map needs a
 * purchase.
 */
package com.fenvatec.biz_ai

import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.fenvatec.biz_ai.knowledge_desc.KnowledgeDescActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.KnowledgeEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.fenvatec.server.Purchases

class AIBankKnowledgeActivityTest : AiCase() {

    private fun screen(title: String): AIBankKnowledgeActivity =
        open<AIBankKnowledgeActivity>("/ai/bank_knowledge", bundleOf("title" to title)).get()

    /**
     * The wait ends only when the adapter holds exactly the expected number of groups. A different
     * count fails after the wait times out.
     */
    private fun AIBankKnowledgeActivity.menu(groups: Int): ExpandableListView =
        findViewById<ExpandableListView>(R.id.menu_parent).also { list ->
            waitFor("the menu") { list.expandableListAdapter.groupCount == groups }
        }

    @Test
    fun aBankChapterOpensItsQuestionsAndIsMarkedLastStudied() {
        newUser()
        answer(100101, 11)
        val chapters = screen("智能题库").menu(2).expand(0)
        // After the one answer, the first chapter shows 1 of its 4 questions and another shows 0
        // of 2.
        assertTrue(chapters.withText("1/4") != null && chapters.withText("0/2") != null)
        chapters.tapRow("中药药性理论")
        val extras = lostExtras()
        assertEquals(com.fenvatec.biz_answer.AnswerCardOneActivity::class.java.name, opened())
        assertEquals(listOf(11, 101, 4, "中药药性理论", "chapter_type_ai"),
            listOf("cptID", "PID", "testCount", "title", "examType").map { extras.get(it) })
        assertEquals(WebEnum.AI_BANK_EXAM, AppConfig.webLoadType)
        // saved as last studied: the next visit shows the pin on its subject and on it
        val again = screen("智能题库").menu(2)
        assertEquals(View.VISIBLE, again.getChildAt(0).findViewById<View>(R.id.iv_location).visibility)
        // A row is recognised by its ll_parent id together with its title text, because other
        // views can share that text.
        val row = again.expand(0).descendants().first { it.id == R.id.ll_parent && it.withText("中药药性理论") != null }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_location).visibility)
    }

    @Test
    fun theChapterMenuOffersOnlyWhatTheRecordHoldsAndRestartsTheChapter() {
        newUser()
        val chapters = screen("智能题库").menu(2).expand(0)
        fun menu(): View {
            // Only a visible popup_menu button is tapped, because hidden ones may exist in other
            // rows.
            chapters.descendants().first { it.id == R.id.popup_menu && it.visibility == View.VISIBLE }.performClick()
            waitFor("the menu") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
            return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        }
        val popup = menu()
        // A new user has no wrong answers and no saved questions, so both entries are turned off.
        assertEquals("错题(0题)", popup.findViewById<TextView>(R.id.tv_error).text.toString())
        assertFalse(popup.findViewById<LinearLayout>(R.id.ll_error_test).isEnabled)
        assertFalse(popup.findViewById<LinearLayout>(R.id.ll_collect).isEnabled)
        popup.findViewById<View>(R.id.ll_evaluation).performClick()
        val web = nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(11, web.getIntExtra("cptID", 0))
        assertEquals(WebEnum.CHAPTER_EVALUATION, AppConfig.webLoadType)
        menu().findViewById<View>(R.id.ll_restart).performClick()
        waitFor("the restart") { ShadowToast.getTextOfLatestToast() == "重置成功，可以重新做题了" }
    }

    @Test
    fun theKnowledgeTabShowsTheGuideOnlyTheFirstTime() {
        newUser()
        val bank = screen("智能题库")
        bank.findViewById<View>(R.id.rbt_knowledge).performClick()
        val guide = nextStarted()
        assertEquals(GuideActivity::class.java.name, guide.component!!.className)
        assertEquals("考点速记", guide.getStringExtra("title"))
        // The first tap on the knowledge tab starts the guide and finishes the bank screen.
        assertTrue(bank.isFinishing)
        val again = screen("智能题库")
        again.findViewById<View>(R.id.rbt_knowledge).performClick()
        val chapters = again.menu(2).expand(0)
        // On the second visit the tab stays on this screen and shows the chapters, so the guide
        // appears only once.
        assertFalse(again.isFinishing)
        assertTrue(chapters.withText("0/7") != null)
    }

    @Test
    fun aKnowledgePointOpensItsPages() {
        newUser()
        val chapters = screen("考点速记").menu(2).expand(0)
        chapters.tapRow("中药的性能")
        val desc = nextStarted()
        assertEquals(KnowledgeDescActivity::class.java.name, desc.component!!.className)
        assertEquals(listOf(7011, "中药的性能", "中药学基础", KnowledgeEnum.KNOWLEDGE),
            listOf("knobId", "title", "parentName", "knowType").map { desc.extras!!.get(it) })
        val menu = screen("考点速记").menu(2)
        assertEquals(View.VISIBLE, menu.getChildAt(0).findViewById<View>(R.id.iv_location).visibility)
        val row = menu.expand(0).descendants().first { it.id == R.id.ll_parent && it.withText("中药的性能") != null }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.iv_location).visibility)
    }

    @Test
    fun theMindMapIsForMembersOnly() {
        val user = newUser()
        screen("考点速记").menu(2).expand(0).tap("思维导图")
        // Without a purchase, the mind map shows a hint, and confirming it opens the payment
        // screen.
        confirmHint()
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
        Purchases.add(server.store(), user.userName!!, user.appEName, 1)
        // Logging in again after the purchase lets the app see the new purchase. The same tap then
        // opens the web page for menu 7011.
        login(user.userName!!)
        screen("考点速记").menu(2).expand(0).tap("思维导图")
        val web = nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(7011, web.getIntExtra("menuID", 0))
        assertEquals(WebEnum.MIND_MAPPING, AppConfig.webLoadType)
    }
}
