/*
 * Tests the settings and account screens: navigation rows, phone change, account cancellation,
 * password change and set, nickname, caches, permissions, purchases of another app and the about
 * pages. open launches an activity from a bare intent. next clicks a row and launches whatever
 * that click started, so the screen gets the extras a user's tap would give it. Flows that change
 * credentials wait for UserManager's userInfo to become null and for the login screen to open.
 * They then confirm the change through a fresh login or direct API calls.
 */
package com.fenvatec.biz_home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_base.utils.FileUtils
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_home.setting.AboutSoftFragment
import com.fenvatec.biz_home.setting.AboutUsActivity
import com.fenvatec.biz_home.setting.AuthorizationManagerActivity
import com.fenvatec.biz_home.setting.ChangeNickActivity
import com.fenvatec.biz_home.setting.ChangePhoneActivity
import com.fenvatec.biz_home.setting.ChangePwdActivity
import com.fenvatec.biz_home.setting.CompanyProfileFragment
import com.fenvatec.biz_home.setting.PersonInfoActivity
import com.fenvatec.biz_home.setting.PurchasedActivity
import com.fenvatec.biz_home.setting.SafeAccountActivity
import com.fenvatec.biz_home.setting.SetPasswordActivity
import com.fenvatec.biz_home.setting.SettingActivity
import com.fenvatec.biz_home.setting.UniversalActivity
import com.fenvatec.biz_login.OnePassLoginActivity
import com.fenvatec.biz_login.api.AccountApi
import com.fenvatec.lib_common.util.Md5Tool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import com.fenvatec.server.Purchases

class SettingTest : HomeCase() {

    /**
     * Launches with no extras, so it suits only screens that need none or whose mode was set in
     * AppConfig first.
     */
    private inline fun <reified A : Activity> open(): A =
        launch<A>(Intent(RuntimeEnvironment.getApplication(), A::class.java)).get()

    /** what the tap on [row] started, shown */
    private fun <A : Activity> next(row: View): A {
        row.performClick()
        return launch<A>(nextStarted()).get()
    }

