/*
 * Opens ImageDialogFragment over a WebActivity with three image addresses from the test server,
 * then checks its page label and that a tap on a page dismisses it. The web screen is started with
 * WebEnum.DEFAULT only so that an activity can host the dialog. The dialog is looked up again by
 * its tag "image" after the main looper is idled.
 */
package com.fenvatec.biz_base.other

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvatec.biz_base.BaseCase
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.route.HiRoute
import com.github.chrisbanes.photoview.PhotoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The image viewer the question and knowledge screens open on a tapped picture: a page per image, its place, a tap closes it. */
class ImageDialogFragmentTest : BaseCase() {

    @Test
    fun theViewerPagesThroughTheImagesAndATapClosesIt() {
        login()
        AppConfig.webLoadType = WebEnum.DEFAULT
        HiRoute.startActivity(null, "/base/web")
        val host = launch<WebActivity>(nextStarted()).get()
        val urls = arrayListOf(server.url() + "img/a.png", server.url() + "img/b.png", server.url() + "img/c.png")
        // The start index is 0-based and the label is 1-based, so index 1 of three images shows
        // "2/3".
        ImageDialogFragment.create(urls, 1).show(host.supportFragmentManager, "image")
        idle()
        val viewer = host.supportFragmentManager.findFragmentByTag("image") as ImageDialogFragment
        val root = viewer.requireView()
        val label = root.findViewById<TextView>(R.id.label)
        assertEquals("2/3", label.text.toString())
        val pager = root.findViewById<ViewPager2>(R.id.pager)
        // Passing false for smooth scroll switches the page at once, so one idle is enough for the
        // label to read "3/3".
        pager.setCurrentItem(2, false)
        idle()
        assertEquals("3/3", label.text.toString())
        // The pager's pages are created only after a measure and layout pass; without one,
        // findViewHolderForAdapterPosition returns null and the !! fails.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // The ViewPager2's first child is its internal RecyclerView, which holds the page views,
        // each a PhotoView.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView as PhotoView
        page.performClick()
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("image"))
    }
}
