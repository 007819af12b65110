/*
 * Opens the experience screen through the router with a title extra and checks its lists. "考试指南"
 * gives a first level whose item "考试经验" opens a second list, while "考试经验" itself lists those three
 * articles directly. Every leaf tapped must start WebActivity with HTML content and the
 * STRING_CONTENT load type.
 */
package com.fenvatec.biz_video.novice_guide

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.HomeCase
import com.fenvatec.biz_video.R
import com.hjq.bar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test

/** The exam-guide articles, as the question bank's and the guide's tiles open them. */
class ExperienceActivityTest : HomeCase() {

    /**
     * Passes the title the way a tile would, then launches the intent the router started, so the
     * screen runs with that extra.
     */
    private fun open(title: String): ExperienceActivity {
        HiRoute.startActivity(null, Bundle().apply { putString("title", title) }, "/video/experience")
        return launch<ExperienceActivity>(nextStarted()).get()
    }

    private fun RecyclerView.titles(): List<String> {
        // Items become child views only on layout, so measuring unspecified and laying out in a
        // 1000×4000 box binds them now; childCount then covers only the items that fit that
        // height.
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    private fun ExperienceActivity.title() = findViewById<TitleBar>(R.id.tb_bar).title.toString()

    /** a leaf's text opens as a page */
    private fun assertOpensPage(title: String, tap: () -> Unit) {
        tap()
        val web = nextStarted()
        // AppConfig.webLoadType is shared global state, so it is read right after the tap, for the
        // page that tap opened.
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(WebEnum.STRING_CONTENT, AppConfig.webLoadType)
        assertEquals(title, web.getStringExtra("title"))
        assertEquals(true, web.getStringExtra("content")!!.startsWith("<p>"))
    }

    @Test
    fun theGuideListsTwoLevelsAndOpensAnArticle() {
        newUser()
        val guide = open("考试指南")
        val menu = guide.findViewById<RecyclerView>(R.id.menu_list)
        // Reading titles before the adapter has items would give an empty list, so the test waits
        // for them first.
        waitFor("the articles") { menu.adapter!!.itemCount > 0 }
        assertEquals(listOf("考试指南", "考试经验", "成绩查询"), menu.titles())
        menu.tapItem(1)
        val child = guide.findViewById<RecyclerView>(R.id.child_list)
        assertEquals(View.VISIBLE, child.visibility)
        assertEquals("考试经验", guide.title())
        assertEquals(listOf("备考时间安排", "高分经验分享", "考场答题技巧"), child.titles())
        assertOpensPage("考场答题技巧") { child.tapItem(2) }
        // back goes to the first level, whose leaf opens straight away
        guide.onBackPressed()
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals("考试指南", guide.title())
        assertOpensPage("成绩查询") { menu.tapItem(2) }
    }

    @Test
    fun theExperienceTileListsTheExperienceArticlesOnly() {
        newUser()
        val menu = open("考试经验").findViewById<RecyclerView>(R.id.menu_list)
        waitFor("the articles") { menu.adapter!!.itemCount > 0 }
        assertEquals(listOf("备考时间安排", "高分经验分享", "考场答题技巧"), menu.titles())
    }
}
