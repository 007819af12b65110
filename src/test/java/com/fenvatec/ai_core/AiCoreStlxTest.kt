/*
 * Tests the question practice screen, opened by its route. With a list of question ids, it counts
 * a right and a wrong answer, and a drag that ends on the last question opens a dialog showing the
 * point's mastery. Without ids, it loads every question and opens at the last one answered. Its
 * answer sheet shows counts and a teacher's comment that follow each new answer. In recite mode it
 * refuses answers, and its point-list button opens the list without kdkp_enter.
 */
package com.fenvatec.ai_core

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fenvatec.biz_base.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class AiCoreStlxTest : AiCoreCase() {

    /** the page of the pager whose title starts with [prefix], once its question is in */
    private fun ViewPager.page(prefix: String): View {
        var title: View? = null
        waitFor("question $prefix") { frame(); find { it is TextView && it.text.startsWith(prefix) }.also { title = it } != null }
        var v = title!!
        // The pager's children need not be in page order, so the page is found from its title. The
        // walk goes up through the parents until it reaches the pager's direct child.
        while (v.parent !== this) v = v.parent as View
        return v
    }

    @Test
    fun aPointsQuestionsCountARightAndAWrongAnswerAndTheLastShowsTheMastery() {
        val app = newUser().appEName
        // Each id is tagged with point 801 before it goes into the extras, so every question
        // belongs to that point.
        val ids = call(api.getPointCardInfo(app, 801)).data!!.idArr.onEach { it.knowPointID = 801 }
        val stlx = open<AiCoreSTLXActivity>("/core/ai/stlx/home", Bundle().apply { putSerializable("IDArr", ids.toTypedArray()) }).get()
        val b = stlx.mBinding
        // When ids are given, the progress panel is shown and the point-list button is hidden.
        assertEquals(View.VISIBLE to View.GONE, b.cLayoutCurrentPro.visibility to b.llKdml.visibility)
        // the title came encrypted: shown decrypted
        b.vpPager.page("1/2 [A1型题] 寒凉药的主要作用是").tap("A")
        waitFor("the first answer counted") { b.tvExamCardRight.text.toString() == "答对：1/1题" }
        // The page is changed in code instead of by a swipe, and the second page is then waited
        // for by its title.
        b.vpPager.currentItem = 1
        b.vpPager.page("2/2 [A1型题] 温热药的主要作用是").tap("A")
        waitFor("the second answer counted") { b.tvExamCardRight.text.toString() == "答对：1/2题" }
        assertEquals("已答：2/2题" to "当前考点：四气", b.tvExamCardAll.text.toString() to b.tvExamCardDqkd.text.toString())
        // 1 right out of 2 answered gives 50%.
        assertEquals("掌握度：50%" to "未掌握", b.tvExamCardProficiency.text.toString() to b.tvExamCardGraspStatus.text.toString())

        // a drag on the last question that ends there (a swipe past the end), all answered: the point's mastery
        val old = BaseDialog.getRunningDialogList().toList()
        // setScrollState is private in ViewPager, so it is called through reflection. Going from
        // dragging to idle without a page change looks like a drag that ended on the same page.
        val scrollState = ViewPager::class.java.getDeclaredMethod("setScrollState", Int::class.java).apply { isAccessible = true }
        scrollState.invoke(b.vpPager, ViewPager.SCROLL_STATE_DRAGGING)
        scrollState.invoke(b.vpPager, ViewPager.SCROLL_STATE_IDLE)
        var dialog: CustomDialog? = null
        waitFor("the mastery") { frame(); BaseDialog.getRunningDialogList().filterIsInstance<CustomDialog>().lastOrNull { it !in old && it.isShow }.also { dialog = it } != null }
        assertEquals("当前考点：四气" to "掌握度：50%",
            dialog!!.dialogView.findViewById<TextView>(R.id.tv_dqkd).text.toString() to dialog!!.dialogView.findViewById<TextView>(R.id.tv_zwd).text.toString())
        dialog!!.dismiss()
    }

    @Test
    fun withoutIdsAllQuestionsOpenAtTheLastStudiedWithTheSheetModesAndPointList() {
        val app = newUser().appEName
        // One answer, on question 80202, is recorded before the screen opens. That is the 4th of 7
        // questions, so the pager should open at index 3.
        call(api.testHistory(app, 802, 80202, "D", 1))
        val stlx = open<AiCoreSTLXActivity>("/core/ai/stlx/home").get()
        val b = stlx.mBinding
        waitFor("the questions") { b.vpPager.adapter?.count == 7 }
        assertEquals(3, b.vpPager.currentItem)
        b.vpPager.page("4/7 [A1型题] 能下能软的药味是")

        b.llMark.performClick()
        assertEquals(View.VISIBLE to "题卡", b.clCard.visibility to b.includeTitle.tvTitle.text.toString())
        assertEquals(7, b.rvExamNum.adapter!!.itemCount)
        assertEquals("已答：1/7题", b.tvExamCardAll.text.toString())
        // The one earlier answer was right, which gives a 100% rate.
        assertEquals("老师点评：好棒啊，您本章正确率为100%，继续保持", b.tvExamHomeTeacher.text.toString())
        b.btnAgain.performClick()
        assertEquals(View.GONE, b.clCard.visibility)
        // an answer reloads the sheet's counts and the teacher's comment
        b.vpPager.currentItem = 4
        b.vpPager.page("5/7").tap("A")
        waitFor("the answer counted") { b.tvExamCardAll.text.toString() == "已答：2/7题" }
        // Answer A on question 5 was counted as wrong: 1 right out of 2 answered gives 50%, and
        // the comment changes to match.
        assertEquals("老师点评：很遗憾，您本章正确率为50%，再接再厉", b.tvExamHomeTeacher.text.toString())

        // recite mode: the options take no answer
        b.llModel.performClick()
        // The mode button opens a popup window, and the recite item is picked from its content.
        val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(com.fenvatec.biz_ai_core.R.id.tv_recite).performClick()
        b.vpPager.page("5/7").tap("B")
        assertEquals("背题模式不能答题", ShadowToast.getTextOfLatestToast().toString())

        b.llKdml.performClick()
        // The point list opened from practice gets no kdkp_enter extra.
        assertNull(started(AiCoreKDMLActivity::class.java).extras?.get("kdkp_enter"))
    }
}
