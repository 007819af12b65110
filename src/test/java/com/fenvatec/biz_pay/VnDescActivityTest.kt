/*
 * Opens the first offer's detail from the new pay page and checks the className and vnData extras
 * it carries. Then checks the detail screen built from them: the name, prices, image address under
 * the test server's URL, and end date. It buys twice from the detail's own button, once with
 * we_chat_pay expecting the not-installed toast and once with ysf_pay expecting the cancel toast,
 * and each time no dialog is left open.
 */
package com.fenvatec.biz_pay

import android.view.View
import com.fenvatec.biz_pay.api.VnMo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VnDescActivityTest : PayCase() {

    @Test
    fun anOffersDetailShowsItAndBuysTheSameWay() {
        login()
        val page = payPage()
        page.rows()[0].findViewById<View>(R.id.tv_vn_desc).performClick()
        val started = nextStarted()
        assertEquals("中药士", started.getStringExtra("className"))
        val vn = started.getSerializableExtra("vnData") as VnMo
        assertEquals(1, vn.vn)
        val desc = launch<VnDescActivity>(started).get()
        val b = desc.mBinding
        assertEquals(listOf("中药士基础班", "￥198起", "￥198起", "原价 ￥298"),
            listOf(b.tvName, b.tvPrice1, b.tvPrice, b.tvCostPrice).map { it.text.toString() })
        assertEquals(server.url() + "img/vn1.png", shadowOf(b.webView).lastLoadedUrl)
        // The end date is compared with today, so the offer data must keep an end date in the
        // future or this check fails.
        assertTrue(java.time.LocalDate.parse(vn.endTime) > java.time.LocalDate.now())
        assertEquals("到期时间：" + vn.endTime, b.tvEndTime.text.toString())

        b.btnBuy.performClick()
        desc.payWith(R.id.we_chat_pay)
        waitFor("WeChat's answer") { toast() == "您还没有安装微信,请安装微信。" }
        noDialogLeft(desc)

        b.btnBuy.performClick()
        desc.payWith(R.id.ysf_pay)
        unionPayAnswers(desc)
        assertEquals("取消支付", toast())
        noDialogLeft(desc)
    }
}
