/*
 * Checks the past-exam lesson screen once its two groups have loaded. The first child opens the
 * player with its group, named by chapterMenu, and only the tapped video is marked to play. The
 * second child raises the buy prompt that leads to the pay page.
 */
package com.fenvatec.biz_speak

import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.OldExamDataMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_speak.sprint_old_exam.SprintOldExamActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class SprintOldExamTest : SpeakCase() {

    @Test
    fun aFreeLessonPlaysAndAPaidOneAsksToBuy() {
        login()
        AppConfig.videoType = CourseEnum.SPRINTOLDEXAM
        val screen = open<SprintOldExamActivity>("/speak/sprint_old_exam").get()
        val list = screen.mBinding.menuList
        waitFor("the lessons") { list.expandableListAdapter.groupCount == 2 }

        list.tapChild(0, 0)
        val played = Gson().fromJson(lostExtras().getString("data"), OldExamDataMo::class.java)
        assertEquals(com.fenvatec.biz_video.VideoActivity::class.java.name, opened())
        assertEquals("2023年真题精讲", played.chapterMenu)
        assertEquals(listOf(true, false), played.videoResult.map { it.isPlay })

        list.tapChild(0, 1)
        screen.confirm("该课程需要登录或者购买开通使用噢！ 是否跳到购买页？")
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
    }
}
