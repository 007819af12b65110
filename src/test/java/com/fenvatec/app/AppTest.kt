package com.fenvatec.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.server.StubServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app's tests: the real App under Robolectric, against the server stand-in started
 * in-process on a free port (the app's server setting points at it), with no stored user.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (!::server.isInitialized) {
                server = StubServer.start(0)
                System.setProperty("server.url", server.url())
            }
        }
    }

    /** each test starts as the app does: no stored user, and the screens' global kinds at their start values */
    @Before
    fun noStoredUser() {
        UserManager.getInstance().userLogoff()
        AppConfig.videoType = CourseEnum.DEFAULT
        AppConfig.webLoadType = WebEnum.DEFAULT
    }

    /** lets the replies still on their way reach this test's screens, not the next test's start */
    @After
    fun settle() = repeat(15) {
        idle()
        Thread.sleep(20)
    }

    /** runs what the main thread has queued */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** idles the main thread until [done] holds (network replies arrive from other threads) */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** sends a request of the app's own API and waits for the reply */
    fun <T> call(call: HiCall<T>): HiResponse<T> {
        var reply: HiResponse<T>? = null
        call.enqueue(object : HiCallback<T> {
            override fun onSuccess(response: HiResponse<T>) {
                reply = response
            }
        })
        waitFor("a reply") { reply != null }
        return reply!!
    }

    /** the next activity the app started, waiting for it */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor("an activity to start") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    /** builds and shows the activity an intent names, as Android would start it */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> launch(intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().also { launched += it; idle() }

    private val launched = mutableListOf<ActivityController<*>>()

    /** closes this test's screens, so that none of them still listens for the next test's events */
    @After
    fun closeScreens() {
        settle()
        for (screen in launched.asReversed()) runCatching { screen.pause().stop().destroy() }
        settle()
    }
}
