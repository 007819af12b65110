/*
 * Checks the purchased tab. With no purchase, only the no-data view and an empty list show under
 * the class title. With a purchase, the list holds one card per entry in routes, and each card
 * opens its own screen.
 */
package com.fenvatec.biz_home

import android.view.View
import com.fenvatec.biz_ai.AIBankKnowledgeActivity
import com.fenvatec.biz_ai.GuideActivity
import com.fenvatec.biz_home.purchased.PurchasedFragment
import com.fenvatec.biz_speak.speak_point.SpeakPointActivity
import com.fenvatec.biz_speak.sprint_old_exam.SprintOldExamActivity
import com.fenvatec.biz_speak.sprint_package.SprintPackageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import com.fenvatec.server.Purchases

class PurchasedFragmentTest : HomeCase() {

    @Test
    fun nothingBoughtShowsTheNoDataView() {
        login()
        val purchased: PurchasedFragment = tab(R.id.menu_purchased)
        assertEquals("中药学专业", purchased.binding.includeTitle.tvClassName.text.toString())
        assertEquals(View.VISIBLE, purchased.binding.tvNoData.visibility)
        assertEquals(0, purchased.binding.purchasedList.adapter!!.itemCount)
    }

    @Test
    fun aPurchaseShowsItsCardsAndEachOpensItsScreen() {
        val user = newUser()
        Purchases.add(server.store(), user.userName!!, user.appEName, 3)
        login(user.userName!!)
        val purchased: PurchasedFragment = tab(R.id.menu_purchased)
        assertEquals(View.GONE, purchased.binding.tvNoData.visibility)
        val list = purchased.binding.purchasedList
        // A taller box than elsewhere, 8000 high, so all six cards are laid out and tap can find
        // each by its label.
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        val routes = listOf("智能题库" to AIBankKnowledgeActivity::class.java.name, "知识点" to GuideActivity::class.java.name, "考点精讲" to SpeakPointActivity::class.java.name,
            "真题精讲" to SprintOldExamActivity::class.java.name, "考前冲刺" to SprintPackageActivity::class.java.name, "AI核心押题" to com.fenvatec.ai_core.AiCoreHomeActivity::class.java.name)
        // Ties the card count to the six expected labels, so an extra or lost card fails here
        // before any tap.
        assertEquals(routes.size, list.adapter!!.itemCount)
        for ((card, target) in routes) assertOpens(target) { list.tap(card) }
    }
}
