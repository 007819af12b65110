/*
 * Drives the login flows from the app's launch through the real screens under Robolectric, and
 * checks each outcome against the server's store, the toasts, the dialogs, the started intents and
 * UserManager's stored user. Before each test, setUpLogin routes ARouter's missing-route warnings
 * into `lost`, drops the one-tap event from HiDataBus, and resets killed processes and toasts. It
 * also records DialogX's running dialogs, so each test sees only its own. The helpers chain
 * together: startApp launches LauncherActivity and the screen it starts, loginScreen removes the
 * SIM so the one-tap screen hands over to LoginActivity, and page, requestCode and passwordLogin
 * fill fields and click through on that screen.
 */
package com.fenvatec.biz_login

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvatec.app.AppTest
import com.fenvatec.app.LauncherActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_home.setting.ChangePwdActivity
import com.fenvatec.biz_login.account.AccountFragment
import com.fenvatec.biz_login.author.AuthorFragment
import com.fenvatec.lib_common.util.HiDataBus
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The login jobs, driven through the real screens from the app's start, against the server stand-in. */
class LoginTest : AppTest() {

    /**
     * A getter rather than a stored value, so it is read on each use and always refers to the
     * application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow TelephonyManager on which tests set the SIM state and line number before any
     * screen reads them.
     */
    private val phone get() = shadowOf(app.getSystemService(TelephonyManager::class.java))

    /** paths ARouter was asked for and had no route to (the "no route" warning it logs) */
    private val lost = mutableListOf<String>()

    /**
     * Runs before every test. The logger has to be installed before any screen routes, or the
     * missing-route warnings would not reach `lost`. JUnit creates a new test instance per test,
     * so `lost` and `oldDialogs` start fresh each time.
     */
    @Before
    fun setUpLogin() {
        // Replaces ARouter's logger. Every callback except warning does nothing.
        ARouter.setLogger(object : ILogger {
            override fun showLog(isShowLog: Boolean) {}
            override fun showStackTrace(isShowStackTrace: Boolean) {}
            override fun debug(tag: String?, message: String?) {}
            override fun info(tag: String?, message: String?) {}
            override fun warning(tag: String?, message: String?) {
                // The lazy group stops at the first ']'. For example, a message containing "no
                // route match the path [/main/home]" adds "/main/home". A null message becomes ""
                // and matches nothing.
                Regex("no route match the path \\[(.*?)]").find(message ?: "")?.let { lost += it.groupValues[1] }
            }
            override fun error(tag: String?, message: String?) {}
            override fun error(tag: String?, message: String?, e: Throwable?) {}
            override fun monitor(message: String?) {}
            override fun isMonitorMode() = false
            override fun getDefaultTag() = "ARouter"
        })
        // the one-tap screen's event outlives a screen in one process: each test starts a fresh process's state
        HiDataBus.javaClass.getDeclaredField("eventMap").apply { isAccessible = true }
            .let { (it.get(HiDataBus) as MutableMap<*, *>).remove("one_pass_login") }
        // Forgets earlier kills, so that ShadowProcess.wasKilled in backTwiceLeavesTheApp reflects
        // only this test.
        ShadowProcess.clearKilledProcesses()
        // Clears the toast history, so lastToast returns null until this test shows a toast.
        ShadowToast.reset()
        // Snapshots the dialogs already listed by DialogX, which dialog() then skips. orEmpty
        // covers a null list.
        oldDialogs = BaseDialog.getRunningDialogList().orEmpty().toList()
    }

    // ------------------------------------------------------------------ helpers

    /** asserts that [screen] finished after asking ARouter for /main/home */
    private fun assertWentHome(screen: android.app.Activity) {
        // The screen must already be finishing when it routes home.
        assertTrue(screen.isFinishing)
        // Filled by the polling below; it stays null if only the missing-route warning came.
        var next: Intent? = null
        // Polls until either an activity start was recorded or ARouter logged that it has no route
        // for /main/home. nextStartedActivity removes the intent it returns from the queue, so it
        // is kept in `next`.
        waitFor("a route to /main/home") { shadowOf(app).nextStartedActivity.also { next = it } != null || "/main/home" in lost }
        // once HomeActivity is routed the home screen starts; until then ARouter logs that it has no route for the path
        if (next != null) assertEquals("com.fenvatec.biz_home.HomeActivity", next!!.component!!.className)
    }

    /**
     * A null userInfo means no login was stored.
     */
    private fun assertNotLoggedIn() = assertNull(UserManager.getInstance().userInfo)

