/*
 * Tests the speak-point lesson screen, opened by its route path with the video type set first. The
 * books load in one list, a tap swaps it for the expandable chapter list, and back swaps them
 * again. For a plain user, a free lesson opens the player with only the tapped video marked to
 * play, and a paid one raises the buy prompt that leads to the pay page. A member with purchase 2
 * also gets the download button, a one-time guide, and the handout dialog that copies the
 * teacher's id to the clipboard.
 */
package com.fenvatec.biz_speak

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.Child
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_speak.speak_point.SpeakPointActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.fenvatec.server.Purchases

class SpeakPointTest : SpeakCase() {

    private fun speakPoint(): SpeakPointActivity {
        // Set before opening, as the callers set it before routing.
        AppConfig.videoType = CourseEnum.SPEAKPOINT
        return open<SpeakPointActivity>("/speak/speak_point").get()
    }

    /** the chapters of the first book, as the book list's tap shows them */
    private fun SpeakPointActivity.firstBook() {
        waitFor("the books") { mBinding.bookList.adapter!!.itemCount == 2 }
        mBinding.bookList.tapItem(0)
        waitFor("the chapters") { mBinding.menuList.visibility == View.VISIBLE }
    }

    @Test
    fun aFreeLessonPlaysAndAPaidOneAsksToBuy() {
        login()
        val screen = speakPoint()
        assertEquals(View.GONE, screen.mBinding.speakDownload.visibility)
        screen.firstBook()
        val list = screen.mBinding.menuList
        assertEquals(View.GONE, screen.mBinding.bookList.visibility)
        assertEquals(2, list.expandableListAdapter.groupCount)
        list.expandGroup(0)
        // Measured and laid out by hand so the group's child rows exist and their texts can be
        // found.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // the free tag, the progress and the last-played mark of the account's last video
        assertEquals(View.VISIBLE, list.withText("免费")!!.visibility)
        list.withText("25%")!!
        assertTrue(screen.videoList[0].isLast && screen.videoList[0].names[0].isLast)

        list.tapChild(0, 0)
        val played = Gson().fromJson(lostExtras().getString("data"), Child::class.java)
        assertEquals(com.fenvatec.biz_video.VideoActivity::class.java.name, opened())
        // Only the first video, the one tapped, is handed on marked to play.
        assertEquals(listOf(true, false), played.names.map { it.isPlay })

        list.tapChild(0, 1)
        screen.confirm("该课程需要登录或者购买开通使用噢！ 是否跳到购买页？")
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())

        screen.onBackPressed()
        assertEquals(View.VISIBLE, screen.mBinding.bookList.visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun aMemberGetsTheGuideTheHandoutsAndThePaidLessons() {
        val user = newUser()
        // Purchase 2 grants this course to the new user before the login.
        Purchases.add(server.store(), user.userName!!, user.appEName, 2)
        login(user.userName!!)
        val screen = speakPoint()
        waitFor("the download button") { screen.mBinding.speakDownload.visibility == View.VISIBLE }
        assertTrue(screen.showing("讲义下载和老师微信都在这里"))
        screen.window.decorView.tap("我知道了")
        // Dismissing the guide sets the flag in AppConfig and removes the guide text from the
        // screen.
        assertTrue(AppConfig.hasFirstSpeakPoint)
        assertFalse(screen.showing("讲义下载和老师微信都在这里"))

        screen.firstBook()
        screen.mBinding.menuList.tapChild(0, 1)
        assertEquals(com.fenvatec.biz_video.VideoActivity::class.java.name, opened())

        screen.mBinding.speakDownload.performClick()
        waitFor("the handout dialog") { screen.showing("复制老师微信") }
        screen.window.decorView.tap("复制老师微信")
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("ksb_teacher01", clip.getItemAt(0).text.toString())
        waitFor("the copied hint") { screen.showing("老师微信号已复制，打开微信添加好友吧") }
    }
}
