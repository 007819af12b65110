/*
 * Tests CourseFragment, the second home tab, opened through tab(R.id.menu_course). It covers its
 * class header and app switch, the icon grid, the hot-video list and the last-video row. The
 * last-video row plays on with the last course video, even after a sprint-package video has been
 * logged since.
 */
package com.fenvatec.biz_home

import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_home.course.CourseFragment
import com.fenvatec.biz_pay.NewPayActivity
import com.fenvatec.biz_speak.speak_point.SpeakPointActivity
import com.fenvatec.biz_speak.sprint_old_exam.SprintOldExamActivity
import com.fenvatec.biz_speak.sprint_package.SprintPackageActivity
import com.fenvatec.biz_video.VideoActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CourseFragmentTest : HomeCase() {

    /**
     * tab() stores the agreement date, starts the home screen, waits for the class list and then
     * selects the course menu.
     */
    private fun course(): CourseFragment = tab(R.id.menu_course)

    @Test
    fun theHeaderShowsTheClassAndSwitchesTheApp() {
        newUser()
        val title = course().binding.includeTitle
        assertEquals("中药学专业", title.tvClassName.text.toString())
        // Item 2 of the header's app list is ZY_ZYZZ.
        title.classList.tapItem(2)
        waitFor("the app switch") { UserManager.getInstance().userInfo.appEName == "ZY_ZYZZ" }
    }

    @Test
    fun theIconsAndTilesOpenTheirScreens() {
        login()
        val grid = course().binding.rvGrid
        val routes = listOf("免费课程" to VideoActivity::class.java.name, "充值购买" to NewPayActivity::class.java.name, "冲刺抢分" to SprintPackageActivity::class.java.name,
            "真题精讲" to SprintOldExamActivity::class.java.name, "考点精讲" to SpeakPointActivity::class.java.name)
        for ((label, target) in routes) assertOpens(target) { grid.tap(label) }
    }

    @Test
    fun hotVideosLeaveTheLiveRoomsOut() {
        login()
        val list = course().binding.hotVideo
        // A measure and a tall layout bind every row, so the list's views can be searched.
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        assertEquals(4, list.adapter!!.itemCount)
        // The live-room video is absent from the four rows.
        assertEquals(null, list.withText("考前直播答疑"))
        // The !! fails the test if this video is not shown.
        list.withText("考点精讲：基础知识")!!
    }

    @Test
    fun theLastVideoPlaysOnFromWhereItWas() {
        login()
        // a sprint-package video is no course video for this row: the last one stays
        call(com.fenvatec.biz_base.http.apifactory.VideoApi.create(com.fenvatec.biz_video.api.VideoModelApi::class.java).saveVideoHistoryLog(
            mapOf("videoID" to 4101, "durationSee" to 60, "durationSum" to 2400, "type" to 4, "title" to "高频考点串讲（上）")))
        val course = course()
        // The row still shows the earlier course video's "25%", not the progress of the video
        // saved above.
        assertEquals("25%", course.binding.tvLastCount.text.toString())
        course.binding.llLastStudy.performClick()
        val video = nextStarted()
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        // lastData is the last course video as JSON: 1101, not the sprint-package video 4101
        // logged above.
        assertEquals(1101, Gson().fromJson(video.getStringExtra("lastData"), LastVideoMo::class.java).videoID)
    }
}
