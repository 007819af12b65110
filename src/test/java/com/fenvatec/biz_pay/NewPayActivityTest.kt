/*
 * Checks NewPayActivity through PayCase's helpers. The tests cover the header and offer rows for a
 * logged-in user, the price sums in the subject dialog, three payment ways that each end with no
 * recorded purchase, the login prompt for a visitor, and how an earlier purchase changes the row
 * buttons. Purchases are recorded in the server's store before login.
 */
package com.fenvatec.biz_pay

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.http.apifactory.PayApi
import com.fenvatec.biz_login.OnePassLoginActivity
import com.fenvatec.biz_pay.api.BuyApi
import org.junit.Assert.assertEquals
import org.junit.Test
import com.fenvatec.server.Purchases

class NewPayActivityTest : PayCase() {

    @Test
    fun mesBuyRowOpensThePayPageWithTheOffers() {
        val user = login()
        val page = payPage()
        assertEquals(user.userName, page.mBinding.account.rightText.toString())
        assertEquals("中药士(中药学专业)", page.mBinding.className.rightText.toString())
        assertEquals("暂无开通班次", page.mBinding.buyClass.rightText.toString())
        val rows = page.rows()
        assertEquals(listOf("基础班", "提高班", "冲刺班"), rows.map { it.text(R.id.tv_class_name) })
        // The texts of the first offer row: price, original price and button.
        assertEquals(listOf("￥198起", "原价 ￥298", "购买"), listOf(R.id.tv_price, R.id.tv_cost_price, R.id.btn_buy).map { rows[0].text(it) })
        // The buy guide opens VideoActivity and sets AppConfig.videoType to EXAMGUIDE.
        assertOpens(com.fenvatec.biz_video.VideoActivity::class.java.name) { page.mBinding.buyGuide.performClick() }
        assertEquals(CourseEnum.EXAMGUIDE, AppConfig.videoType)
    }

    @Test
    fun theBuyDialogPricesOneSubjectOrAllAndRefusesNone() {
        login()
        val page = payPage()
        page.rows()[0].findViewById<Button>(R.id.btn_buy).performClick()
        val dialog = page.dialog("选择科目")
        fun prices() = listOf(dialog.text(R.id.tv_price), dialog.text(R.id.tv_cost_price))
        // the user's own subject comes selected
        assertEquals(listOf("￥198", "原价￥ 298"), prices())
        val all = dialog.own(R.id.cb_all_sel)!!
        // Ticking "all" raises the prices from 198/298 to 498/798, and unticking restores them.
        all.performClick()
        assertEquals(listOf("￥498", "原价￥ 798"), prices())
        all.performClick()
        assertEquals(listOf("￥198", "原价￥ 298"), prices())
        val subjects = dialog.own(R.id.class_list) as RecyclerView
        // A detached RecyclerView lays out no children, so it is measured and laid out here.
        // Without this, findViewHolderForAdapterPosition would return null.
        subjects.measure(0, 0); subjects.layout(0, 0, 1000, 2000)
        // Unticking the only selected subject brings the price to ￥0. Buying then only shows a
        // toast, and no dialog is left.
        subjects.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_sel).performClick()
        assertEquals("￥0", dialog.text(R.id.tv_price))
        dialog.own(R.id.btn_buy)!!.performClick()
        assertEquals("请选择要购买的科目", toast())
        noDialogLeft(page)
    }

    @Test
    fun eachWayOfPayingEndsUnpaid() {
        login()
        val page = payPage()
        // Each buy uses the second offer row and then picks a payment way.
        fun buy(way: Int) {
            page.rows()[1].findViewById<Button>(R.id.btn_buy).performClick()
            page.payWith(way)
        }
        buy(R.id.we_chat_pay)
        waitFor("WeChat's answer") { toast() == "您还没有安装微信,请安装微信。" }
        noDialogLeft(page)
        assertUnpaid(page.viewModel.getOutTradeNo(), page.viewModel.getSign())

        buy(R.id.ali_pay)
        // Either of the two answers is accepted.
        waitFor("Alipay's answer") { toast() == "支付失败，请稍后重试" || toast() == "您已取消支付" }
        noDialogLeft(page)
        assertUnpaid(page.viewModel.getOutTradeNo(), page.viewModel.getSign())

        buy(R.id.ysf_pay)
        unionPayAnswers(page)
        assertEquals("取消支付", toast())
        noDialogLeft(page)

        // After all three attempts, the server's pay list is empty, and the row still offers to
        // buy.
        assertEquals(emptyList<Any>(), call(PayApi.create(BuyApi::class.java).getPayList()).data!!.payList)
        assertEquals("购买", page.rows()[1].text(R.id.btn_buy))
    }

    @Test
    fun aVisitorIsSentToLogIn() {
        visitor()
        val page = payPage()
        page.rows()[0].findViewById<View>(R.id.btn_buy).performClick()
        val screen = page.window.decorView
        // The !! fails the test if the visitor prompt text is not on screen.
        screen.withText("该功能需要登录后才能使用")!!
        screen.tap("确定")
        assertEquals(OnePassLoginActivity::class.java.name, opened())
    }

    @Test
    fun aPurchaseChangesTheOffersButtons() {
        val user = newUser()
        // Records a level-2 purchase of the user's own subject, then logs in so the page sees it.
        Purchases.add(server.store(), user.userName!!, user.appEName, 2)
        login(user.userName!!)
        val page = payPage()
        assertEquals("提高班", page.mBinding.buyClass.rightText.toString())
        // Only the third row still offers "购买".
        assertEquals(listOf("已开通", "已购买", "购买"), page.rows().map { it.text(R.id.btn_buy) })
    }
}
