/*
 * Checks the AI core entry of the purchased tab from start to finish. A user with a purchase logs
 * in and taps the card. The started home screen first shows zero progress. After one card read and
 * one question answered through the API, it shows the new counts when it is shown again. Its two
 * cards then start the point list and the practice screens with the extras each one expects.
 */
package com.fenvatec.ai_core

import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.purchased.PurchasedFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.fenvatec.server.Purchases

class AiCoreHomeTest : AiCoreCase() {

    @Test
    fun thePurchasedCardOpensTheCountsAndTheyFollowWhatWasStudied() {
        val user = newUser()
        Purchases.add(server.store(), user.userName!!, user.appEName, 3)
        login(user.userName!!)
        val list = tab<PurchasedFragment>(R.id.menu_purchased).binding.purchasedList
        // The list gets a size before the tap, so that its rows exist and can be found by their
        // text.
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        list.tap("AI核心押题")
        val controller = launch<AiCoreHomeActivity>(started(AiCoreHomeActivity::class.java))
        val home = controller.get().mBinding
        waitFor("the counts") { home.includeStlx.tvStlxContentPro.text.isNotEmpty() }
        assertEquals(listOf("0%", "0/5", "0/7"), listOf(home.includeLearn.tvCurrentProNum, home.includeKdkp.tvKdkpContentPro, home.includeStlx.tvStlxContentPro).map { it.text.toString() })

        // one card read, one question answered: back on the screen, the counts follow
        call(api.getPointCardInfo(user.appEName, 801))
        call(api.testHistory(user.appEName, 801, 80101, "A", 1))
        // The screen is stopped and brought back rather than rebuilt, so the test can see the
        // counts reload when the screen returns.
        controller.pause().stop().restart().start().resume()
        waitFor("the new counts") { home.includeStlx.tvStlxContentPro.text.toString() == "1/7" }
        assertEquals("1/5", home.includeKdkp.tvKdkpContentPro.text.toString())
        // The percentage text and the progress bar's value are checked together, so both must come
        // from the same number.
        assertEquals("16%" to 16, home.includeLearn.tvCurrentProNum.text.toString() to home.includeLearn.pbDialogProgress.progress)

        home.includeKdkp.cLayoutAiLearnCard.performClick()
        // The card-study entry marks the point list with kdkp_enter set to true.
        assertTrue(started(AiCoreKDMLActivity::class.java).getBooleanExtra("kdkp_enter", false))
        home.includeStlx.cLayoutAiLearnStlx.performClick()
        // The practice card passes no IDArr, so the practice screen gets no list of question ids.
        assertNull(started(AiCoreSTLXActivity::class.java).getSerializableExtra("IDArr"))
    }
}
