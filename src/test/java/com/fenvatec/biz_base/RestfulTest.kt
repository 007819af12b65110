/*
 * Calls the account and user APIs through the app's HTTP stack against the test server. A login
 * with the right MD5-hashed password succeeds and carries the appEName. A wrong password fails and
 * returns the server's message. Once the user is stored in UserManager, later calls carry the
 * session and succeed. A guid the server does not know yields code 401, after which the stored
 * user is null and the login screen is started.
 */
package com.fenvatec.biz_base

import com.fenvatec.app.AppTest
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_login.OnePassLoginActivity
import com.fenvatec.biz_login.api.AccountApi
import com.fenvatec.lib_common.util.Md5Tool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** HiRestful through RetrofitCallFactory, GsonConvert and the interceptors, against the server stand-in */
class RestfulTest : AppTest() {

    private val account = UserApi.create(AccountApi::class.java)

    @Test
    fun successAndFailedStatus() {
        val ok = call(account.login("android", 2, "13800000001", Md5Tool.encode("abc12345")))
        assertTrue(ok.successful())
        assertEquals("ZY_ZYYS", ok.data!!.appEName)

        val wrong = call(account.login("android", 2, "13800000001", Md5Tool.encode("abc")))
        assertFalse(wrong.successful())
        assertEquals("账号或密码错误", wrong.msg)
    }

    @Test
    fun sessionParametersAreAddedAndA401LogsOut() {
        val user = call(account.login("android", 2, "13800000001", Md5Tool.encode("abc12345"))).data!!
        UserManager.getInstance().updateUserInfo(user)
        // the interceptor sends guid and userID: the server knows this session
        assertTrue(call(UserApi.create(MainApi::class.java).saveNickName("新昵称")).successful())

        // The copy differs only in guid, so the 401 comes from the session rather than the user
        // id.
        UserManager.getInstance().updateUserInfo(user.copy(guid = "expired"))
        assertEquals(401, call(UserApi.create(MainApi::class.java).saveNickName("x")).code)
        assertNull(UserManager.getInstance().userInfo)
        assertEquals(OnePassLoginActivity::class.java.name, nextStarted().component!!.className)
    }
}
