/*
 * Drives the older pay page, started by its route path while the Me tab is shown. The first test
 * checks the class row text and the three offer names, buys the third offer with ysf_pay, and
 * expects the cancel toast with no dialog left open. The second opens the first offer's buy
 * dialog, selects every subject, and checks the subject count and the summed original price.
 */
package com.fenvatec.biz_pay

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.me.MeFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class PayActivityTest : PayCase() {

    /** the older pay page (/pay/pay) opened from Me, its three offers in */
    private fun olderPayPage(): PayActivity {
        login()
        tab<MeFragment>(com.fenvatec.biz_home.R.id.menu_me)
        HiRoute.startActivity(null, "/pay/pay")
        // The activity is built from the intent that the route start recorded, so the launch has
        // to come after HiRoute.startActivity.
        val page = launch<PayActivity>(nextStarted()).get()
        waitFor("the offers") { page.rows().size == 3 }
        return page
    }

    @Test
    fun theOlderPayPageShowsTheOffersAndBuysTheSameWay() {
        val page = olderPayPage()
        assertEquals("暂无开通班次", page.mBinding.buyClass.rightText.toString())
        assertEquals(listOf("基础班", "提高班", "冲刺班"), page.rows().map { it.text(R.id.tv_class_name) })

        page.rows()[2].findViewById<View>(R.id.btn_buy).performClick()
        page.payWith(R.id.ysf_pay)
        unionPayAnswers(page)
        assertEquals("取消支付", toast())
        noDialogLeft(page)
    }

    @Test
    fun choosingEverySubjectPricesTheSubjectsThereAre() {
        val page = olderPayPage()
        page.rows()[0].findViewById<View>(R.id.btn_buy).performClick()
        val dialog = page.dialog("选择科目")
        val all = dialog.own(R.id.cb_all_sel) as CheckBox
        // Clicks only when the box is unchecked, because clicking a checked CheckBox would clear
        // every subject instead of selecting them.
        if (!all.isChecked) all.performClick()
        // 基础班 is ￥198 a subject, and the class has three
        assertEquals(3, (dialog.own(R.id.class_list) as RecyclerView).adapter!!.itemCount)
        assertEquals("原价￥594", dialog.text(R.id.tv_cost_price))
    }
}
