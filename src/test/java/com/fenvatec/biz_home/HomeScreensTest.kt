/*
 * Drives the home module's screens under Robolectric against the server object. Each test sets up
 * a session, opens a tab or route, and launches the activity that the tap started. It then waits
 * for that screen's asynchronous data and checks rows, toasts and the extras handed to the next
 * screen. Shared state is read by the screen under test, so it must be in place before the launch
 * or reload that reads it: AppConfig.webLoadType, HiDataBus posts and the answers recorded on the
 * server.
 */
package com.fenvatec.biz_home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.bank.BankFragment
import com.fenvatec.biz_home.bank.ChapterActivity
import com.fenvatec.biz_home.calendar.ExamDayInfoActivity
import com.fenvatec.biz_home.feedback.FeedBackExamActivity
import com.fenvatec.biz_home.feedback.viewmodel.FeedbackViewModel
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_home.me.MyClassActivity
import com.fenvatec.lib_common.util.HiDataBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL
import java.time.Duration
import com.fenvatec.server.Purchases

class HomeScreensTest : HomeCase() {

    /**
     * Measures with unspecified size and lays out in a 1000 by 4000 box so the adapter binds its
     * rows. findViewHolderForAdapterPosition gives null for a position that is not laid out, and
     * the !! then fails the test.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Throws if the row holds no view with that id.
     */
    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun myClassShowsThePosterAndJoiningNeedsWeChat() {
        login()
        tab<MeFragment>(R.id.menu_me).binding.llClass.performClick()
        val screen = launch<MyClassActivity>(nextStarted()).get()
        // The poster is shown in a WebView, so the check compares the shadow's last loaded URL
        // with the image path under server.url().
        waitFor("the poster") { shadowOf(screen.mBinding.webView).lastLoadedUrl == server.url() + "img/myclass.png" }
        screen.mBinding.btnJoinClass.performClick()
        // Without WeChat present in the test environment, the join button is expected only to show
        // the not-installed toast.
        assertEquals("您还没有安装微信,请安装微信。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pastPapersShowProgressLockAndTheLastStudied() {
        login()
        // Taps the grid cell whose label is the past-papers title. The chapter screen is then
        // launched from the intent that tap started.
        tab<BankFragment>(R.id.menu_bank).binding.rvGrid.tap("历年金题")
        val screen = launch<ChapterActivity>(nextStarted()).get()
        val list = screen.mBinding.childList
        waitFor("the papers") { list.adapter!!.itemCount == 3 }
        val first = list.row(0)
        // Pairs done/total with accuracy so one assertion reports both: 2 of 6 done at 100.0 for
        // the first paper.
        assertEquals("2/6" to "正确率：100.0", first.text(R.id.tv_count) to first.text(R.id.tv_right_rate))
        // The plain login() user sees the lock, yet tapping the row still opens the answer card,
        // with isVip 0.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_lock).visibility)
        first.performClick()
        val extras = lostExtras()
        assertEquals(com.fenvatec.biz_answer.AnswerCardOneActivity::class.java.name, opened())
        // The first paper passes exam type lnzt, chapter 501 and isVip 0 to the answer card.
        assertEquals(listOf("lnzt", 501, 0), listOf(extras.getString("examType"), extras.getInt("cptID"), extras.getInt("isVip")))
        // the paper just opened is the last studied, marked after a reload; an answer in paper 502 counts in its row
        answer(100104, 502)
        HiDataBus.with("has_active").postStickyData(true)
        waitFor("the marker") { list.row(0).findViewById<View>(R.id.iv_location).visibility == View.VISIBLE }
        // The 1/5 count comes from the single answer just recorded for paper 502.
        assertEquals("1/5" to "正确率：100.0", list.row(1).text(R.id.tv_count) to list.row(1).text(R.id.tv_right_rate))
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.iv_location).visibility)
    }

    @Test
    fun aMemberOpensMockPapersUnlocked() {
        val user = newUser()
        // The purchase added for this user is what the unlocked row and the isVip 1 below depend
        // on.
        Purchases.add(server.store(), user.userName!!, user.appEName, 1)
        // Must be set before the route starts, since the chapter screen picks its papers by it.
        // Back is expected to reset it to DEFAULT.
        AppConfig.webLoadType = WebEnum.MOCK_EXAM
        HiRoute.startActivity(null, "/main/chapter")
        val screen = launch<ChapterActivity>(nextStarted()).get()
        val list = screen.mBinding.childList
        waitFor("the papers") { list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.iv_lock).visibility)
        list.row(0).performClick()
        val extras = lostExtras()
        assertEquals(com.fenvatec.biz_answer.AnswerCardOneActivity::class.java.name, opened())
        assertEquals(listOf("mnst", 601, 1), listOf(extras.getString("examType"), extras.getInt("cptID"), extras.getInt("isVip")))
        // back: the home tab is told to reload
        var posts = 0
        // An observeForever observer has no lifecycle owner, so it must be removed by hand or it
        // would outlive the test.
        val reload = androidx.lifecycle.Observer<Any?> { posts++ }
        HiDataBus.with("has_home_active").observeForever(reload)
        // Taken after registering, so a value already held and delivered on registration is not
        // counted as the back press's post.
        val before = posts
        screen.onBackPressed()
        // Lets back's post arrive before the observer is removed, so exactly one extra post is
        // counted.
        idle()
        HiDataBus.with("has_home_active").removeObserver(reload)
        assertEquals(before + 1, posts)
        assertEquals(WebEnum.DEFAULT, AppConfig.webLoadType)
    }

    @Test
    fun theExamCalendarShowsTheDatesAndOpensTheGuide() {
        login()
        tab<BankFragment>(R.id.menu_bank).binding.includeTitle.flDay.performClick()
        val screen = launch<ExamDayInfoActivity>(nextStarted()).get()
        // Waits on the sign-up text, then reads the results text at once, which assumes both are
        // filled by the same load.
        waitFor("the calendar") { screen.mBinding.signUpTime.text.toString() == "考前一年12月1日至12月20日" }
        assertEquals("6月下旬", screen.mBinding.checkResultsTime.text.toString())
        screen.mBinding.printInfo.performClick()
        // The guide button hands a title extra to the experience screen.
        assertEquals("考试指南", lostExtras().getString("title"))
        assertEquals(com.fenvatec.biz_video.novice_guide.ExperienceActivity::class.java.name, opened())
    }

    @Test
    fun feedbackNeedsTypeAndContentThenUploadsTheImagesAndSends() {
        login()
        // as the answer screen opens it
        val ids = listOf("CptID", "AllTestID", "ChildTableID", "SrcID", "SbjID", "StyleID")
        // The six keys get 100 to 105 by index, so CptID is 100 and StyleID is 105.
        HiRoute.startActivity(null, Bundle().apply { ids.forEachIndexed { i, k -> putInt(k, 100 + i) } }, "/feedback/exam")
        val controller = launch<FeedBackExamActivity>(nextStarted())
        val screen = controller.get()
        // With nothing filled in, the type check fires first. Picking the first type row moves the
        // refusal on to the content.
        screen.mBinding.tvSubmit.performClick()
        assertEquals("反馈类型为必填信息", ShadowToast.getTextOfLatestToast())
        screen.mBinding.rvType.row(0).findViewById<View>(R.id.tv_menu_name).performClick()
        screen.mBinding.tvSubmit.performClick()
        assertEquals("反馈内容为必填信息", ShadowToast.getTextOfLatestToast())
        // one image picked from the documents
        val image = Uri.parse("content://media/external/images/7.png")
        val bytes = byteArrayOf(1, 2, 3, 4)
        // The shadow content resolver serves these four bytes for the URI, so the upload must
        // carry exactly them.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(image, ByteArrayInputStream(bytes))
        // Row 0 of the image list starts a document picker for a result, which the next lines
        // answer with the URI.
        screen.mBinding.imageList.row(0).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        // A count of 2 shows the picked image was added to the list.
        waitFor("the image") { screen.mBinding.imageList.adapter!!.itemCount == 2 }
        screen.mBinding.etFeedContent.setText("答案应为C")
        screen.mBinding.tvSubmit.performClick()
        waitFor("the reply") { ShadowToast.getTextOfLatestToast() == "反馈成功" }
        // single() fails unless exactly one address was uploaded. Reading that address back must
        // give the same four bytes.
        val urls = ViewModelProvider(screen)[FeedbackViewModel::class.java].imgUrl
        assertArrayEquals(bytes, URL(urls.single()).readBytes())
        // Advances the main looper two seconds so the delayed finish after success can run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
    }
}
