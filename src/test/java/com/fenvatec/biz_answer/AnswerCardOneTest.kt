/*
 * Opens the answer screen by its route with a title, an examType and integer extras. It reads the
 * current question by laying out that page's RecyclerView and collecting its visible texts. The
 * tests cover past and mock papers, multiple choice, recite mode, favourites and notes, the answer
 * sheet with a chapter restart, typed answers, the membership cut, favourites and knowledge lists,
 * and the AI bank chapter. Results are checked on the server through the error set, the history
 * reply and the chapter details. open waits until the pager has questions, and page() waits for
 * the current page's root, so every read follows both waits.
 */
package com.fenvatec.biz_answer

import android.os.Bundle
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenvatec.ai_core.exam_pr.BasePager
import com.fenvatec.biz_answer.api.AnswerAPi
import com.fenvatec.biz_answer.api.TestApi
import com.fenvatec.biz_answer.utils.CryptoUtilsOneKey
import com.fenvatec.biz_answernew.R
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.HomeCase
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.fenvatec.server.Purchases

/**
 * The answer screen (/answer/one/data) as its callers open it, against the stand-in: questions shown,
 * answers graded and recorded.
 */
class AnswerCardOneTest : HomeCase() {

    /**
     * Each pair goes in as an Int extra, so cptID, isVip, selectIndex, PID and testCount all
     * arrive as ints.
     */
    private fun open(examType: String, title: String, vararg ints: Pair<String, Int>): AnswerCardOneActivity {
        val bundle = Bundle().apply {
            putString("title", title)
            putString("examType", examType)
            for ((k, v) in ints) putInt(k, v)
        }
        // The Intent the route produced is taken back by nextStarted and launched here.
        HiRoute.startActivity(null, bundle, "/answer/one/data")
        val screen = launch<AnswerCardOneActivity>(nextStarted()).get()
        waitFor("the questions") { (screen.findViewById<ViewPager>(R.id.vp_pager).adapter?.count ?: 0) > 0 }
        return screen
    }

    /** the current question's list (title, options or input, then answer, analysis, knowledge) */
    private fun AnswerCardOneActivity.page(): RecyclerView {
        // basePagers is read by reflection and indexed by the ViewPager's current item, so setting
        // currentItem before page() selects another question.
        val field = AnswerCardOneActivity::class.java.getDeclaredField("basePagers").apply { isAccessible = true }
        val pager = (field.get(this) as List<*>)[findViewById<ViewPager>(R.id.vp_pager).currentItem] as BasePager
        // A pager's root exists only once its page is created, so frames run until it is non-null.
        waitFor("the page") { frame(); pager.root != null }
        return pager.root.findViewById<RecyclerView>(R.id.rv_answer_card).apply {
            // A fixed 1000 by 6000 layout binds every row of a question as a child; texts reads
            // only children, so rows below this height would be missed.
            measure(0, 0); layout(0, 0, 1000, 6000)
        }
    }

    private fun RecyclerView.texts(): List<String> {
        // It lays out again after a frame, because answering adds rows such as the answer and the
        // analysis after the last layout.
        frame()
        measure(0, 0); layout(0, 0, 1000, 6000)
        return (0 until childCount).flatMap { i -> texts(getChildAt(i)) }
    }

    /**
     * Walks depth-first in child order, so index 0 is the title row. Buttons and EditTexts are
     * TextViews too, so their visible text is included, while GONE or INVISIBLE TextViews give
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else listOf()
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** taps option [i] (0 = A) of the current question */
    private fun AnswerCardOneActivity.option(i: Int) = page().tapItem(1 + i)

    /**
     * The raw JSON of the user's wrong-answer set for this app, searched by tests for question
     * ids.
     */
    private fun errorSet(app: String): String =
        call(UserApi.create(AnswerAPi::class.java).errorTestList(mapOf("appEName" to app, "client" to "1"))).rawData!!

