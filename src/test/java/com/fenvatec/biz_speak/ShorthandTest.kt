/*
 * Tests the shorthand chapter: a summary screen with learned and almost counts, a card pager where
 * cards are peeked and marked, and the server's saved totals. The summary starts with the extras
 * the sprint package's tab passes, and its start button and learned row open the pager with
 * isGrasp -1 for the whole chapter or 1 for learned cards. Marks are saved on the server and read
 * back once the pager is gone, and restart clears both the counts and the saved totals. A second
 * test checks that the pager shows its first card again after recreation.
 */
package com.fenvatec.biz_speak

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenvatec.biz_base.http.apifactory.SprintApi
import com.fenvatec.biz_speak.api.SpeakApi
import com.fenvatec.biz_speak.sprint_package.shorthand.ShorthandActivity
import com.fenvatec.biz_speak.sprint_package.shorthand.ShorthandDescActivity
import com.fenvatec.biz_speak.sprint_package.shorthand.ShorthandPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ShorthandTest : SpeakCase() {

    /** the chapter's summary, as the sprint package's shorthand tab starts it */
    private fun summary() = launch<ShorthandActivity>(Intent(RuntimeEnvironment.getApplication(), ShorthandActivity::class.java)
        .putExtra("title", "中药药性速记").putExtra("cptID", 701).putExtra("count", 3).putExtra("cptAppEName", "ZY_ZYYS_SJ"))

    /**
     * Pairs the two count texts so one comparison checks both labels.
     */
    private fun ShorthandActivity.counts() = mBinding.tvCan.text.toString() to mBinding.tvAlmost.text.toString()

    /** the card the pager shows */
    private fun ShorthandDescActivity.card(): View {
        var card: View? = null
        waitFor("the card") {
            frame()
            // Pager items are 0-based while tv_count reads like "1/3", so the shown card is the
            // fragment whose count starts with the index plus one and a slash. Other pager
            // fragments that still have views are skipped.
            val page = mBinding.shorthandDescVp.currentItem + 1
            card = supportFragmentManager.fragments.filterIsInstance<ShorthandPagerFragment>().mapNotNull { it.view }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_count).text.startsWith("$page/") }
            card != null
        }
        return card!!
    }

    private fun ShorthandDescActivity.mark(button: Int, plus: String = "+1") {
        val card = card()
        // Peeks first, as a user would, then marks; the latest popup window is expected to show
        // the plus text.
        card.findViewById<View>(R.id.peep).performClick()
        card.findViewById<View>(button).performClick()
        idle()
        assertEquals(plus, (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as TextView).text.toString())
    }

    private fun saved(): Map<String, Int> = call(SprintApi.create(SpeakApi::class.java).getSaveTestCount("ZY_ZYYS_SJ", 701)).data!!

    @Test
    fun marksChangeTheCountsAndRestartEmptiesThem() {
        newUser()
        val summary = summary().get()
        waitFor("the counts") { summary.counts() == ("学会了：0" to "还差点：0") }
        summary.mBinding.rlCan.performClick()
        // With nothing learned yet, tapping the learned row answers with the empty toast.
        assertEquals("暂无题目，快去速记答题吧", ShadowToast.getTextOfLatestToast())

        summary.mBinding.btnStart.performClick()
        val start = nextStarted()
        // Reads with a default of 0 so the check can only pass if the start button really puts -1,
        // the whole-chapter mode.
        assertEquals(-1, start.getIntExtra("isGrasp", 0))
        val desc = launch<ShorthandDescActivity>(start)
        desc.get().apply {
            waitFor("the cards") { mBinding.shorthandDescVp.adapter!!.itemCount == 3 }
            mark(R.id.ll_learned)
            mBinding.shorthandDescVp.currentItem = 1
            mark(R.id.ll_almost)
        }
        // One card marked learned and one marked almost must show up in the server's totals before
        // the summary is checked again.
        waitFor("the marks saved") { saved() == mapOf("hasGrasp" to 1, "notGrasp" to 1) }
        desc.pause().stop().destroy()
        waitFor("the new counts") { summary.counts() == ("学会了：1" to "还差点：1") }

        // the whole chapter again resumes at the card marked last; "learned" reviews that one card
        launch<ShorthandDescActivity>(Intent(summary, ShorthandDescActivity::class.java).putExtra("isGrasp", -1)
            .putExtra("cptAppEName", "ZY_ZYYS_SJ").putExtra("cptID", 701)).get().apply {
            waitFor("the last card") { mBinding.shorthandDescVp.adapter!!.itemCount == 3 && mBinding.shorthandDescVp.currentItem == 1 }
        }
        summary.mBinding.rlCan.performClick()
        val learned = nextStarted()
        // Reads with a default of -1 so the learned row's 1 cannot pass by default.
        assertEquals(1, learned.getIntExtra("isGrasp", -1))
        launch<ShorthandDescActivity>(learned).get().apply {
            waitFor("the learned card") { mBinding.shorthandDescVp.adapter!!.itemCount == 1 }
            assertEquals("四气", card().findViewById<TextView>(R.id.tv_desc).text.substring(0, 2))
        }

        summary.mBinding.btnRestart.performClick()
        waitFor("the cleared counts") { summary.counts() == ("学会了：0" to "还差点：0") }
        // Checks the server totals as well, not just the summary labels.
        assertEquals(mapOf("hasGrasp" to 0, "notGrasp" to 0), saved())
    }

    @Test
    fun theCardsStayThroughARotation() {
        newUser()
        val desc = launch<ShorthandDescActivity>(Intent(RuntimeEnvironment.getApplication(), ShorthandDescActivity::class.java)
            .putExtra("isGrasp", -1).putExtra("cptAppEName", "ZY_ZYYS_SJ").putExtra("cptID", 701))
        desc.get().card()
        desc.recreate().get().apply {
            waitFor("the cards") { mBinding.shorthandDescVp.adapter!!.itemCount == 3 }
            assertEquals("1/3", card().findViewById<TextView>(R.id.tv_count).text.toString())
            assertEquals("四气", card().findViewById<TextView>(R.id.tv_desc).text.substring(0, 2))
        }
    }
}