    /** the app's start with the phone as it is: the one-tap screen */
    private fun startApp(): OnePassLoginActivity {
        // Starts LauncherActivity with a MAIN intent, as a launcher would. The screen under test
        // is then whatever intent LauncherActivity started, taken by nextStarted.
        launch<LauncherActivity>(Intent(Intent.ACTION_MAIN).setClassName(app, LauncherActivity::class.java.name))
        return launch<OnePassLoginActivity>(nextStarted()).get()
    }

    /** asserts that the one-tap screen handed over to LoginActivity and ended, as Android ends a finished screen */
    private fun assertFellBack(onePass: ActivityController<OnePassLoginActivity>) {
        // The one-tap screen must finish by itself before its lifecycle is driven down.
        assertTrue(onePass.get().isFinishing)
        // Takes the finished screen through pause, stop and destroy, as Android would, before the
        // started intent is read.
        onePass.pause().stop().destroy()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    /** the other login screen, reached from the start as a phone without a SIM reaches it */
    private fun loginScreen(): LoginActivity {
        // With no SIM, the one-tap screen finishes at once and starts LoginActivity; the next line
        // asserts that it finished.
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        assertTrue(startApp().isFinishing)
        return launch<LoginActivity>(nextStarted()).get()
    }

    /**
     * Selects the tab at `index` and polls until a fragment of type F with a created view exists.
     * The fragment may not be attached right after select, and fragments whose view is gone are
     * skipped.
     */
    private inline fun <reified F : Fragment> LoginActivity.page(index: Int): F {
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
        var page: F? = null
        waitFor("page $index") { supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }.also { page = it } != null }
        return page!!
    }

    /**
     * Sets the text directly, without focus or keyboard. Any text watchers on the field still run.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Clicks, then calls idle(), so assertions made after a click see what idle() lets run.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /**
     * Null when no toast has been shown since the last ShadowToast.reset.
     */
    private fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** the DialogX dialogs of earlier tests, still listed */
    private var oldDialogs = emptyList<BaseDialog>()

    /** the view of the CustomDialog this test shows, waiting for DialogX to show it */
    private fun dialog(): View {
        // Picks the newest CustomDialog that is showing and was not running before this test
        // started.
        var dialog: CustomDialog? = null
        waitFor("a dialog") { BaseDialog.getRunningDialogList().filterIsInstance<CustomDialog>().lastOrNull { it !in oldDialogs && it.isShow }.also { dialog = it } != null }
        return dialog!!.dialogView
    }

    private fun clickLink(notice: TextView, text: String) {
        // The notice text must be a Spanned, or the cast throws.
        val spanned = notice.text as Spanned
        // Finds the clickable span whose covered text equals `text` exactly (first throws if none
        // does) and calls its onClick directly, with no touch event.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == text }
            .onClick(notice)
    }

