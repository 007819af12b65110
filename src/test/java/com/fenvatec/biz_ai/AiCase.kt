package com.fenvatec.biz_ai

import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.fenvatec.biz_base.R as BaseR
import com.fenvatec.biz_home.HomeCase
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Before

/** The AI bank and knowledge screens: started by their routes with the extras their callers put. */
abstract class AiCase : HomeCase() {

    private var oldDialogs = emptyList<BaseDialog>()

    @Before
    fun noDialogsYet() {
        oldDialogs = BaseDialog.getRunningDialogList().orEmpty().toList()
    }

    /** the nested lists under the top list, once [group] is expanded */
    fun ExpandableListView.expand(group: Int): ExpandableListView {
        expandGroup(group)
        settle()
        return descendants().filterIsInstance<ExpandableListView>().first { it !== this }
    }

    /** taps the row of this list that shows [text], as the list takes a tap */
    fun ExpandableListView.tapRow(text: String) {
        frame()
        val i = (0 until childCount).first { getChildAt(it).withText(text) != null }
        performItemClick(getChildAt(i), firstVisiblePosition + i, 0)
        idle()
    }

    fun View.descendants(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).descendants() } else emptyList()

    /** confirms the HintDialogView dialog shown by this test */
    fun confirmHint() {
        var dialog: CustomDialog? = null
        waitFor("a dialog") {
            BaseDialog.getRunningDialogList().filterIsInstance<CustomDialog>().lastOrNull { it !in oldDialogs && it.isShow }.also { dialog = it } != null
        }
        dialog!!.dialogView.findViewById<View>(BaseR.id.btn_right).performClick()
        idle()
    }
}
