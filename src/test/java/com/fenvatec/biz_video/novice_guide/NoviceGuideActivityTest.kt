/*
 * Starts the beginner's guide by its route and checks that its intro video reaches the playing
 * state with its title. It then taps each tile and checks where it leads: the plan screen, the
 * experience screen with its title extra, WebActivity with a tile-specific load type, and
 * VideoActivity set to the exam-guide course.
 */
package com.fenvatec.biz_video.novice_guide

import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.HomeCase
import com.fenvatec.biz_video.R
import com.fenvatec.biz_video.VideoActivity
import com.fenvatec.biz_video.view.CustomVideoPlayer
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.Companion.CURRENT_STATE_PLAYING
import org.junit.Assert.assertEquals
import org.junit.Test

/** The beginner's guide, as the question bank's tile opens it, and the screens of its tiles. */
class NoviceGuideActivityTest : HomeCase() {

    @Test
    fun theGuidePlaysItsVideoAndItsTilesOpenTheirScreens() {
        newUser()
        HiRoute.startActivity(null, "/video/guidance")
        val guide = launch<NoviceGuideActivity>(nextStarted()).get()
        val player = guide.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        // The player reaches playing only after preparing, in a later main-thread message, so the
        // state is awaited rather than read at once.
        waitFor("the intro video") { player.currentState == CURRENT_STATE_PLAYING }
        assertEquals("新手导学：三分钟了解备考", player.titleTextView.text.toString())

        val tiles = guide.findViewById<RecyclerView>(R.id.recycler)
        tiles.tap("学习规划")
        val plan = launch<PlanActivity>(nextStarted()).get()
        assertEquals("联系老师", plan.findViewById<android.widget.Button>(R.id.btn_contact_teacher).text.toString())
        tiles.tap("考试经验")
        // Only the intent is checked here, not launched; its title extra is what makes the
        // experience screen list just the experience articles, as that screen's own test shows.
        nextStarted().let {
            assertEquals(ExperienceActivity::class.java.name, it.component!!.className)
            assertEquals("考试经验", it.getStringExtra("title"))
        }
        // AppConfig.webLoadType is global, so each tile's value is read right after its own tap,
        // before the next tile overwrites it.
        for ((tile, page) in listOf("考情分析" to WebEnum.SITUATION_ANALYSIS, "AI测评" to WebEnum.AI_TEST_EXAM)) {
            assertOpens(WebActivity::class.java.name) { tiles.tap(tile) }
            assertEquals(page, AppConfig.webLoadType)
        }

        // the exam-guide videos: the first video of the first book
        tiles.tap("备考指导")
        val exam = launch<VideoActivity>(nextStarted().also { assertEquals(VideoActivity::class.java.name, it.component!!.className) }).get()
        assertEquals(CourseEnum.EXAMGUIDE, AppConfig.videoType)
        val video = exam.findViewById<CustomVideoPlayer>(R.id.video_player)
        waitFor("the first video") { video.currentState == CURRENT_STATE_PLAYING }
        assertEquals("考点精讲：基础知识", video.titleTextView.text.toString())
        assertEquals(2, exam.findViewById<ExpandableListView>(R.id.video_list).expandableListAdapter.getChildrenCount(0))
    }
}
