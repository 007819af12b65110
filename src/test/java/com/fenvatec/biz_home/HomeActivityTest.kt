/*
 * Tests HomeActivity. It covers the bottom menu and its four pages, the updated-agreement prompt,
 * the overlay, the card button and leaving the app with two back presses. Each test logs in and,
 * where the prompt would get in the way, stores the agreed date with agreed() before home() starts
 * the screen. Several steps poll with waitFor or settle, because the screens fill in from server
 * requests.
 */
package com.fenvatec.biz_home

import android.Manifest
import android.content.Intent
import android.os.Process
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_home.bank.BankFragment
import com.fenvatec.biz_home.course.CourseFragment
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_home.purchased.PurchasedFragment
import com.fenvatec.biz_login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

class HomeActivityTest : HomeCase() {

    @Test
    fun startClosesTheLoginScreensAndTheMenuTurnsTheFourPages() {
        // The login screen is built before the home screen starts, so the test can check that
        // starting home finishes it.
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login()
        agreed()
        val home = home().get()
        assertTrue(loginScreen.isFinishing)
        val nav = home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bv_home_navigation)
        val pager = home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_home_pager)
        val pages = listOf(R.id.menu_bank to BankFragment::class.java, R.id.menu_course to CourseFragment::class.java,
            R.id.menu_purchased to PurchasedFragment::class.java, R.id.menu_me to MeFragment::class.java)
        // The pages are walked backwards from the default page 0, so each selection really moves
        // the pager.
        for ((i, page) in pages.withIndex().reversed()) {
            nav.selectedItemId = page.first
            assertEquals(i, pager.currentItem)
            assertTrue(page.second.isInstance((pager.adapter as HomeFragmentAdapter).getItem(i)))
        }
        // The four tabs are the only fragments in the activity's manager.
        assertEquals(4, home.supportFragmentManager.fragments.size)
    }

    @Test
    fun theUpdatedAgreementIsAskedOnceAndAgreeingStoresItsDate() {
        login()
        val first = home().get()
        // With no stored date, home shows the agreement prompt.
        first.window.decorView.tap("同意")
        // Agreeing stores the date the server reports.
        assertEquals("2024-05-20", AppConfig.protocolUpdate)
        // then the notification permission and the overlay follow
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(first).lastRequestedPermission.requestedPermissions)
        waitFor("the overlay") { first.findViewById<android.view.View>(R.id.close) != null }
        val again = home().get()
        // With the date stored, a second start no longer shows the prompt.
        assertNull(again.window.decorView.withText("用户隐私协议更新"))
    }

    @Test
    fun disagreeingLeaves() {
        login()
        val home = home().get()
        home.window.decorView.tap("不同意")
        assertTrue(home.isFinishing)
        // Disagreeing stores nothing and closes the screen.
        assertNull(AppConfig.protocolUpdate)
    }

    @Test
    fun theOverlayOpensItsPageAndOnceClosedStaysClosed() {
        login()
        agreed()
        val home = home().get()
        waitFor("the overlay") { home.findViewById<android.view.View>(R.id.image) != null }
        home.findViewById<android.view.View>(R.id.image).performClick()
        // The page may be recorded on this activity or on the application, so both are checked.
        val page = shadowOf(home).nextStartedActivity ?: nextStarted()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(server.url() + "h5/activity/summer.html", page.extras!!.getString("url"))
        home.findViewById<android.view.View>(R.id.close).performClick()
        // Closing the overlay records its id 1 as read.
        assertEquals(listOf(1), AppConfig.readOverlayIds)

        val again = home().get()
        settle()
        // On the next start, the read overlay is not shown again.
        assertNull(again.findViewById(R.id.close))
    }

    @Test
    fun theCardButtonNeedsWeChat() {
        login()
        agreed()
        val home = home().get()
        home.findViewById<android.view.View>(R.id.img_btn).performClick()
        // no WeChat on this device: no card is asked for, the user is told
        assertEquals("您还没有安装微信,请安装微信。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backTwiceLeavesTheApp() {
        login()
        agreed()
        val home = home().get()
        // The first back press only shows the toast and leaves the screen open.
        home.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        // Idling 300ms runs what the second press posted, before the finish and the process kill
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(home.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