    private fun RecyclerView.row(position: Int): View {
        // Forces layout so holders exist; a position outside the 1000 by 4000 box gives null, and
        // the !! fails the test.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sends the password's MD5 straight to the account API, bypassing the screens, so a password
     * can be tested on its own.
     */
    private fun passwordLogin(phone: String, pwd: String) =
        call(UserApi.create(AccountApi::class.java).login("android", 2, phone, Md5Tool.encode(pwd)))

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun settingsAndAccountRowsOpenTheirScreens() {
        newUser()
        val setting = open<SettingActivity>()
        assertOpens(UniversalActivity::class.java.name) { setting.mBinding.settingUniversal.performClick() }
        assertOpens(AuthorizationManagerActivity::class.java.name) { setting.mBinding.settingAuthorManager.performClick() }
        val safe = next<SafeAccountActivity>(setting.mBinding.settingSafeAccount)
        // an account logged in by SMS code only sets a password; one with a password changes it
        assertOpens(SetPasswordActivity::class.java.name) { safe.mBinding.settingSetPwd.performClick() }
        // The cancel row also starts ChangePhoneActivity, and settingType is left as DESTROY.
        assertOpens(ChangePhoneActivity::class.java.name) { safe.mBinding.settingDestroy.performClick() }
        assertEquals(SettingEnum.DESTROY, AppConfig.settingType)
    }

    /**
     * Requests a code, waits until the store has one for that phone, then types and submits it.
     * Each call reads the code of the phone it is given.
     */
    private fun ChangePhoneActivity.submitCode(phone: String) {
        mBinding.countDown.performClick()
        waitFor("the code") { server.store().lastCode(phone) != null }
        mBinding.etAuthor.setText(server.store().lastCode(phone))
        mBinding.btnAction.performClick()
    }

    @Test
    fun changingThePhoneChecksTheOldOneThenTheNewOneLogsIn() {
        val user = newUser()
        val old = user.userName!!
        val check = next<ChangePhoneActivity>(open<SafeAccountActivity>().mBinding.switchPhone)
        assertEquals(old, check.mBinding.etAccount.text.toString())
        // A five-digit code fails the local check before any request, so the toast can be read at
        // once.
        check.mBinding.etAuthor.setText("12345")
        check.mBinding.btnAction.performClick()
        assertEquals("请检查手机或验证码是否为空及位数是否正确", toast())
        check.submitCode(old)
        // Once the old phone is checked, a second ChangePhoneActivity opens in NEW_PHOE mode with
        // an empty account field.
        val bind = launch<ChangePhoneActivity>(nextStarted()).get()
        assertEquals(SettingEnum.NEW_PHOE, AppConfig.settingType)
        assertEquals("", bind.mBinding.etAccount.text.toString())
        // Keeps the old number's length, replacing its first three digits with 139: 13812345678
        // becomes 13912345678.
        val phone = "139" + old.substring(3)
        bind.mBinding.etAccount.setText(phone)
        bind.submitCode(phone)
        waitFor("the logoff") { UserManager.getInstance().userInfo == null }
        assertEquals(OnePassLoginActivity::class.java.name, opened())
        // The new phone logs in to the same userID, so the account moved rather than a new one
        // being made.
        assertEquals(user.userID, login(phone).userID)
    }

    @Test
    fun aCancelledAccountIsGone() {
        val user = newUser()
        val screen = next<ChangePhoneActivity>(open<SafeAccountActivity>().mBinding.settingDestroy)
        // Six zeros pass the local check but the server refuses them, so the toast arrives
        // asynchronously.
        screen.mBinding.etAuthor.setText("000000")
        screen.mBinding.btnAction.performClick()
        waitFor("the refusal") { toast() == "验证码错误" }
        screen.submitCode(user.userName!!)
        waitFor("the logoff") { UserManager.getInstance().userInfo == null }
        assertEquals(OnePassLoginActivity::class.java.name, opened())
        // its session no longer answers, and the phone makes a new account
        UserManager.getInstance().updateUserInfo(user)
        assertEquals(401, call(HomeApi.create(MainApi::class.java).getLastStudy()).code)
        assertNotEquals(user.userID, login(user.userName!!).userID)
    }

    @Test
    fun changingThePasswordNeedsAStrongMatchingOneAndTheOldOne() {
        val phone = newUser().userName!!
        // Gives the account a password first, so the password row opens ChangePwdActivity instead
        // of SetPasswordActivity.
        call(UserApi.create(MainApi::class.java).setPwd(1, Md5Tool.encode("abc12345")))
        login(phone)
        val screen = next<ChangePwdActivity>(open<SafeAccountActivity>().mBinding.settingSetPwd)
        with(screen.mBinding) {
            etOldPassword.setText("abc12345")
            // The checks run in order: strength, then the match, then the old password on the
            // server. Each step corrects just the field that failed. Letters alone rate weak.
            etNewPassword.setText("abcdefgh")
            assertEquals("弱", status.text.toString())
            btnAction.performClick()
            assertEquals("当前密码强度较低，请修改为密码为字母(可区分大小写)+数字", toast())
            etNewPassword.setText("new12345")
            etAgainPassword.setText("new12346")
            btnAction.performClick()
            assertEquals("输入的新密码不一致，请重新输入", toast())
            etAgainPassword.setText("new12345")
            etOldPassword.setText("wrong123")
            btnAction.performClick()
            waitFor("the refusal") { toast() == "原密码错误" }
            etOldPassword.setText("abc12345")
            btnAction.performClick()
        }
        waitFor("the logoff") { UserManager.getInstance().userInfo == null }
        assertEquals(OnePassLoginActivity::class.java.name, opened())
        // The old password now gets 400 and the new one succeeds.
        assertEquals(400, passwordLogin(phone, "abc12345").code)
        assertTrue(passwordLogin(phone, "new12345").successful())
    }

    @Test
    fun weakPasswordPageLogsOffOnBack() {
        newUser()
        // The account_fragment type is the variant in which leaving by back logs the user off.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity::class.java).putExtra("type", "account_fragment")
        launch<ChangePwdActivity>(intent).get().onBackPressed()
        assertEquals(null, UserManager.getInstance().userInfo)
    }

    @Test
    fun anAccountWithoutPasswordSetsOne() {
        val phone = newUser().userName!!
        val screen = next<SetPasswordActivity>(open<SafeAccountActivity>().mBinding.settingSetPwd)
        // Digits alone break the letters-plus-digits rule. pass123 has both and seven characters,
        // inside 6 to 20.
        screen.mBinding.etPassword.setText("123456")
        screen.mBinding.btnAction.performClick()
        assertEquals("请输入6-20位应包含字母(可区分大小写)+数字", toast())
        screen.mBinding.etPassword.setText("pass123")
        screen.mBinding.btnAction.performClick()
        waitFor("the logoff") { UserManager.getInstance().userInfo == null }
        assertEquals(OnePassLoginActivity::class.java.name, opened())
        assertTrue(passwordLogin(phone, "pass123").successful())
    }

    @Test
    fun theNewNicknameShowsOnThePagesAndAfterANewLogin() {
        val phone = newUser().userName!!
        val me = tab<MeFragment>(R.id.menu_me)
        val info = next<PersonInfoActivity>(me.binding.llPersonal)
        val nick = next<ChangeNickActivity>(info.mBinding.settingNick)
        // The padded input is expected trimmed, on the pages and on the server.
        nick.mBinding.nickName.setText("  小林  ")
        nick.mBinding.btnSub.performClick()
        assertTrue(nick.isFinishing)
        waitFor("the new nickname") { info.mBinding.settingNick.withText("小林") != null }
        settle()
        assertEquals("昵称：小林", me.binding.tvNick.text.toString())
        assertEquals("小林", login(phone).nickName)
    }

    @Test
    fun clearingTheCaches() {
        login()
        val screen = open<UniversalActivity>()
        // The video-cache row must delete a file written under FileUtils.getPath.
        val video = File(FileUtils.getPath(), "1101.mp4").apply { writeText("video") }
        screen.mBinding.settingClearVideoCache.performClick()
        assertFalse(video.exists())
        // Clearing the app cache also ends the session and opens the login screen.
        screen.mBinding.settingClearAppCache.performClick()
        assertEquals(null, UserManager.getInstance().userInfo)
        assertEquals(OnePassLoginActivity::class.java.name, opened())
    }

    @Test
    fun permissionsShowTheirStateAndAskOrOpenTheSettings() {
        login()
        // With only the camera permission granted, rows 0 to 4 are expected to read three to grant
        // and two granted, in that order.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val list = open<AuthorizationManagerActivity>().mBinding.recycler
        val tags = (0 until 5).map { list.row(it).findViewById<TextView>(R.id.tv_permission_tag).text.toString() }
        assertEquals(listOf("去授权", "去授权", "去授权", "已授权", "已授权"), tags)
        list.row(2).findViewById<View>(R.id.ll_author).performClick()
        // Row 2 asks for its permission through an activity matched only by part of its class
        // name.
        assertTrue(opened().contains("UtilsTransActivity"))
        list.row(4).findViewById<View>(R.id.ll_author).performClick()
        // Row 4 opens the system notification settings, compared by action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened())
    }

    @Test
    fun noPurchaseShowsTheEmptyView() {
        newUser()
        val me = tab<MeFragment>(R.id.menu_me)
        val screen = next<PurchasedActivity>(me.binding.settingHasPay)
        assertEquals(View.VISIBLE, screen.mBinding.tvNoData.visibility)
    }

    @Test
    fun aPurchaseOfAnotherAppSwitchesToIt() {
        val phone = newUser().userName!!
        // The purchase belongs to XY_YS, not the app logged in, so its row hides the tv_local
        // marker.
        Purchases.add(server.store(), phone, "XY_YS", 1)
        login(phone)
        val screen = next<PurchasedActivity>(tab<MeFragment>(R.id.menu_me).binding.settingHasPay)
        val row = screen.mBinding.recycler.row(0)
        assertEquals("药学专业-药士", row.findViewById<TextView>(R.id.tv_purchased_name).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_local).visibility)
        row.performClick()
        // Tapping switches the session's appEName and opens HomeActivity. The later login still
        // reports XY_YS, so the switch reached the server.
        waitFor("the switch") { UserManager.getInstance().userInfo.appEName == "XY_YS" }
        assertEquals(HomeActivity::class.java.name, opened())
        assertEquals("XY_YS", login(phone).appEName)
    }

