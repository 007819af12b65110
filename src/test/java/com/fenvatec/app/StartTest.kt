/*
 * Starts the launcher activity with no stored user and then with a stored one. It follows each
 * activity that finishes itself to the next one it starts: without a user the path goes through
 * one-tap login to the login screen, and with a user it goes to the home screen.
 */
package com.fenvatec.app

import android.content.Intent
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_home.HomeActivity
import com.fenvatec.biz_login.LoginActivity
import com.fenvatec.biz_login.OnePassLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun withoutStoredUserTheStartLeadsToTheLoginScreens() {
        val launcher = launch<LauncherActivity>(Intent(Intent.ACTION_MAIN).setClassName("com.fenvatec.app", LauncherActivity::class.java.name)).get()
        // The launcher only chooses the next screen, so it has already finished once it is set up.
        assertTrue(launcher.isFinishing)
        val oneTap = nextStarted()
        assertEquals(OnePassLoginActivity::class.java.name, oneTap.component!!.className)
        // the phone reports no number of its own: one-tap login falls back to the other login screen
        val onePass = launch<OnePassLoginActivity>(oneTap).get()
        // One-tap login finishes itself as soon as it falls back.
        assertTrue(onePass.isFinishing)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun withStoredUserTheStartLeadsHome() {
        // The user is stored before the launcher starts, because the launcher checks the stored
        // user when it starts.
        UserManager.getInstance().updateUserInfo(UserLoginMo("guid", 1, "林同学", 10001, 101, 1001, "ZY_ZYYS", "13800000001", false, listOf()))
        val launcher = launch<LauncherActivity>(Intent(Intent.ACTION_MAIN).setClassName("com.fenvatec.app", LauncherActivity::class.java.name)).get()
        assertTrue(launcher.isFinishing)
        assertEquals(HomeActivity::class.java.name, nextStarted().component!!.className)
    }
}
