/*
 * Opens the point card detail screen by its route with a point id and the ids around it. It checks
 * that the pager starts on that point's page, shows its texts and fetches the cards on either side
 * with it. It then checks that moving to the next page fetches the next neighbour, and that
 * practice starts with the current point's questions.
 */
package com.fenvatec.ai_core

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.ai_core.bean.IDArr
import com.fenvatec.biz_ai_core.R
import org.junit.Assert.assertEquals
import org.junit.Test

class AiCoreKdmlDetailTest : AiCoreCase() {

    @Test
    fun aCardShowsItsPointWithItsNeighboursLoadedAndPractisesIt() {
        val app = newUser().appEName
        val detail = open<AiCoreKDMLDetailActivity>("/core/ai/kdml/home/detail",
            Bundle().apply { putInt("knowPointID", 802); putIntegerArrayList("knowIDCurrent", arrayListOf(801, 802, 803, 804, 805)) }).get()
        val b = detail.mBinding
        assertEquals(1, b.vpDesc.currentItem)
        // The pager's first child is its RecyclerView, which holds one row per point.
        val page = (b.vpDesc.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        waitFor("the card") { page.findViewById<android.widget.TextView>(R.id.tv_item_title).text.toString() == "2.五味" }
        assertEquals(listOf("熟悉", "未掌握", "来源：《中药学》第一章 中药药性理论"),
            listOf(R.id.tv_proficiency_hint, R.id.tv_item_user_grasp_status, R.id.tv_source_path).map { page.findViewById<android.widget.TextView>(it).text.toString() })
        assertEquals(true, page.textStarting("五味指辛")?.isNotEmpty())
        // the cards either side were fetched with it (the stand-in counts a fetched card as read)
        waitFor("the neighbours") { call(api.getPointCardCount(app)).data!!.knowID.toSet() == setOf(801, 802, 803) }

        b.llRight.performClick()
        settle()
        // The right arrow moves from page 1 to page 2, which is point 803. The card after it, 804,
        // should then be fetched.
        assertEquals(2, b.vpDesc.currentItem)
        waitFor("the next neighbour") { 804 in call(api.getPointCardCount(app)).data!!.knowID }
        b.llExamPr.performClick()
        @Suppress("UNCHECKED_CAST")
        val ids = started(AiCoreSTLXActivity::class.java).getSerializableExtra("IDArr") as Array<IDArr>
        // Practice starts from the page now shown, 803, so it gets only 803's two questions.
        assertEquals(listOf(80301 to 803, 80302 to 803), ids.map { it.allTestID to it.knowPointID })
    }

    @Test
    fun aCardsImageLoadsFromTheServerAndATapOpensTheViewer() {
        val app = newUser().appEName
        val detail = open<AiCoreKDMLDetailActivity>("/core/ai/kdml/home/detail",
            Bundle().apply { putInt("knowPointID", 805); putIntegerArrayList("knowIDCurrent", arrayListOf(805)) }).get()
        val desc = (detail.mBinding.vpDesc.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_desc)
        // The image address is built from the server's address, a fixed folder, the user's app
        // name and the file name.
        assertEquals(listOf(server.url() + "img/tk_img_pointcard/$app/ai_shibafan.png"), detail.viewerOf(desc))
    }
}