    @Test
    fun aboutShowsTheSoftwareAndTheCompany() {
        login()
        val about = open<AboutUsActivity>()
        settle()
        assertEquals(listOf("关于软件", "公司介绍"), (0..1).map { about.mBinding.tabLayout.getTabAt(it)!!.text.toString() })
        val soft = about.supportFragmentManager.fragments.filterIsInstance<AboutSoftFragment>().single()
        assertTrue(soft.binding.settingVersion.withText("v39") != null)
        soft.binding.btnCheckUpdate.performClick()
        val notice = soft.binding.userNotice.text as Spanned
        // The second clickable span of the notice opens WebActivity, with webLoadType set to the
        // privacy policy first.
        notice.getSpans(0, notice.length, ClickableSpan::class.java)[1].onClick(soft.binding.userNotice)
        assertEquals(WebEnum.PRIVACY_POLICY, AppConfig.webLoadType)
        assertEquals(WebActivity::class.java.name, opened())
        // Selecting the second tab creates CompanyProfileFragment, and settle lets it load before
        // single() demands exactly one.
        about.mBinding.tabLayout.getTabAt(1)!!.select()
        settle()
        val company = about.supportFragmentManager.fragments.filterIsInstance<CompanyProfileFragment>().single()
        val url = shadowOf(company.binding.webView).lastLoadedUrl
        // Fetches the WebView's last URL directly, so the page served must carry the company
        // introduction text.
        assertTrue(URL(url).readText().contains("公司介绍"))
    }
}
