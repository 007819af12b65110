/*
 * Checks the Me tab. This covers the header for a user with a purchase, that every row starts its
 * screen, the login prompt for a visitor, and logout. Each test fixes the session first, since the
 * header and the rows read it: a new user with a purchase and login, login alone, or visitor. me()
 * returns the tab's fragment once the menu_me tab is chosen.
 */
package com.fenvatec.biz_home

import android.content.Intent
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_home.me.MePointActivity
import com.fenvatec.biz_home.me.MyClassActivity
import com.fenvatec.biz_home.setting.AboutUsActivity
import com.fenvatec.biz_home.setting.PersonInfoActivity
import com.fenvatec.biz_home.setting.PurchasedActivity
import com.fenvatec.biz_home.setting.SettingActivity
import com.fenvatec.biz_login.OnePassLoginActivity
import com.fenvatec.biz_pay.NewPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import com.fenvatec.server.Purchases

class MeFragmentTest : HomeCase() {

    private fun me(): MeFragment = tab(R.id.menu_me)

    @Test
    fun theHeaderShowsTheUserAndTheClassBought() {
        val user = newUser()
        // The purchase added here is what puts a class and an expiry into tvBuyClass.
        Purchases.add(server.store(), user.userName!!, user.appEName, 2)
        login(user.userName!!)
        val me = me().binding
        assertEquals("昵称：${user.nickName}", me.tvNick.text.toString())
        assertEquals("账号：${user.userName}", me.tvAccount.text.toString())
        // Only the prefix is compared, because the expiry date after the tab is not fixed.
        assertTrue(me.tvBuyClass.text.toString().startsWith("班次：提高班\t到期时间："))
        assertEquals("中药学专业", me.tvClassName.text.toString())
    }

    @Test
    fun theRowsOpenTheirScreens() {
        val user = newUser()
        Purchases.add(server.store(), user.userName!!, user.appEName, 1)
        login(user.userName!!)
        val me = me().binding
        assertOpens(PersonInfoActivity::class.java.name) { me.llPersonal.performClick() }
        assertOpens(NewPayActivity::class.java.name) { me.llBuy.performClick() }
        // The three rows share one target activity, so this proves only that each starts it, not
        // which list it shows.
        for (row in listOf(me.llErrorSet, me.llCollect, me.llNotes)) assertOpens(MePointActivity::class.java.name) { row.performClick() }
        assertOpens(MyClassActivity::class.java.name) { me.llClass.performClick() }
        assertOpens(PurchasedActivity::class.java.name) { me.settingHasPay.performClick() }
        assertOpens(SettingActivity::class.java.name) { me.setting.performClick() }
        assertOpens(AboutUsActivity::class.java.name) { me.settingAboutUs.performClick() }
        // Sharing starts a chooser, so the expectation is the chooser action rather than a class
        // name. The success toast is checked right after the tap, inside the block.
        assertOpens(Intent.ACTION_CHOOSER) {
            me.settingShareApp.performClick()
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun aVisitorIsAskedToLogIn() {
        visitor()
        val me = me()
        assertEquals("昵称：游客", me.binding.tvNick.text.toString())
        me.binding.setting.performClick()
        val screen = me.requireActivity().window.decorView
        // Looks for the login prompt in the activity's decor view; the !! fails the test when the
        // dialog is absent.
        screen.withText("该功能需要登录后才能使用")!!
        screen.tap("确定")
        assertEquals(OnePassLoginActivity::class.java.name, opened())
    }

    @Test
    fun logoutEndsTheSessionAndGoesToTheLogin() {
        login()
        val me = me()
        me.binding.btnExit.performClick()
        val screen = me.requireActivity().window.decorView
        screen.withText("退出登录后将无法继续使用，再次使用 请重新登录")!!
        screen.tap("确定")
        // The session is cleared asynchronously. Finishing, the login screen and the cleared
        // className are checked only after userInfo is null.
        waitFor("the logout") { UserManager.getInstance().userInfo == null }
        assertTrue(me.requireActivity().isFinishing)
        assertEquals(OnePassLoginActivity::class.java.name, opened())
        assertNull(UserManager.getInstance().className)
    }
}
