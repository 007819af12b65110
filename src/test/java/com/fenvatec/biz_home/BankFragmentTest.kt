/*
 * Tests BankFragment, the first home tab. It covers the class header, the app and class switch,
 * the icon grid, the banners, the last-studied row, the recommended questions and the reload
 * events. Each test logs in or creates a new user first, then opens the home screen through
 * bank(). Navigation is read with opened() or nextStarted().
 */
package com.fenvatec.biz_home

import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_ai.AIBankKnowledgeActivity
import com.fenvatec.biz_ai.GuideActivity
import com.fenvatec.biz_answer.AnswerCardOneActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_base.other.AiWebActivity
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_home.bank.BankFragment
import com.fenvatec.biz_home.bank.ChapterActivity
import com.fenvatec.biz_home.calendar.ExamDayInfoActivity
import com.fenvatec.biz_mock.SmartAssessmentActivity
import com.fenvatec.biz_pay.NewPayActivity
import com.fenvatec.biz_speak.sprint_package.SprintPackageActivity
import com.fenvatec.biz_video.novice_guide.ExperienceActivity
import com.fenvatec.biz_video.novice_guide.NoviceGuideActivity
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder
import com.youth.banner.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.fenvatec.server.Purchases

class BankFragmentTest : HomeCase() {

    /**
     * The stored agreement date is set first, so the home screen does not stop on the agreement
     * prompt.
     */
    private fun bank(): BankFragment {
        agreed()
        return home().get().tab()
    }

    @Test
    fun theHeaderShowsTheClassItsAppsAndTheDaysToTheExam() {
        login()
        val bank = bank()
        with(bank.binding.includeTitle) {
            assertEquals("中药学专业", tvClassName.text.toString())
            assertEquals(3, classList.adapter!!.itemCount)
            // The day count must parse as an integer between 1 and 366.
            assertTrue(tvDay.text.toString().toInt() in 1..366)
            assertOpens(ExamDayInfoActivity::class.java.name) { flDay.performClick() }
        }
    }

    @Test
    fun switchingAppOrClassSavesTheNewApp() {
        // A fresh account keeps the app and class changes away from the shared seed user.
        newUser()
        val bank = bank()
        // Item 1 of the header's app list is ZY_ZYZG, which the saved user info must report once
        // the switch has gone through.
        bank.binding.includeTitle.classList.tapItem(1)
        waitFor("the app switch") { UserManager.getInstance().userInfo.appEName == "ZY_ZYZG" }
        bank.binding.includeTitle.llSwitch.performClick()
        // The class options are searched from the window's decor view, because the list opened by
        // llSwitch is outside the fragment's own views.
        bank.requireActivity().window.decorView.tap("药学专业")
        waitFor("the class switch") { UserManager.getInstance().userInfo.ksbClassID == 102 }
        val user = UserManager.getInstance().userInfo
        // Switching to class 102 also sets its app, XY_YS with appID 2001.
        assertEquals("XY_YS" to 2001, user.appEName to user.appID)
        assertTrue(UserManager.getInstance().className.single { it.ksbClassID == 102 }.isSelect)
        // the server keeps it: the next login lands in the new app
        assertEquals("XY_YS", login(user.userName!!).appEName)
        // Lets the header redraw before its class name is read.
        settle()
        assertEquals("药学专业", bank.binding.includeTitle.tvClassName.text.toString())
    }

