/*
 * Tests the course player activity in each course mode. Each test sets AppConfig.videoType, starts
 * /video/video_play through HiRoute with the extras that mode's caller passes, launches the
 * recorded intent and waits until the player reports playing. The helpers fetch the data callers
 * hand over from the server's course calls, mark one video to play, and read the player's lists
 * after a manual layout. Further checks cover the buy prompt for paid videos, membership, progress
 * saved on a timer and on leaving, resuming from the saved position, playback speed, and leaving
 * before the video loads.
 */
package com.fenvatec.biz_video

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.Child
import com.fenvatec.biz_base.entity.LastVideoMo
import com.fenvatec.biz_base.entity.SpeakPointMo
import com.fenvatec.biz_base.entity.SprintOldExamMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.http.apifactory.SprintApi
import com.fenvatec.biz_base.http.apifactory.VideoApi
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.HomeCase
import com.fenvatec.biz_home.api.MainApi
import com.fenvatec.biz_video.api.VideoModelApi
import com.fenvatec.biz_video.view.CustomVideoPlayer
import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.POST
import com.fenvatec.lib_common.util.HiDataBus
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.Companion.CURRENT_STATE_PLAYING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.fenvatec.server.Purchases

/** The course player in each mode, opened as its callers open it, against the server stand-in. */
class VideoActivityTest : HomeCase() {

    /** the sprint package's list (biz_speak's call, which is not in this build) */
    interface SprintVideos {
        /**
         * Declares the sprint package's chapter list call here so the test can build the same
         * videoList extra that the screen passes.
         */
        @POST("courseVideo/chapterList")
        fun list(): HiCall<Map<String, Any>>
    }

    /**
     * A getter, so VideoApi.create is called on each use.
     */
    private val api get() = VideoApi.create(VideoModelApi::class.java)
    private val VideoActivity.player get() = findViewById<CustomVideoPlayer>(R.id.video_player)

    /** the progress the server holds for the course tab's "last video" */
    private fun lastVideo() = call(VideoApi.create(MainApi::class.java).getLastVideo()).data!!

    @Before
    fun noMembership() {
        // Each test starts as a non-member because AppConfig is shared, and one test sets isVip to
        // true.
        AppConfig.isVip = false
    }

    /** /video/video_play in [mode] with the caller's extras, once its video plays */
    private fun play(mode: CourseEnum, extras: Bundle = Bundle()): ActivityController<VideoActivity> {
        // Set before routing so the player opens in this mode.
        AppConfig.videoType = mode
        HiRoute.startActivity(null, extras, "/video/video_play")
        return launch<VideoActivity>(nextStarted()).also { c ->
            waitFor("the video to play") { c.get().player.currentState == CURRENT_STATE_PLAYING }
        }
    }

    /** a chapter of book 11 with one video marked to play, as the course list hands it on */
    private fun chapter(index: Int, video: Int): Bundle {
        // Round-trips the reply's data through Gson to get a typed SpeakPointMo.
        val book = Gson().fromJson(Gson().toJson(call(api.knobList(1001, 11, 1)).data), SpeakPointMo::class.java)
        // Only the chosen video's isPlay is set, as the list's tap does; for example, chapter(1,
        // 0) marks the first video of the second chapter.
        val child: Child = book.childs[index].also { it.names[video].isPlay = true }
        return Bundle().apply { putString("data", Gson().toJson(child)) }
    }

