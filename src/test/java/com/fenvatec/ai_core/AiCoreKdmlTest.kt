/*
 * Tests the point list screen, which is opened by its route. In card-study mode it shows the
 * studied and mastered counts, and its two dropdown filters narrow the rows. A row opens the
 * detail screen with only the ids of the filtered list. In practice mode a row starts that point's
 * questions, or shows a toast when the point has none.
 */
package com.fenvatec.ai_core

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fenvatec.ai_core.bean.IDArr
import com.fenvatec.biz_ai_core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class AiCoreKdmlTest : AiCoreCase() {

    @Test
    fun eachFilterKeepsOnlyItsPointsAndARowOpensTheCardsOfTheList() {
        val app = newUser().appEName
        // 四气 mastered (both right), 五味 read and answered wrong: not mastered; the rest not studied
        call(api.getPointCardInfo(app, 801))
        call(api.testHistory(app, 801, 80101, "A", 1))
        call(api.testHistory(app, 801, 80102, "B", 1))
        call(api.getPointCardInfo(app, 802))
        call(api.testHistory(app, 802, 80201, "A", 0))
        val kdml = open<AiCoreKDMLActivity>("/core/ai/kdml/home", Bundle().apply { putBoolean("kdkp_enter", true) }).get()
        val b = kdml.mBinding
        // 801 and 802 were both read, so 2 of 5 are studied. Only 801 had both answers right, so 1
        // of 5 is mastered.
        assertEquals("2/5" to "1/5", b.tvKdmlYxkdNum.text.toString() to b.tvKdmlZwkdNum.text.toString())
        assertEquals(listOf("1.四气", "2.五味", "3.七情配伍", "4.麻黄", "5.用药禁忌"), b.rvKdml.texts(R.id.tv_item_title))

        // Applies one choice from each dropdown in turn. The status panel must close after a
        // choice. An empty result is reported as an empty list, because the empty view replaces
        // the rows.
        fun pick(proficiency: TextView, status: TextView): List<String> {
            b.tvDgyqProficiency.performClick()
            assertEquals(View.VISIBLE, b.llDgyq.visibility)
            proficiency.performClick()
            b.tvKdsldProficiency.performClick()
            status.performClick()
            assertEquals(View.GONE, b.cLayoutAiKdsldSld.visibility)
            return if (b.llEmptyShow.visibility == View.VISIBLE) emptyList() else b.rvKdml.texts(R.id.tv_item_title)
        }
        // Titles are numbered again from 1 inside the filtered list, so 七情配伍 shows as "2." here
        // instead of "3.".
        assertEquals(listOf("1.四气", "2.七情配伍"), pick(b.tvDgyq3, b.tvKdsld0))
        assertEquals(listOf("1.四气"), pick(b.tvDgyq3, b.tvKdsld3))
        assertEquals(listOf("1.五味"), pick(b.tvDgyq0, b.tvKdsld2))
        assertEquals(listOf("1.七情配伍", "2.麻黄", "3.用药禁忌"), pick(b.tvDgyq0, b.tvKdsld1))
        assertEquals(listOf("1.用药禁忌"), pick(b.tvDgyq2, b.tvKdsld1))
        assertEquals(emptyList<String>(), pick(b.tvDgyq1, b.tvKdsld3))

        pick(b.tvDgyq3, b.tvKdsld0)
        b.rvKdml.tapItem(1)
        val detail = started(AiCoreKDMLDetailActivity::class.java)
        // Row 1 of the filtered list is 803, and knowIDCurrent holds only the filtered ids [801,
        // 803], not all five.
        assertEquals(803 to arrayListOf(801, 803), detail.getIntExtra("knowPointID", 0) to detail.getIntegerArrayListExtra("knowIDCurrent"))
    }

    @Test
    fun inPracticeARowOpensItsQuestionsOrSaysThereAreNone() {
        // Without kdkp_enter the screen opens in practice mode.
        newUser()
        val kdml = open<AiCoreKDMLActivity>("/core/ai/kdml/home").get()
        // Row 4 is the last point, which has no questions, so a toast is shown and no screen
        // starts.
        kdml.mBinding.rvKdml.tapItem(4)
        waitFor("the toast") { ShadowToast.getTextOfLatestToast()?.toString() == "暂无相应试题" }
        kdml.mBinding.rvKdml.tapItem(0)
        @Suppress("UNCHECKED_CAST")
        val ids = started(AiCoreSTLXActivity::class.java).getSerializableExtra("IDArr") as Array<IDArr>
        assertEquals(listOf(80101 to 801, 80102 to 801), ids.map { it.allTestID to it.knowPointID })
    }
}