    @Test
    fun theIconsAndTilesOpenTheirScreens() {
        login()
        val grid = bank().binding.rvGrid
        val routes = listOf("新手导学" to NoviceGuideActivity::class.java.name, "免费试题" to AnswerCardOneActivity::class.java.name, "智能测评" to SmartAssessmentActivity::class.java.name,
            "考试指南" to ExperienceActivity::class.java.name, "充值购买" to NewPayActivity::class.java.name, "智能题库" to AIBankKnowledgeActivity::class.java.name,
            "历年金题" to ChapterActivity::class.java.name, "考点速记" to GuideActivity::class.java.name, "冲刺抢分" to SprintPackageActivity::class.java.name)
        // Each grid label must open its screen, checked one tap at a time so that opened() pairs
        // each tap with its navigation.
        for ((label, target) in routes) assertOpens(target) { grid.tap(label) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun tapBanner(bank: BankFragment, index: Int) {
        // The adapter's generic types are not checked at run time, hence the unchecked cast.
        val adapter = bank.binding.banner.adapter as BannerAdapter<com.fenvatec.biz_home.api.Banner, HiViewHolder>
        // The holder is created with ViewPager2's inner RecyclerView as its parent and view type
        // 0.
        val holder = adapter.onCreateViewHolder(bank.binding.banner.viewPager2.getChildAt(0) as RecyclerView, 0)
        // bannerList index is bound at adapter position index + 1, so index 0 is position 1.
        adapter.onBindViewHolder(holder, index + 1)
        holder.itemView.performClick()
        idle()
    }

    @Test
    fun theBannerOpensThePageItsKindCallsFor() {
        login()
        val bank = bank()
        // Waits until all three banners have arrived from the server.
        waitFor("the banners") { bank.bannerList.size == 3 }
        tapBanner(bank, 0)
        assertEquals(WebActivity::class.java.name, opened())
        // AI banner, not a member: the activity page
        tapBanner(bank, 1)
        assertEquals(AiWebActivity::class.java.name, opened())
        // the WeChat card needs WeChat
        tapBanner(bank, 2)
        // No WeChat is installed, so the third banner only shows this toast.
        assertEquals("您还没有安装微信,请安装微信。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAiMemberGoesFromTheBannerToTheAiHome() {
        val user = newUser()
        // Records a purchase for this user's app on the server store before the home screen opens.
        // With it, the same banner that opened AiWebActivity now opens AiCoreHomeActivity.
        Purchases.add(server.store(), user.userName!!, user.appEName, 3)
        val bank = bank()
        waitFor("the banners") { bank.bannerList.size == 3 }
        tapBanner(bank, 1)
        assertEquals(com.fenvatec.ai_core.AiCoreHomeActivity::class.java.name, opened())
    }

    @Test
    fun lastStudiedOpensTheAnswerCardOfItsKind() {
        login()
        val bank = bank()
        // "2/6" is the count the seed user's last-studied paper shows.
        assertEquals("2/6", bank.binding.tvLastCount.text.toString())
        bank.binding.llLastStudy.performClick()
        val intent = nextStarted()
        assertEquals(AnswerCardOneActivity::class.java.name, intent.component!!.className)
        // The last-studied row passes the kind as examType, plus the paper's cptID and title.
        assertEquals("lnzt" to 501, intent.getStringExtra("examType") to intent.getIntExtra("cptID", 0))
        assertEquals("2023年中药学（士）历年真题", intent.getStringExtra("title"))
    }

    @Test
    fun fiveRecommendedQuestions() {
        login()
        val list = bank().binding.bankList
        assertEquals(5, list.adapter!!.itemCount)
        // A zero measure spec is UNSPECIFIED, and the 8000px-tall layout leaves room for all five
        // rows to be bound, so withText can find them.
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        assertTrue(list.withText("[A1型题]寒凉药的主要作用是") != null)
    }

    @Test
    fun theEventsReloadThePage() {
        newUser()
        val bank = bank()
        // A new user has no last study, so the row is hidden.
        assertEquals(android.view.View.GONE, bank.binding.llLastStudyParent.visibility)
        call(HomeApi.create(MainApi::class.java).saveLastStudy(2, "模拟试题一", 601, 5))
        // One answer in paper 601, which has 5 questions, so after the reload the row reads "1/5".
        answer(100101, 601)
        // Posting the sticky "has_home_active" event is what makes the fragment reload. Without
        // it, the saved study would not show.
        HiDataBus.with("has_home_active").postStickyData(true)
        waitFor { bank.binding.tvLastName.text.toString() == "模拟试题一" && bank.binding.tvLastCount.text.toString() == "1/5" }
        call(HomeApi.create(MainApi::class.java).saveLastStudy(2, "模拟试题二", 602, 4))
        // "has_class_active" reloads the row as well.
        HiDataBus.with("has_class_active").postStickyData(true)
        waitFor { bank.binding.tvLastName.text.toString() == "模拟试题二" }
    }
}