    @Test
    fun aPastPaperGradesSingleChoicesAndRecordsThem() {
        val user = newUser()
        val screen = open("lnzt", "2023年中药学（士）历年真题", "cptID" to 501, "isVip" to 0)
        assertEquals(6, screen.findViewById<ViewPager>(R.id.vp_pager).adapter!!.count)
        // The title row starts with the position, the total and the question type: 1 of 6, type
        // A1.
        assertEquals("1/6 [A1型题] 寒凉药的主要作用是", screen.page().texts()[0])
        // A is right for question 1: the page then shows the answer A, the 解析 heading and the
        // analysis.
        screen.option(0)
        val right = screen.page().texts()
        assertTrue(right.toString(), right.containsAll(listOf("A", "解析", "寒凉药多具有清热泻火、凉血解毒等作用。")))
        screen.findViewById<ViewPager>(R.id.vp_pager).currentItem = 1
        screen.option(0)
        // Answering A to question 2 is wrong, so 100102 reaches the error set, while the rightly
        // answered 100101 never does.
        waitFor("the wrong answer recorded") { errorSet(user.appEName).contains("100102") }
        assertFalse(errorSet(user.appEName).contains("\"AllTestID\":100101"))
    }

    @Test
    fun aTitlesImageLoadsFromTheServerAndATapOpensTheViewer() {
        val app = newUser().appEName
        val screen = open("lnzt", "2023年中药学（士）历年真题", "cptID" to 501)
        // Item 5 is the sixth and last question, the one whose title carries an image.
        screen.findViewById<ViewPager>(R.id.vp_pager).currentItem = 5
        val title = screen.page().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_question_title)
        // The image URL is built from the server URL, a folder named after the user's appEName,
        // and the file name.
        assertEquals(listOf(server.url() + "img/tk_img/ImgDir_$app/shexiang.png"), screen.viewerOf(title))
        val shown = title.text as Spanned
        val image = shown.getSpans(0, shown.length, ImageSpan::class.java).single()
        // The file name stays in the title text, and the single ImageSpan covers exactly those
        // characters.
        assertEquals("6/6 [A2型题] 患者高热烦渴，汗出，脉洪大，舌象如图shexiang.png，宜首选", shown.toString())
        assertEquals("shexiang.png", shown.substring(shown.getSpanStart(image), shown.getSpanEnd(image)))
    }

    private fun tapText(screen: AnswerCardOneActivity, text: String) = screen.window.decorView.tap(text)

    @Test
    fun aMultipleChoiceIsGradedOnlyAfterViewAnswer() {
        val user = newUser()
        val screen = open("mnst", "模拟试题二", "cptID" to 502)
        // Item 3 of mock paper 502 is a multiple-choice question.
        screen.findViewById<ViewPager>(R.id.vp_pager).currentItem = 3
        assertTrue(screen.page().texts()[0].endsWith("下列药物中，药性属寒凉的有"))
        // Choosing A and C only marks them: the view-answer button is visible, and no analysis
        // shows until it is clicked.
        screen.option(0)
        screen.option(2)
        val button = (screen.page().parent as View).findViewById<Button>(R.id.btn_view_answer)
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(screen.page().texts().contains("解析"))
        button.performClick()
        idle()
        // After the click the page shows the right answer ACE, the chosen AC and the analysis. AC
        // is not ACE, so 100107 is recorded as wrong.
        assertTrue(screen.page().texts().containsAll(listOf("ACE", "AC", "解析")))
        waitFor("the wrong answer recorded") { errorSet(user.appEName).contains("100107") }
    }

    @Test
    fun reciteModeShowsTheAnswersAndRefusesATap() {
        newUser()
        val screen = open("lnzt", "2023年中药学（士）历年真题", "cptID" to 501)
        screen.findViewById<View>(R.id.ll_model).performClick()
        // ll_model shows the popupSwitch PopupWindow, read by reflection. Picking recite closes it
        // and reveals the answers without any tap.
        val popup = AnswerCardOneActivity::class.java.getDeclaredField("popupSwitch").apply { isAccessible = true }.get(screen) as PopupWindow
        popup.contentView.findViewById<View>(R.id.tv_recite).performClick()
        assertFalse(popup.isShowing)
        assertTrue(screen.page().texts().containsAll(listOf("A", "解析", "寒凉药多具有清热泻火、凉血解毒等作用。")))
        screen.option(1)
        // In recite mode, tapping an option only brings this toast.
        assertEquals("背题模式不能答题", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFavouriteAndANoteAreSavedAndShownAgain() {
        newUser()
        var screen = open("lnzt", "2023年中药学（士）历年真题", "cptID" to 501)
        // The favourite tap is confirmed by the 已收藏 toast, and the icon switches to iscollection.
        screen.findViewById<View>(R.id.ll_collection).performClick()
        waitFor("the favourite") { ShadowToast.getTextOfLatestToast() == "已收藏" }
        assertEquals(R.mipmap.iscollection, shadowOf(screen.findViewById<ImageView>(R.id.iv_collection).drawable).createdFromResId)
        screen.findViewById<View>(R.id.ll_note).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_note).setText("寒凉清热")
        dialog.findViewById<View>(R.id.btn_save).performClick()
        // The note icon turns to isnote only once saving completes, hence the wait.
        waitFor("the note") { shadowOf(screen.findViewById<ImageView>(R.id.iv_note).drawable).createdFromResId == R.mipmap.isnote }
        screen.finish()

        // A new screen for the same paper shows the favourite icon again and the saved note text
        // in the note dialog.
        screen = open("lnzt", "2023年中药学（士）历年真题", "cptID" to 501)
        assertEquals(R.mipmap.iscollection, shadowOf(screen.findViewById<ImageView>(R.id.iv_collection).drawable).createdFromResId)
        screen.findViewById<View>(R.id.ll_note).performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertEquals("寒凉清热", dialog.findViewById<EditText>(R.id.et_note).text.toString())
    }

    /** the question ids of the answers the user holds in paper [cpt] */
    private fun held(cpt: Int): List<Int> =
        JsonParser.parseString(call(HomeApi.create(AnswerAPi::class.java).getPastTest(mapOf("cptID" to cpt, "client" to "1"))).rawData!!)
            .asJsonObject["data"].asJsonObject["UserHistory"].asJsonArray.map { it.asJsonObject }
            .filter { it["CptID"].asInt == cpt }.map { it["TestID"].asInt }

    @Test
    fun eachPaperShowsItsOwnQuestions() {
        newUser()
        // Mock paper 601 has 5 questions and paper 801 of kind txmj has 3; each must start with
        // its own first title.
        for ((kind, id, first) in listOf(Triple("mnst", 601, "1/5 [A1型题] 寒凉药的主要作用是"), Triple("txmj", 801, "1/3 [A1型题] 两药合用，一种药物能破坏另一种药物的功效，这种配伍关系是"))) {
            val screen = open(kind, "试卷", "cptID" to id)
            assertEquals(first, screen.page().texts()[0])
            screen.finish()
        }
    }

    @Test
    fun theAnswerSheetShowsRightAndWrongAndRestartClearsTheChapter() {
        newUser()
        answer(100101, 501)
        val screen = open("lnzt", "中药药性理论", "cptID" to 11)
        val pager = screen.findViewById<ViewPager>(R.id.vp_pager)
        // Question 1 is answered rightly and question 2 wrongly. Question 3, where the pager then
        // stands, is left open.
        screen.option(0)
        pager.currentItem = 1
        screen.option(0)
        pager.currentItem = 2
        screen.findViewById<View>(R.id.ll_mark).performClick()
        // ll_mark opens the answer sheet and hides the pager detail bar.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_pager_detail).visibility)
        val sheet = screen.findViewById<RecyclerView>(R.id.rv_exam_num)
        sheet.measure(0, 0); sheet.layout(0, 0, 1000, 1000)
        fun colour(cell: Int) = sheet.findViewHolderForAdapterPosition(cell)!!.itemView.findViewById<TextView>(R.id.tv_exam_num).currentTextColor
        // Cells 0 to 3 take one colour each: right, wrong, cell 2 (the current question,
        // unanswered), and unanswered.
        assertEquals(listOf(R.color.color_05D, R.color.color_FF7, R.color.color_white, R.color.color_999).map { screen.getColor(it) },
            (0..3).map { colour(it) })
        // Tapping cell 1 moves the pager to question 2 and hides the card.
        sheet.tapItem(1)
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cl_card).visibility)

        screen.findViewById<View>(R.id.ll_mark).performClick()
        screen.findViewById<View>(R.id.btn_restart_chapter).performClick()
        frame()
        // The restart asks for confirmation first. 确定 reloads the chapter at question 1, with the
        // card hidden.
        screen.window.decorView.withText("是否确定重做本章？")!!
        tapText(screen, "确定")
        waitFor("the chapter reloaded") { pager.currentItem == 0 && screen.findViewById<View>(R.id.cl_card).visibility == View.GONE }
        // After the restart no analysis shows. Chapter 11 holds no answers, while paper 501 still
        // holds 100101.
        assertFalse(screen.page().texts().contains("解析"))
        // the same question answered in a paper keeps its answer
        assertEquals(listOf(100101) to listOf<Int>(), held(501) to held(11))
    }

    @Test
    fun aTextAnswerIsSubmittedAndRecorded() {
        val user = newUser()
        val screen = open("lnzt", "中药的配伍", "cptID" to 12)
        screen.findViewById<ViewPager>(R.id.vp_pager).currentItem = 1
        val button = (screen.page().parent as View).findViewById<Button>(R.id.btn_view_answer)
        // Question 2 of chapter 12 takes a typed answer, so its button reads 提交答案, and an empty
        // submission only gives the 请输入答案 toast.
        assertEquals("提交答案", button.text.toString())
        button.performClick()
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast())
        screen.page().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.et_jd_answer_card).setText("增强疗效")
        button.performClick()
        idle()
        // After submitting, the analysis shows. Reopening the chapter then starts on item 1, the
        // question just answered.
        assertTrue(screen.page().texts().contains("性能功效相类似的药物配合应用，可以增强原有疗效。"))
        screen.finish()
        val again = open("lnzt", "中药的配伍", "cptID" to 12)
        assertEquals(1, again.findViewById<ViewPager>(R.id.vp_pager).currentItem)
    }

    @Test
    fun aNonMemberSeesTheKnowledgeCutWithTheBuyPrompt() {
        newUser()
        val screen = open("lnzt", "2023年中药学（士）历年真题", "cptID" to 501)
        screen.option(0)
        // texts() is called only for its layout, so every row is a child before the buy row is
        // searched; exactly one must be visible.
        val buy = screen.page().let { it.texts(); it }.let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it) }.mapNotNull { it.findViewById<TextView>(R.id.tv_buy_dialog) }
                .single { it.visibility == View.VISIBLE }
        }
        buy.performClick()
        frame()
        // The buy row shows a purchase hint whose right button opens the pay screen.
        screen.window.decorView.withText("该功能需要购买后使用")!!
        screen.window.decorView.findViewById<View>(R.id.btn_right).performClick()
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
    }

    @Test
    fun aMemberSeesTheWholeKnowledgeText() {
        val user = newUser()
        Purchases.add(server.store(), user.userName!!, user.appEName, 1)
        val screen = open("lnzt", "2023年中药学（士）历年真题", "cptID" to 501)
        screen.option(0)
        val rv = screen.page().also { it.texts() }
        // With a type-1 purchase stored, no buy row is visible after answering.
        assertTrue((0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_buy_dialog) }.none { it.visibility == View.VISIBLE })
    }

    @Test
    fun freeAndRecommendedTestsHideTheBottomBar() {
        val user = newUser()
        // free_exam shows 3 questions and znst shows 5. Neither shows the bottom bar or the
        // collection button.
        for ((kind, count) in listOf("free_exam" to 3, "znst" to 5)) {
            val screen = open(kind, "试题")
            assertEquals(count, screen.findViewById<ViewPager>(R.id.vp_pager).adapter!!.count)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_card_bottom).visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_collection).visibility)
            screen.finish()
        }
        val screen = open("free_exam", "免费试题")
        screen.findViewById<ViewPager>(R.id.vp_pager).currentItem = 1
        screen.option(0)
        // A wrong answer in the free test still reaches the error set.
        waitFor("the wrong answer recorded") { errorSet(user.appEName).contains("100102") }
        // the recommended questions come with the user's answers
        val recommended = open("znst", "试题")
        recommended.findViewById<ViewPager>(R.id.vp_pager).currentItem = 1
        // The second recommended question already shows 解析, although nothing was tapped on this
        // screen.
        assertTrue(recommended.page().texts().contains("解析"))
    }

    @Test
    fun favouritesOpenAtTheSelectedRow() {
        val user = newUser()
        // Two favourites are saved through testFav with isFav "1" and type "2": 100101 in chapter
        // 11 and 100104 in chapter 13.
        for (test in listOf(100101 to 11, 100104 to 13))
            call(HomeApi.create(AnswerAPi::class.java).testFav(mapOf("appEName" to user.appEName, "cptID" to test.second,
                "testID" to test.first, "childID" to 0, "isFav" to "1", "type" to "2", "client" to "1")))
        // With selectIndex 1 the favourites screen opens on its second row, shown as 2/2, and
        // hides the bottom bar.
        val screen = open("collect", "收藏", "cptID" to 100104, "selectIndex" to 1)
        assertEquals(2, screen.findViewById<ViewPager>(R.id.vp_pager).adapter!!.count)
        assertEquals(1, screen.findViewById<ViewPager>(R.id.vp_pager).currentItem)
        assertEquals("2/2 [A1型题] 麻黄的功效是", screen.page().texts()[0])
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_card_bottom).visibility)
    }

    @Test
    fun aKnowledgeMenuShowsItsPointsQuestions() {
        val user = newUser()
        // knob_exam with cptID 7011, the id the knowledge screen passes, shows that point's two
        // questions.
        val screen = open("knob_exam", "中药的性能", "cptID" to 7011)
        assertEquals(2, screen.findViewById<ViewPager>(R.id.vp_pager).adapter!!.count)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_card_bottom).visibility)
        assertEquals("1/2 [A1型题] 寒凉药的主要作用是", screen.page().texts()[0])
        screen.findViewById<ViewPager>(R.id.vp_pager).currentItem = 1
        screen.option(0)
        waitFor("the wrong answer recorded") { errorSet(user.appEName).contains("100102") }
    }

    /** the chapter questions of the AI bank (chapter_type_ai) come one by one, their titles encrypted with the reply's key */
    @Test
    fun aChapterQuestionsTitleDecryptsWithTheKeyOfItsReply() {
        val user = newUser()
        // The chapter details for question 100101 are fetched directly, with isVip 0.
        val reply = call(TestApi.create(AnswerAPi::class.java).getChapterDetails(mapOf("cptID" to 11, "appEName" to user.appEName,
            "isVip" to 0, "AllTestID" to 100101, "ChildTableID" to 0))).rawData
        val data = JsonParser.parseString(reply).asJsonObject["data"].asJsonObject
        val title = data["TestItems"].asJsonArray[0].asJsonObject["Title"].asString
        // The title arrives unreadable. Decrypting it with the key of the same reply gives the
        // plain title.
        assertFalse(title.contains("寒"))
        assertEquals("寒凉药的主要作用是", CryptoUtilsOneKey.getInstance(data["key"].asString).decrypt(title))
    }

    /** an AI bank chapter leaf (chapter_type_ai): ids first, each question's details per page, the tabs after grading */
    @Test
    fun anAiBankChapterLoadsEachQuestionAndRecordsTheAnswer() {
        val user = newUser()
        // The chapter_type_ai pager has 4 items, but each question's details are loaded per page,
        // so the first title is awaited.
        val screen = open("chapter_type_ai", "中药药性理论", "cptID" to 11, "PID" to 101, "testCount" to 2)
        assertEquals(4, screen.findViewById<ViewPager>(R.id.vp_pager).adapter!!.count)
        waitFor("the first question's details") { screen.page().texts().firstOrNull() == "1/4 [A1型题] 寒凉药的主要作用是" }
        screen.option(0)
        val page = screen.page().also { it.texts() }
        // After grading, exactly one row carries the tab layout, with three tabs. The analysis
        // shows in the tab selected first.
        val tabbed = (0 until page.childCount).map { page.getChildAt(it) }.single { it.findViewById<View>(R.id.tab_layout) != null }
        val tabs = tabbed.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(3, tabs.tabCount)
        assertTrue(page.texts().contains("寒凉药多具有清热泻火、凉血解毒等作用。"))
        // Tab 2 lists the videos. For a non-member the no-vip layout covers them until ll_look is
        // tapped and it turns GONE.
        tabs.getTabAt(2)!!.select()
        val videos = page.texts()
        assertTrue(videos.toString(), videos.containsAll(listOf("考点精讲：基础知识", "升降浮沉与归经")))
        val noVip = tabbed.findViewById<View>(R.id.c_layout_no_vip)
        assertEquals(View.VISIBLE, noVip.visibility)
        noVip.findViewById<View>(R.id.ll_look).performClick()
        waitFor("the first video") { noVip.visibility == View.GONE }
        screen.findViewById<ViewPager>(R.id.vp_pager).currentItem = 1
        // Moving to item 1 loads that question's details on their own, and a wrong answer there is
        // recorded.
        waitFor("the second question's details") { screen.page().texts().firstOrNull() == "2/4 [A1型题] 具有收敛固涩作用的药味是" }
        screen.option(0)
        waitFor("the wrong answer recorded") { errorSet(user.appEName).contains("100102") }
    }
}
