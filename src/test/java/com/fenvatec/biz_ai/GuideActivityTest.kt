/*
 * Drives the guide screen opened by its route with a title. Two taps page forward, and the guide
 * must then ask for landscape. After a "+land" configuration change the controller must still hold
 * the same activity, with the flipper on the same page. Two more taps then finish the guide and
 * start the knowledge screen with the title passed through.
 */
package com.fenvatec.biz_ai

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class GuideActivityTest : AiCase() {

    @Test
    fun theGuideKeepsItsPageThroughTheRotationThenOpensTheKnowledgeTab() {
        login()
        val controller = open<GuideActivity>("/ai/knowledge_guide", bundleOf("title" to "考点速记"))
        val guide = controller.get()
        val pages = guide.findViewById<ViewFlipper>(R.id.vf)
        guide.findViewById<View>(R.id.iv_next).performClick()
        guide.findViewById<View>(R.id.iv_next_1).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, guide.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        assertSame(guide, controller.get())
        // The two next taps left the flipper on child 2, and the rotation must not reset it.
        assertEquals(2, pages.displayedChild)
        guide.findViewById<View>(R.id.iv_next_3).performClick()
        guide.findViewById<View>(R.id.iv_next_4).performClick()
        val next = nextStarted()
        assertEquals(AIBankKnowledgeActivity::class.java.name, next.component!!.className)
        assertEquals("考点速记", next.getStringExtra("title"))
        assertTrue(guide.isFinishing)
    }
}