    /** a link of the agreement opens /base/web, which shows the page AppConfig names */
    private fun assertAgreementLinks(notice: TextView) {
        // Checks the user agreement link first, then the privacy link, each against the URL field
        // of AppConfig.
        for ((text, url) in listOf("《用户协议》" to AppConfig.protocol, "《隐私政策》" to AppConfig.privacy_policy)) {
            clickLink(notice, text)
            // The link must start WebActivity, checked before that intent is launched.
            val web = launch<WebActivity>(nextStarted().also { assertEquals(WebActivity::class.java.name, it.component!!.className) }).get()
            // The shadow WebView records the last URL it was asked to load.
            assertEquals(url, shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    /** SMS code: captcha passes, user/verifyCode issues the code, the button counts down */
    private fun requestCode(root: View, phoneNumber: String): String {
        // Resets the toasts after typing the number, so the wait below cannot match an earlier
        // success toast.
        root.type(R.id.et_account, phoneNumber)
        ShadowToast.reset()
        root.click(R.id.count_down)
        // Right after the click, the button is disabled and shows its countdown text.
        assertFalse(root.findViewById<View>(R.id.count_down).isEnabled)
        assertTrue(root.findViewById<TextView>(R.id.count_down).text.contains("秒后重新获取"))
        waitFor("the code for $phoneNumber") { lastToast() == "发送成功" }
        // The code is read from the server's store for that number, not from the UI. The !! fails
        // the test if no code was recorded.
        return server.store().lastCode(phoneNumber)!!
    }

    private fun passwordLogin(login: LoginActivity, account: String, pwd: String): View {
        // Selects the password tab, at index 1.
        val root = login.page<AccountFragment>(1).requireView()
        root.type(R.id.et_account, account)
        root.type(R.id.et_pwd, pwd)
        // The button is already enabled with both fields filled, before the agreement is ticked.
        assertTrue(root.findViewById<View>(R.id.btn_login).isEnabled)
        // Ticked before the click; otherwise the agreement dialog appears instead of a login (see
        // passwordLoginChecksAgreementAccountAndPassword).
        root.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        root.click(R.id.btn_login)
        // Returns the page's root view.
        return root
    }

    // ------------------------------------------------------------------ OnePassLoginActivity

    @Test
    fun oneTapLoginWithThePhonesNumberGoesHome() {
        // A ready SIM, a readable line number and the phone permissions together let the one-tap
        // screen log in with that number.
        phone.setSimState(TelephonyManager.SIM_STATE_READY)
        phone.setLine1Number("13900000009")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        val onePass = startApp()
        // The login is asynchronous, so the test polls for the stored user.
        waitFor("the one-tap login") { UserManager.getInstance().userInfo != null }
        val user = UserManager.getInstance().userInfo
        // The stored user name is the SIM's line number.
        assertEquals("13900000009", user.userName)
        assertFalse(user.isVisitor)
        assertWentHome(onePass)
    }

    @Test
    fun oneTapFallsBackToTheOtherLoginWithoutSimAndOnOtherLogin() {
        // The same intent is used for both launches below.
        val onePass = Intent(app, OnePassLoginActivity::class.java)
        // no SIM
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        // The type for launch comes from assertFellBack's parameter.
        assertFellBack(launch(onePass))
        // (a SIM whose number the stand-in can't read: StartTest)
        // "other login" on the sign-in page: the custom view the screen gave it
        phone.setSimState(TelephonyManager.SIM_STATE_READY)
        phone.setLine1Number("13900000009")
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        // QuickLogin's private uiConfig is nulled, so the loop below can tell when the screen has
        // set a new one.
        val uiConfig = QuickLogin::class.java.getDeclaredField("uiConfig").apply { isAccessible = true }
        uiConfig.set(QuickLogin.getInstance(), null)
        // the sign-in page is up (the prefetch answered, the screen set its look) and no token came yet
        val controller = Robolectric.buildActivity(OnePassLoginActivity::class.java, onePass).create().start()
        // Runs at most 10 main-looper tasks, stopping as soon as uiConfig is set. If it is still
        // null afterwards, the cast below fails the test.
        repeat(10) { if (uiConfig.get(QuickLogin.getInstance()) == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        val config = uiConfig.get(QuickLogin.getInstance()) as UnifyUiConfig
        // Exactly one custom view is expected; single throws otherwise.
        val other = config.customViews.single()
        // Calls the view's listener directly, as a tap on it would.
        other.listener.onClick(controller.get(), other.view)
        // the screen has ended when the stand-in's token (it shows no page, so it answers at once) comes
        assertFellBack(controller)
        // Any toast is taken as the answer to the token's login call. No user may be stored after
        // it.
        waitFor("the token's login call") { lastToast() != null }
        assertNotLoggedIn()
    }

    // ------------------------------------------------------------------ LoginActivity

    @Test
    fun loginScreenHasCodeAndPasswordTabsAndVisitorLoginGoesHome() {
        val login = loginScreen()
        val tabs = login.findViewById<TabLayout>(R.id.tab_layout)
        // Exactly two tabs are expected, labelled from the string resources, and the pager opens
        // on the first one.
        assertEquals(2, tabs.tabCount)
        assertEquals(login.getString(R.string.author_login), tabs.getTabAt(0)!!.text)
        assertEquals(login.getString(R.string.account_login), tabs.getTabAt(1)!!.text)
        assertEquals(0, login.findViewById<ViewPager2>(R.id.vp).currentItem)
        // Waits until the first tab's fragment has its view.
        login.page<AuthorFragment>(0)

        login.findViewById<View>(R.id.tv_visitor).performClick()
        waitFor("the visitor login") { UserManager.getInstance().userInfo != null }
        val user = UserManager.getInstance().userInfo
        assertTrue(user.isVisitor)
        // A visitor gets a generated name with that prefix and a non-null guid.
        assertTrue(user.userName!!.startsWith("游客"))
        assertNotNull(user.guid)
        assertWentHome(login)
    }

    @Test
    fun backTwiceLeavesTheApp() {
        val login = loginScreen()
        // The first back press only shows the toast; the screen stays open.
        login.onBackPressed()
        assertEquals("再按一次退出", lastToast())
        assertFalse(login.isFinishing)
        // The second press comes after 200 ms of main-looper time. The test expects that still to
        // count as a repeat press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        login.onBackPressed()
        // 300 ms more of looper time, after which the screen is finishing and this process is
        // recorded as killed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(login.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    // ------------------------------------------------------------------ AuthorFragment

    @Test
    fun smsCodeLoginGoesHome() {
        val login = loginScreen()
        val root = login.page<AuthorFragment>(0).requireView()
        // the agreement links open the web screen, before anyone is logged in
        assertAgreementLinks(root.findViewById(R.id.user_notice))
        // Requests a code for this number, which the server records.
        val code = requestCode(root, "13811112222")
        root.type(R.id.et_author, code)
        assertTrue(root.findViewById<View>(R.id.btn_login).isEnabled)
        root.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        root.click(R.id.btn_login)
        waitFor("the code login") { UserManager.getInstance().userInfo != null }
        // The stored user name is the phone number the code was sent to.
        assertEquals("13811112222", UserManager.getInstance().userInfo.userName)
        assertFalse(UserManager.getInstance().userInfo.isVisitor)
        assertWentHome(login)
    }

    @Test
    fun smsCodeLoginChecksPhoneAgreementAndCode() {
        val login = loginScreen()
        val root = login.page<AuthorFragment>(0).requireView()
        // empty account: no captcha, no code
        root.click(R.id.count_down)
        // With an empty number, only the toast appears and the countdown button stays enabled.
        assertEquals("手机号为空或输入位数不正确！", lastToast())
        assertTrue(root.findViewById<View>(R.id.count_down).isEnabled)

        val code = requestCode(root, "13800000003")
        // unticked agreement: a hint, no login
        root.type(R.id.et_author, code)
        // The agreement is still unticked here, so the click brings up the hint dialog.
        root.click(R.id.btn_login)
        dialog().let {
            assertEquals("请勾选 用户协议/隐私协议", it.findViewById<TextView>(R.id.tv_message).text.toString())
            // The dialog's right button dismisses it.
            it.click(R.id.btn_right)
        }
        // a wrong code: the server's message
        root.type(R.id.et_author, if (code == "000000") "111111" else "000000")
        root.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        root.click(R.id.btn_login)
        waitFor("the server's answer") { lastToast() == "验证码错误" }
        assertNotLoggedIn()
        // After a rejected code, the screen stays open.
        assertFalse(login.isFinishing)
    }

    // ------------------------------------------------------------------ AccountFragment

    @Test
    fun passwordLoginGoesHome() {
        val login = loginScreen()
        val root = login.page<AccountFragment>(1).requireView()
        assertAgreementLinks(root.findViewById(R.id.user_notice))
        passwordLogin(login, "13800000001", "abc12345")
        waitFor("the password login") { UserManager.getInstance().userInfo != null }
        assertEquals("13800000001", UserManager.getInstance().userInfo.userName)
        assertFalse(UserManager.getInstance().userInfo.isVisitor)
        // A successful password login also shows this toast.
        assertEquals("登录成功", lastToast())
        assertWentHome(login)
    }

    @Test
    fun weakPasswordLeadsToChangingIt() {
        val login = loginScreen()
        // The server flags this account's password. Login still stores the user (checked below),
        // and a dialog appears.
        passwordLogin(login, "13800000002", "yt123456")
        val dialog = dialog()
        assertEquals("13800000002", UserManager.getInstance().userInfo.userName)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_title).text.contains("安全性过低"))
        // The dialog's right button starts ChangePwdActivity with "type" set to
        // "account_fragment". LoginActivity stays open.
        dialog.click(R.id.btn_right)
        val change = nextStarted()
        assertEquals(ChangePwdActivity::class.java.name, change.component!!.className)
        assertEquals("account_fragment", change.getStringExtra("type"))
        assertFalse(login.isFinishing)
        // Launches the password change screen from that same intent.
        launch<ChangePwdActivity>(change)
    }

    @Test
    fun passwordLoginChecksAgreementAccountAndPassword() {
        val login = loginScreen()
        val root = login.page<AccountFragment>(1).requireView()
        // empty account: the button stays off
        root.type(R.id.et_pwd, "abc12345")
        assertFalse(root.findViewById<View>(R.id.btn_login).isEnabled)
        // unticked agreement
        root.type(R.id.et_account, "13800000001")
        // With both fields filled but the agreement unticked, the click brings up the agreement
        // dialog instead of a login.
        root.click(R.id.btn_login)
        dialog().let {
            assertEquals("请勾选 用户协议/隐私协议", it.findViewById<TextView>(R.id.tv_message).text.toString())
            it.click(R.id.btn_right)
        }
        assertNotLoggedIn()
        // wrong password: the server's message
        passwordLogin(login, "13800000001", "abc99999")
        waitFor("the server's answer") { lastToast() == "账号或密码错误" }
        assertNotLoggedIn()
        assertFalse(login.isFinishing)
        // "forgot"
        root.click(R.id.tv_forget)
        assertEquals(ForgetPwdActivity::class.java.name, nextStarted().component!!.className)
    }

    // ------------------------------------------------------------------ ForgetPwdActivity

    private fun ForgetPwdActivity.fill(number: String, pwd: String, again: String) {
        val root = window.decorView
        // Each field gets focus before its text is set and loses focus to the next, ending on
        // et_author. The mismatch test expects tv_again_hint to be shown after this sequence.
        root.findViewById<EditText>(R.id.et_pwd).apply { requestFocus(); setText(pwd) }
        root.findViewById<EditText>(R.id.et_pwd_again).apply { requestFocus(); setText(again) }
        root.findViewById<EditText>(R.id.et_account).apply { requestFocus(); setText(number) }
        root.findViewById<EditText>(R.id.et_author).requestFocus()
        // Lets the screen's posted work run before assertions.
        idle()
    }

    private fun forgetScreen(): ForgetPwdActivity {
        val login = loginScreen()
        // Reaches the forgot-password screen the way a user does, from the password tab's link.
        login.page<AccountFragment>(1).requireView().click(R.id.tv_forget)
        return launch<ForgetPwdActivity>(nextStarted()).get()
    }

    @Test
    fun forgottenPasswordIsResetAndThenLogsIn() {
        val forget = forgetScreen()
        val root = forget.window.decorView
        forget.fill("13800000003", "newpass123", "newpass123")
        // With matching new passwords, the code button is enabled.
        assertTrue(root.findViewById<View>(R.id.count_down).isEnabled)
        val code = requestCode(root, "13800000003")
        root.type(R.id.et_author, code)
        assertTrue(root.findViewById<View>(R.id.btn_login).isEnabled)
        // A correct code with matching passwords brings up a success dialog. Its right button ends
        // the screen and starts OnePassLoginActivity.
        root.click(R.id.btn_login)
        dialog().let {
            assertTrue(it.findViewById<TextView>(R.id.tv_message).text.contains("修改密码成功"))
            it.click(R.id.btn_right)
        }
        assertTrue(forget.isFinishing)
        assertEquals(OnePassLoginActivity::class.java.name, nextStarted().component!!.className)

        // Launches the app again from LauncherActivity within the same test, then logs in with the
        // new password.
        val login = loginScreen()
        passwordLogin(login, "13800000003", "newpass123")
        waitFor("the login with the new password") { UserManager.getInstance().userInfo != null }
        assertEquals("13800000003", UserManager.getInstance().userInfo.userName)
        assertWentHome(login)
    }

    @Test
    fun forgottenPasswordNeedsMatchingNewPasswords() {
        val forget = forgetScreen()
        val root = forget.window.decorView
        // The two new passwords differ only in their last digit.
        forget.fill("13800000001", "newpass123", "newpass124")
        assertEquals("两次密码不一致，请重新输入", root.findViewById<TextView>(R.id.tv_again_hint).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_again_hint).visibility)
        // The mismatch disables the code button, and the login button stays off even with a code
        // typed in.
        assertFalse(root.findViewById<View>(R.id.count_down).isEnabled)
        root.type(R.id.et_author, "123456")
        assertFalse(root.findViewById<View>(R.id.btn_login).isEnabled)
        root.click(R.id.btn_login)
        // Clicking anyway moves focus to the repeat field, and the screen stays open.
        assertTrue(root.findViewById<View>(R.id.et_pwd_again).isFocused)
        assertFalse(forget.isFinishing)
        // the password is unchanged
        val login = loginScreen()
        // Logging in with the rejected new password fails, which shows the server kept the old
        // one.
        passwordLogin(login, "13800000001", "newpass123")
        waitFor("the server's answer") { lastToast() == "账号或密码错误" }
        assertNotLoggedIn()
    }
}
