package com.fenvatec.biz_base

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.http.apifactory.HomeApi
import com.fenvatec.biz_home.HomeCase
import com.fenvatec.biz_home.api.MainApi
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Tests of biz_base's screens, biz_mock and lib_ability: a user of the stand-in, the web pages, the dialogs. */
abstract class BaseCase : HomeCase() {

    private var oldDialogs = emptyList<BaseDialog>()

    @Before
    fun noOldDialogs() {
        oldDialogs = BaseDialog.getRunningDialogList().orEmpty().toList()
    }

    /** the class list, as the home screen stores it (the root's classes, the user's marked) */
    fun classes() = UserManager.getInstance().updateClassName(call(HomeApi.create(MainApi::class.java).getKsbClass()).data!![0].childs)

    /** the view of the next CustomDialog shown, waiting for DialogX to show it */
    fun dialog(): View {
        var dialog: CustomDialog? = null
        waitFor("a dialog") { newDialogs().lastOrNull().also { dialog = it } != null }
        oldDialogs = oldDialogs + dialog!!
        return dialog!!.dialogView
    }

    /** the CustomDialogs shown since the test began, not yet taken by [dialog] */
    fun newDialogs() = BaseDialog.getRunningDialogList().orEmpty().filterIsInstance<CustomDialog>().filter { it !in oldDialogs && it.isShow }

    /** whether the dialog showing [view] has closed */
    fun closed(view: View) = BaseDialog.getRunningDialogList().orEmpty().none { it is CustomDialog && it.dialogView === view && it.isShow }

    val Activity.web: WebView get() = findViewById(R.id.web_view)

    val Activity.loaded: String? get() = shadowOf(web).lastLoadedUrl

    /** the page the stand-in serves at [url] (the part before '#', which a browser asks for) */
    fun page(url: String): String {
        val encoded = url.substringBefore('#').map { if (it.code < 128) "$it" else URLEncoder.encode("$it", "UTF-8") }.joinToString("")
        val c = URL(encoded).openConnection() as HttpURLConnection
        return c.inputStream.use { String(it.readBytes()) }.also { check(c.responseCode == 200) }
    }
}
