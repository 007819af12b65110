/*
 * Shows the two HintDialogView dialogs and checks their texts, button colour and closing. A
 * WebActivity with the DEFAULT kind is launched first, so that a screen is up before either dialog
 * is shown. Each dialog is fetched with dialog() and polled until closed() holds.
 */
package com.fenvatec.biz_base.views

import android.widget.TextView
import com.fenvatec.biz_base.BaseCase
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.biz_base.other.WebActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.lib_common.util.HiRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dialogs the question screens show: the buy prompt of a locked analysis, the AI practice summary. */
class HintDialogViewTest : BaseCase() {

    @Test
    fun theBuyPromptAndTheSummaryShowTheirTextsAndClose() {
        AppConfig.webLoadType = WebEnum.DEFAULT
        HiRoute.startActivity(null, "/base/web")
        launch<WebActivity>(nextStarted())
        var buy = false
        // The lambda is the buy action; the test expects the right button ("前往购买") to run it.
        HintDialogView.titleHintNew("提示", "开通后可查看解析", { buy = true })
        val prompt = dialog()
        val right = prompt.findViewById<TextView>(R.id.btn_right)
        assertEquals("残忍放弃" to "前往购买", prompt.findViewById<TextView>(R.id.btn_cancel).text.toString() to right.text.toString())
        // The right button's text colour must be orange_a700, read through HiRes.
        assertEquals(HiRes.getColor(R.color.orange_a700), right.currentTextColor)
        right.performClick()
        // Closing is polled, not expected right after the click.
        waitFor("the prompt to close") { closed(prompt) }
        assertTrue(buy)
        // The two strings go into tv_dqkd and tv_zwd in that order.
        HintDialogView.compAiCore("当前考点 12 个", "掌握 8 个")
        val summary = dialog()
        assertEquals("当前考点 12 个" to "掌握 8 个",
            summary.findViewById<TextView>(R.id.tv_dqkd).text.toString() to summary.findViewById<TextView>(R.id.tv_zwd).text.toString())
        // tv_know is the only button on the summary, and tapping it closes it.
        summary.findViewById<TextView>(R.id.tv_know).performClick()
        waitFor("the summary to close") { closed(summary) }
    }
}
