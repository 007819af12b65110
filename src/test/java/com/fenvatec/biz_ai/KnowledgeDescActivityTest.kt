/*
 * Exercises the knowledge description pager against the test server. A chapter opened with knobId
 * 7011 shows seven points, saves that a page was read and opens its practice. A non-member is
 * stopped past the fifth page, a favourite is toggled and kept, and the AI summary asks for a
 * purchase before videos. desc turns an extras map into the route's bundle. pager waits until the
 * adapter reaches the expected count, since pages arrive asynchronously. turnTo jumps without
 * animation and settles, so each page change has done its work before the next step.
 */
package com.fenvatec.biz_ai

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.fenvatec.biz_ai.api.KnowledgeBankApi
import com.fenvatec.biz_ai.knowledge_desc.KnowledgeDescActivity
import com.fenvatec.biz_base.enums.KnowledgeEnum
import com.fenvatec.biz_base.http.apifactory.KnowledgeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.fenvatec.server.Purchases

class KnowledgeDescActivityTest : AiCase() {

    private val api = KnowledgeApi.create(KnowledgeBankApi::class.java)

    /** the pager as the knowledge tab opens it (chapter 中药的性能, 7 points), or with [extras] */
    private fun desc(extras: Map<String, Any> = mapOf("knobId" to 7011, "title" to "中药的性能", "parentName" to "中药学基础",
        "knowType" to KnowledgeEnum.KNOWLEDGE)): KnowledgeDescActivity =
        open<KnowledgeDescActivity>("/ai/knowledge_desc", bundleOf(*extras.toList().toTypedArray())).get()

    private fun KnowledgeDescActivity.pager(pages: Int): ViewPager2 =
        findViewById<ViewPager2>(R.id.vp_desc).also { vp -> waitFor("the pages") { vp.adapter!!.itemCount == pages } }

    private fun KnowledgeDescActivity.turnTo(page: Int) {
        findViewById<ViewPager2>(R.id.vp_desc).setCurrentItem(page, false)
        settle()
    }

    @Test
    fun aChapterShowsItsPointsSavesWhatWasReadAndOpensItsPractice() {
        newUser()
        val desc = desc()
        desc.pager(7)
        assertTrue(desc.window.decorView.withText("1/7") != null)
        desc.turnTo(1)
        // Turning to page 1 is what records the read: the server's menu list must then show
        // studyCount 1 for menu 7011.
        waitFor("the reading saved") { call(api.knowledgeMenuList()).data!![0].studyInfo.any { it.menuID == 7011 && it.studyCount == 1 } }
        desc.findViewById<View>(R.id.ll_exam).performClick()
        val extras = lostExtras()
        assertEquals(com.fenvatec.biz_answer.AnswerCardOneActivity::class.java.name, opened())
        // The practice screen receives the chapter id 7011, the chapter title and examType
        // knob_exam, the same values AnswerCardOneTest opens knob_exam with.
        assertEquals(listOf(7011, "中药的性能", "knob_exam"), listOf("cptID", "title", "examType").map { extras.get(it) })
    }

    @Test
    fun pagesPastTheFifthAreForMembersOnly() {
        val user = newUser()
        val desc = desc()
        val pager = desc.pager(7)
        // Pages 1 to 4 pass for a new user. Turning to 5 brings the hint dialog, whose confirm
        // opens the pay screen, and the pager is left on page 4.
        for (page in 1..4) desc.turnTo(page)
        desc.turnTo(5)
        confirmHint()
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
        assertEquals(4, pager.currentItem)
        // Once a type-1 purchase is stored for the user and the user logs in again, a fresh pager
        // lets page 5 stay current.
        Purchases.add(server.store(), user.userName!!, user.appEName, 1)
        login(user.userName!!)
        val member = desc()
        member.pager(7)
        member.turnTo(5)
        assertEquals(5, member.findViewById<ViewPager2>(R.id.vp_desc).currentItem)
    }

    @Test
    fun theFavouriteIsToggledAndKept() {
        newUser()
        val desc = desc()
        desc.pager(7)
        desc.turnTo(1)
        val label = desc.findViewById<TextView>(R.id.tv_collect)
        desc.findViewById<View>(R.id.ll_collect).performClick()
        waitFor("the favourite") { label.text.toString() == "已收藏" }
        // The server's favourite list then holds exactly one id, 50002, the point shown on page 1.
        assertEquals(listOf(50002), call(api.getKnowledgeListByID()).data!!.map { it.ID })
        // the favourites list (as the me tab opens it) holds it, marked
        val favs = desc(mapOf("title" to "知识点收藏", "index" to 0, "knowType" to KnowledgeEnum.COLLECT))
        // The favourites list, opened with KnowledgeEnum.COLLECT and no knobId, has one page, and
        // its label also reads 已收藏.
        favs.pager(1)
        waitFor("its mark") { favs.findViewById<TextView>(R.id.tv_collect).text.toString() == "已收藏" }
        desc.findViewById<View>(R.id.ll_collect).performClick()
        waitFor("the favourite removed") { label.text.toString() == "收藏" }
        // Tapping again on the first screen removes the favourite on the server as well, leaving
        // an empty list.
        assertEquals(emptyList<Int>(), call(api.getKnowledgeListByID()).data!!.map { it.ID })
    }

    @Test
    fun theStageSummaryOpensItWithoutAParentNameAndVideosNeedAPurchase() {
        newUser()
        // No knobId or parentName is passed here. The AI summary has six pages, and its video row
        // goes through the hint to the pay screen.
        val desc = desc(mapOf("title" to "智能知识点", "knowType" to KnowledgeEnum.AIKNOWLEDGE))
        desc.pager(6)
        desc.findViewById<View>(R.id.ll_video).performClick()
        confirmHint()
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
    }
}