    private fun ExpandableListView.rows(): List<String> {
        // Lays out by hand so the list creates its rows. Each row's text is the child name, or the
        // group name for a group row, so an expanded chapter reads [group, child, child].
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until childCount).map { (getChildAt(it).findViewById<TextView>(R.id.child_name) ?: getChildAt(it).findViewById(R.id.group_name)).text.toString() }
    }

    private fun VideoActivity.tab(text: String) {
        val tabs = findViewById<TabLayout>(R.id.tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == text }.select()
    }

    @Test
    fun aSpeakPointVideoPlaysWithItsChapterAndTeacherAndAPaidOneAsksToBuy() {
        newUser()
        val video = play(CourseEnum.SPEAKPOINT, chapter(0, 0)).get()
        assertEquals("考点精讲：基础知识", video.player.titleTextView.text.toString())
        // The duration is in milliseconds, so 1200_000 is twenty minutes.
        assertEquals(1200_000, video.player.duration)
        val list = video.findViewById<ExpandableListView>(R.id.video_list)
        assertEquals(listOf("中药药性理论", "考点精讲：基础知识", "升降浮沉与归经"), list.rows())
        // Row 0 is the group, row 1 the first child (free) and row 2 the second child (paid).
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.tv_free).visibility)
        assertEquals(View.GONE, list.getChildAt(2).findViewById<View>(R.id.tv_free).visibility)
        video.tab("老师介绍")
        assertTrue(video.findViewById<TextView>(R.id.tv_title_content).text.startsWith("张老师\n"))
        video.tab("考点详情")
        assertEquals("暂无考点详情", video.findViewById<TextView>(R.id.tv_analysis_content).text.toString())
        video.tab("知识点")
        waitFor("no knowledge point") { video.findViewById<TextView>(R.id.tv_knowledge_content).text.toString() == "暂无相关知识点" }

        // the paid video: the buy prompt, then the purchase page
        val old = BaseDialog.getRunningDialogList().toList()
        // Clicking flat position 2 picks the paid child; the title check that follows shows the
        // player did not switch away from the free video.
        list.performItemClick(list.getChildAt(2), 2, 1)
        var dialog: CustomDialog? = null
        waitFor("the buy prompt") { BaseDialog.getRunningDialogList().filterIsInstance<CustomDialog>().lastOrNull { it !in old && it.isShow }.also { dialog = it } != null }
        assertEquals("考点精讲：基础知识", video.player.titleTextView.text.toString())
        // btn_right is the prompt side that leads on to the pay page, as the assertion after it
        // shows.
        dialog!!.dialogView.findViewById<View>(com.fenvatec.biz_base.R.id.btn_right).performClick()
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())

        // the related tests of the video playing
        assertEquals("课程相关试题(2)", video.findViewById<TextView>(R.id.btn_about_test).text.toString())
        video.findViewById<View>(R.id.btn_about_test).performClick()
        val web = nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(WebEnum.VIDEO_ABOUT_TEST, AppConfig.webLoadType)
        // The related tests belong to the video playing, whose id is 1101.
        assertEquals(1101, web.getIntExtra("videoID", 0))
    }

    @Test
    fun aMemberSwitchesToAPaidVideoOfTheChapter() {
        val user = newUser()
        Purchases.add(server.store(), user.userName!!, user.appEName!!, 2)
        // Sets both the server purchase and the local flag that the @Before cleared.
        AppConfig.isVip = true
        val video = play(CourseEnum.SPEAKPOINT, chapter(0, 0)).get()
        val list = video.findViewById<ExpandableListView>(R.id.video_list)
        // rows() is called for its layout, so that getChildAt(2) exists.
        list.rows()
        list.performItemClick(list.getChildAt(2), 2, 1)
        waitFor("the paid video") { video.player.titleTextView.text.toString() == "升降浮沉与归经" && video.player.currentState == CURRENT_STATE_PLAYING }
        assertEquals("升降浮沉与归经", video.findViewById<com.hjq.bar.TitleBar>(R.id.tb_bar).title.toString())
    }

    @Test
    fun progressIsSavedOnLeavingAndTheLastVideoPlaysOnFromThere() {
        newUser()
        val first = play(CourseEnum.SPEAKPOINT, chapter(1, 0))
        // the knowledge points of the video's chapter
        val cards = first.get().findViewById<ViewPager2>(R.id.vp_knowledge_content)
        waitFor("the knowledge cards") { cards.adapter!!.itemCount == 2 }
        // Advances the main looper by 90 simulated seconds, so the player position and the minute
        // timer move on without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // the timer's save of the 60th second lands before leaving, as it does a minute earlier on a device
        waitFor("the minute's save") { lastVideo().videoID == 1103 }
        // Cleared first, so the later wait proves that leaving the player posts true.
        HiDataBus.with<Boolean>("has_home_active").postStickyData(false)
        first.pause().stop().destroy()
        var last: LastVideoMo? = null
        // On leaving, the 90 seconds watched are saved for video 1103, with 1080 as its total.
        waitFor("the saved progress") { lastVideo().also { last = it }.durationSee == 90 }
        assertEquals(1103, last!!.videoID)
        assertEquals(1080, last!!.durationSum)
        waitFor("the home page told") { HiDataBus.with<Boolean>("has_home_active").value == true }

        // the course tab's "last video" opens it again at the saved position
        val again = play(CourseEnum.LASTSTUDYVIDEO, Bundle().apply { putString("lastData", Gson().toJson(last)) }).get()
        assertEquals("七情配伍", again.player.titleTextView.text.toString())
        waitFor("the saved position") { again.player.currentPositionWhenPlaying >= 90_000 }
        assertEquals(listOf("中药的配伍", "七情配伍", "十八反十九畏"), again.findViewById<ExpandableListView>(R.id.video_list).rows())
    }

    @Test
    fun freeVideosPlayOnWhereTheyWereAndSwitchInTheList() {
        newUser()
        val first = play(CourseEnum.FREEVIDEO)
        // After 60 seconds the timer's save holds 59, one less than the position; leaving then
        // saves the full 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // the timer's save of the 60th second lands before leaving, so it can't overwrite the leaving one
        waitFor("the minute's save") { lastVideo().durationSee == 59 }
        first.pause().stop().destroy()
        waitFor("the saved progress") { lastVideo().durationSee == 60 }
        val video = play(CourseEnum.FREEVIDEO).get()
        assertEquals("考点精讲：基础知识", video.player.titleTextView.text.toString())
        // Opening the free mode again resumes at the saved 60 seconds.
        assertEquals(60, video.player.currentPositionWhenPlaying / 1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        waitFor("the second minute's save") { lastVideo().durationSee == 119 }
        val list = video.findViewById<RecyclerView>(R.id.rl_video_list)
        list.tapItem(1)
        waitFor("the second video") { video.player.titleTextView.text.toString() == "七情配伍" && video.player.currentState == CURRENT_STATE_PLAYING }
        // the next one starts at its own beginning; the one left is reported at two minutes of twenty
        assertEquals(0, video.player.currentPositionWhenPlaying / 1000)
        // 120 of the video's 1200 seconds gives the 10% shown in row 0.
        assertEquals("已播10%", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_progress).text.toString())
        waitFor("the saved progress") { lastVideo().durationSee == 120 }
    }

    @Test
    fun pastExamAndHotCourseVideosPlayFromTheirGroup() {
        newUser()
        // Round-trips the chapter list into SprintOldExamMo and hands on one group, as the
        // past-exam screen does.
        val groups = Gson().fromJson(Gson().toJson(call(api.chapterList(1001, 3)).data), SprintOldExamMo::class.java).data
        val group = groups[0].also { it.videoResult[0].isPlay = true }
        val past = play(CourseEnum.SPRINTOLDEXAM, Bundle().apply { putString("data", Gson().toJson(group)) }).get()
        assertEquals("2023年真题（一）", past.player.titleTextView.text.toString())
        // The list shows the group name first, then its videos.
        assertEquals(listOf("2023年真题精讲", "2023年真题（一）", "2023年真题（二）"), past.findViewById<ExpandableListView>(R.id.video_list).rows())

        // the courses of the home page's hot list, each in the player of its kind
        val kinds = mapOf(1 to CourseEnum.SPEAKPOINT, 3 to CourseEnum.SPRINTOLDEXAM, 6 to CourseEnum.FREEVIDEO)
        // Rows of type 0 are skipped. Each other hot course, launched in AICOURSE mode, is
        // expected to switch AppConfig.videoType to its kind from the table and to play the
        // course's videoID.
        for (course in call(VideoApi.create(MainApi::class.java).getVideoRoomList()).data!!.filter { it.type != 0 }) {
            val hot = play(CourseEnum.AICOURSE, Bundle().apply { putString("lastData", Gson().toJson(course)) }).get()
            assertEquals(kinds[course.type], AppConfig.videoType)
            assertEquals(course.videoID, hot.videoId)
        }
    }

    @Test
    fun sprintPackageAndPerefineVideosNeedTheirClassAndPlayTheChosenOne() {
        val user = newUser()
        @Suppress("UNCHECKED_CAST")
        val sprint = Gson().toJson(call(SprintApi.create(SprintVideos::class.java).list()).data!!["videoList"])
        val perefine = Gson().toJson(call(api.chapterList(1001, 22)).data)
        // without the class the server gives no address
        AppConfig.videoType = CourseEnum.SPRINTPACKAGE
        // Started without play(), because play waits for a playing state that this refused video
        // never reaches.
        HiRoute.startActivity(null, Bundle().apply { putString("data", sprint); putInt("childIndex", 1) }, "/video/video_play")
        val refused = launch<VideoActivity>(nextStarted()).get()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.toString() == "该课程需要购买后观看" }
        // State 0 is the player's initial state, so it never started.
        assertEquals(0, refused.player.currentState)

        // Purchase 3 grants the class after the refusal, so the same extras now play.
        Purchases.add(server.store(), user.userName!!, user.appEName!!, 3)
        val pack = play(CourseEnum.SPRINTPACKAGE, Bundle().apply { putString("data", sprint); putInt("childIndex", 1) }).get()
        assertEquals("高频考点串讲（下）", pack.player.titleTextView.text.toString())
        // childIndex 1 picks the second of the three list videos.
        assertEquals(3, pack.findViewById<RecyclerView>(R.id.rl_video_list).adapter!!.itemCount)
        val test = play(CourseEnum.PEREFINETEST, Bundle().apply { putString("data", perefine); putInt("childIndex", 1) }).get()
        assertEquals("精测卷二讲解", test.player.titleTextView.text.toString())
    }

    @Test
    fun theSpeedListSetsTheRate() {
        newUser()
        val player = play(CourseEnum.FREEVIDEO).get().player
        player.findViewById<View>(R.id.video_speed).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The speed list is taken from the latest popup window the app showed.
        popup.contentView.findViewById<View>(R.id.speed_2_0).performClick()
        assertEquals("2.0x", player.findViewById<TextView>(R.id.video_speed).text.toString())
        val at = player.currentPositionWhenPlaying
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // At 2.0x, ten simulated seconds move the position on by 20_000 ms.
        assertEquals(20_000, player.currentPositionWhenPlaying - at)
    }

    @Test
    fun theExamGuideCanBeLeftBeforeItsVideoLoads() {
        newUser()
        AppConfig.videoType = CourseEnum.EXAMGUIDE
        HiRoute.startActivity(null, "/video/video_play")
        // Leaves at once without waiting for playback; the test asserts only that the activity
        // ends up destroyed.
        val guide = launch<VideoActivity>(nextStarted())
        guide.pause().stop().destroy()
        assertTrue(guide.get().isDestroyed)
    }
}
