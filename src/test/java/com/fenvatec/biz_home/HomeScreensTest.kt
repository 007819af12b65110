package com.fenvatec.biz_home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.bank.BankFragment
import com.fenvatec.biz_home.bank.ChapterActivity
import com.fenvatec.biz_home.calendar.ExamDayInfoActivity
import com.fenvatec.biz_home.feedback.FeedBackExamActivity
import com.fenvatec.biz_home.feedback.viewmodel.FeedbackViewModel
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_home.me.MyClassActivity
import com.fenvatec.lib_common.util.HiDataBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL
import java.time.Duration

class HomeScreensTest : HomeCase() {

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun myClassShowsThePosterAndJoiningNeedsWeChat() {
        login()
        tab<MeFragment>(R.id.menu_me).binding.llClass.performClick()
        val screen = launch<MyClassActivity>(nextStarted()).get()
        waitFor("the poster") { shadowOf(screen.mBinding.webView).lastLoadedUrl == server.url() + "img/myclass.png" }
        screen.mBinding.btnJoinClass.performClick()
        assertEquals("您还没有安装微信,请安装微信。", ShadowToast.getTextOfLatestToast())
    }
}
