package com.fenvatec.biz_home

import android.content.Context
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.fenvatec.app.AppTest
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.http.apifactory.AppConfigApi
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.biz_base.other.ImageDialogFragment
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_login.api.AccountApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import com.unionpay.UPPayActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Home screen tests: a user logged in through the stand-in, /main/home started as the app starts it,
 * and what its taps open: the started activity, or for a path whose activity is not in this build
 * yet, the path (and extras) ARouter reports as lost.
 */
abstract class HomeCase : AppTest() {

    /** ARouter's degrade service: the navigations to paths with no activity in the build */
    class LostRoutes : DegradeService {
        override fun init(context: Context?) {}
        override fun onLost(context: Context?, postcard: Postcard) {
            lost += postcard
        }

        companion object {
            val lost = mutableListOf<Postcard>()
            val meta: RouteMeta = RouteMeta.build(RouteType.PROVIDER, LostRoutes::class.java, "/test/lost", "test", null, -1, Int.MIN_VALUE)
        }
    }

    class LostRoot : IRouteRoot {
        override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
            routes["test"] = LostGroup::class.java
        }
    }

    class LostGroup : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/test/lost"] = LostRoutes.meta
        }
    }

    class LostProviders : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            providers[DegradeService::class.java.name] = LostRoutes.meta
        }
    }

    @Before
    fun recordLostRoutes() {
        if (!registered) {
            registered = true
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            register.invoke(null, LostRoot::class.java.name)
            register.invoke(null, LostProviders::class.java.name)
        }
        LostRoutes.lost.clear()
    }

    /** the screen [path] opens, as HiRoute starts it, its first requests answered */
    fun <A : Activity> open(path: String, extras: Bundle? = null): ActivityController<A> {
        HiRoute.startActivity(null, extras, path)
        return launch<A>(nextStarted()).also { settle() }
    }

    /** logs in with an SMS code (a new phone number makes a new account), as the login screen stores it */
    fun login(phone: String = SEED): UserLoginMo {
        val api = UserApi.create(AccountApi::class.java)
        call(api.sendCode(phone, "ok"))
        val user = call(api.authorLogin("android", 3, phone, server.store().lastCode(phone)!!)).data!!
        UserManager.getInstance().updateUserInfo(user)
        return user
    }

    fun visitor(): UserLoginMo =
        call(UserApi.create(AccountApi::class.java).visitor("android", 1, "device-${System.nanoTime()}")).data!!
            .also { UserManager.getInstance().updateUserInfo(it) }

    /** a new account (its own phone number), so that what a test changes stays its own */
    fun newUser(): UserLoginMo = login("137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'))

    /** the user's [answer] to question [test] given in chapter or paper [cpt], as the answer screen records it */
    fun answer(test: Int, cpt: Int, answer: String = "A", right: Int = 1) {
        call(com.fenvatec.biz_base.http.apifactory.HomeApi.create(com.fenvatec.biz_answer.api.AnswerAPi::class.java).testHistory(mapOf(
            "appEName" to UserManager.getInstance().userInfo.appEName, "testID" to test, "childID" to 0, "cptID" to cpt,
            "answer" to answer, "isRight" to "$right", "type" to "lnzt", "client" to "1")))
    }

    /** the UnionPay control [page] started answers, its result handed back to [page] as Android does */
    fun unionPayAnswers(page: Activity) {
        waitFor("the UnionPay control") { shadowOf(page).peekNextStartedActivityForResult() != null }
        val started = shadowOf(page).nextStartedActivityForResult
        val control = Robolectric.buildActivity(UPPayActivity::class.java, started.intent).setup().get()
        shadowOf(page).receiveResult(started.intent, shadowOf(control).resultCode, shadowOf(control).resultIntent)
        idle()
    }

    /** the addresses the image viewer opens when the image in [text] is tapped, once it has loaded */
    fun FragmentActivity.viewerOf(text: TextView): List<String> {
        waitFor("the image") { (text.text as? Spanned)?.getSpans(0, text.text.length, ImageSpan::class.java)?.size == 1 }
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        idle()
        return (supportFragmentManager.findFragmentByTag("image_dialog") as ImageDialogFragment).requireArguments().getStringArrayList("urls")!!
    }

    /** the current privacy agreement, as accepted earlier */
    fun agreed() {
        AppConfig.protocolUpdate = call(AppConfigApi.create(MainApi::class.java).protocolUpdateDate()).data!!["updateTime"]
    }

    /** /main/home as the login screens start it, its first requests answered */
    fun home(): ActivityController<HomeActivity> {
        HiRoute.startActivity(null, "/main/home")
        val home = launch<HomeActivity>(nextStarted())
        settle()
        // what the start itself asked for (the notification permission) is not a tap's doing
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        return home
    }

    /** lets the requests in flight come back, and the screen draw its frames */
    fun settle(millis: Long = 600) {
        val end = System.currentTimeMillis() + millis
        waitFor { frame(); System.currentTimeMillis() > end }
    }

    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** the home page's tab that [menu] opens, once the class list is in */
    inline fun <reified F : Fragment> tab(menu: Int): F {
        agreed()
        val home = home().get()
        waitFor("the class list") { UserManager.getInstance().className != null }
        home.findViewById<BottomNavigationView>(R.id.bv_home_navigation).selectedItemId = menu
        settle()
        return home.tab()
    }

    inline fun <reified F : Fragment> HomeActivity.tab(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** the first view under [root] showing [text] */
    fun View.withText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /** taps the view showing [text] (or the nearest parent that takes taps) */
    fun View.tap(text: String) {
        frame()
        var v: View = withText(text) ?: throw AssertionError("no view shows \"$text\"")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    fun RecyclerView.tapItem(position: Int) {
        measure(0, 0); layout(0, 0, 1000, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** what the last tap opened: the started activity's class (or action), or the lost path */
    fun opened(): String {
        var got: String? = null
        waitFor("a navigation") {
            got = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { it.component?.className ?: it.action }
                ?: LostRoutes.lost.removeFirstOrNull()?.path
            got != null
        }
        return got!!
    }

    /** the extras of the last lost navigation, else of the activity about to be [opened] (call before [opened]) */
    fun lostExtras(): Bundle = LostRoutes.lost.lastOrNull()?.extras
        ?: shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()!!.extras!!

    fun assertOpens(expected: String, tap: () -> Unit) {
        tap()
        assertEquals(expected, opened())
    }

    companion object {
        const val SEED = "13800000001"
        private var registered = false
    }
}
