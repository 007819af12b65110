/*
 * Tests the sprint package screen, whose one recycler shows the list of the selected tab: course
 * videos, set tests or shorthand cards. Without the purchase, any tap asks to buy first. A
 * member's taps open the player with the whole video list and the tapped index, the answer card
 * with the test's id, title and exam type, or the shorthand summary with the extras its own test
 * uses. For a user whose shorthand module is closed, the screen shows a notice and an empty list.
 */
package com.fenvatec.biz_speak

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.PerefineMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_speak.sprint_package.SprintPackageActivity
import com.fenvatec.biz_speak.sprint_package.shorthand.ShorthandActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import com.fenvatec.server.Purchases

class SprintPackageTest : SpeakCase() {

    /** Waits for the tab's own list: n items, the first named [first] (a tab switch keeps the old list until its reply). */
    @Suppress("UNCHECKED_CAST")
    private fun SprintPackageActivity.items(n: Int, first: String? = null) = waitFor("$n items") {
        // The unchecked cast lets the helper create and bind a holder itself, so the first row's
        // name can be read without the recycler laying it out.
        val a = mBinding.recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        a.itemCount == n && (first == null || a.createViewHolder(mBinding.recycler, 0).also { a.bindViewHolder(it, 0) }
            .itemView.findViewById<TextView>(R.id.set_test_name).text == first)
    }

    @Test
    fun everyItemAsksToBuyFirst() {
        login()
        val screen = open<SprintPackageActivity>("/speak/speak_package").get()
        screen.items(3)
        screen.mBinding.recycler.tapItem(0)
        screen.confirm("该功能需要购买后使用")
        assertEquals(com.fenvatec.biz_pay.NewPayActivity::class.java.name, opened())
    }

    @Test
    fun aMemberOpensTheVideosTheTestsAndTheCards() {
        val user = newUser()
        // Purchase 3 unlocks this package for the new user.
        Purchases.add(server.store(), user.userName!!, user.appEName, 3)
        login(user.userName!!)
        val screen = open<SprintPackageActivity>("/speak/speak_package").get()
        screen.items(3)
        screen.mBinding.recycler.tapItem(1)
        val videos: List<PerefineMo> = Gson().fromJson(lostExtras().getString("data"), object : TypeToken<List<PerefineMo>>() {}.type)
        // childIndex is the tapped row's position, here 1.
        assertEquals(1, lostExtras().getInt("childIndex"))
        assertEquals(com.fenvatec.biz_video.VideoActivity::class.java.name, opened())
        assertEquals(listOf(4101, 4102, 4103), videos.map { it.id })
        // Opening a video also leaves the video type set to the sprint package.
        assertEquals(CourseEnum.SPRINTPACKAGE, AppConfig.videoType)

        screen.mBinding.rbtSetTest.performClick()
        screen.items(2, "冲刺押题卷（一）")
        screen.mBinding.recycler.tapItem(0)
        val test = lostExtras()
        assertEquals(com.fenvatec.biz_answer.AnswerCardOneActivity::class.java.name, opened())
        assertEquals(listOf(801, "冲刺押题卷（一）", "txmj"), listOf(test.getInt("cptID"), test.getString("title"), test.getString("examType")))

        screen.mBinding.rbtShorthand.performClick()
        screen.items(2, "中药药性速记")
        screen.mBinding.recycler.tapItem(0)
        val cards = nextStarted()
        assertEquals(ShorthandActivity::class.java.name, cards.component!!.className)
        assertEquals(listOf(701, 3, "ZY_ZYYS_SJ", "中药药性速记"),
            listOf(cards.getIntExtra("cptID", 0), cards.getIntExtra("count", 0), cards.getStringExtra("cptAppEName"), cards.getStringExtra("title")))
    }

    @Test
    fun aClosedModuleSaysSo() {
        login("13800000002")
        val screen = open<SprintPackageActivity>("/speak/speak_package").get()
        screen.items(3)
        screen.mBinding.rbtShorthand.performClick()
        // settle lets the tab's reply arrive before the notice and the emptied list are checked.
        settle()
        assertEquals(View.VISIBLE, screen.mBinding.tvNoData.visibility)
        // the course tab's rows are gone with it, so none can be tapped as a card
        assertEquals(0, screen.mBinding.recycler.adapter!!.itemCount)
        assertEquals("该功能暂未开放，敬请期待~  \n详情可直接咨询在线客服老师", screen.mBinding.tvNoData.text.toString())
    }
}
