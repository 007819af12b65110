package com.fenvatec.biz_speak

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import com.fenvatec.biz_home.HomeCase

/**
 * Course lesson tests: a logged-in user, the lesson screens started by their route paths as the
 * course, bank and purchased tabs start them, against the stand-in's course data (data/video.json).
 */
abstract class SpeakCase : HomeCase() {

    /** taps child [child] of group [group] as the user would, the group opened first */
    fun ExpandableListView.tapChild(group: Int, child: Int) {
        expandGroup(group)
        performItemClick(null, getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0)
        idle()
    }

    /** confirms the "buy it?" prompt the screen shows */
    fun Activity.confirm(message: String) {
        val screen: View = window.decorView
        waitFor("the prompt") { screen.withText(message) != null }
        screen.tap("确定")
    }

    fun Activity.showing(text: String) = window.decorView.withText(text) != null
}
