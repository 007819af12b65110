/*
 * Opens the AI purchase web screen by its route with the page URL, a title and type 5. It checks
 * the price loaded from the server, then walks the buy dialog, the confirm dialog and each of the
 * three pay ways. For WeChat and Alipay the answer toast is awaited, and payQuery for the new
 * order must still say 订单未支付. For UnionPay a log line naming the order is awaited before its
 * answer is fed back. dialog() hands out each new CustomDialog once, so the buy and confirm
 * dialogs come in order. A visitor is sent to login, and a member sees 已购买 with no dialog.
 */
package com.fenvatec.biz_base.other

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.fenvatec.biz_base.BaseCase
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.api.AiApi
import com.fenvatec.biz_base.api.WebModel
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.http.apifactory.PayApi
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_login.OnePassLoginActivity
import com.unionpay.UPPayAssistEx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.fenvatec.server.Purchases

/** /base/web/ai: the AI purchase page a banner opens for a user who is no AI member; every way to pay ends unpaid. */
class AiWebActivityTest : BaseCase() {

    private val page get() = server.url() + "h5/activity/ai.html"

    /** as the bank tab's AI banner opens it */
    private fun ai(): AiWebActivity {
        HiRoute.startActivity(null, Bundle().apply { putString("url", page); putString("title", "活动页详情"); putInt("type", 5) }, "/base/web/ai")
        return launch<AiWebActivity>(nextStarted()).get()
    }

    private fun AiWebActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * webModel is read by reflection. Reading out_trade_no is wrapped in runCatching by the test,
     * so a throw before any order exists counts as null.
     */
    private val AiWebActivity.model get() = AiWebActivity::class.java.getDeclaredField("webModel").apply { isAccessible = true }.get(this) as WebModel

    @Test
    fun thePriceShowsAndEachWayToPayLeavesAnUnpaidOrder() {
        newUser()
        classes()
        val ai = ai()
        assertEquals(page, ai.loaded)
        waitFor("the price") { ai.text(R.id.btn_xssj) == "限时售价：¥598起" && ai.text(R.id.btn_buy) == "立即购买" }
        for (way in listOf(R.id.we_chat_pay, R.id.ali_pay, R.id.ysf_pay)) {
            ai.findViewById<View>(R.id.btn_buy).performClick()
            // the buy dialog: the user's subject chosen, the AI class's price
            val buy = dialog()
            assertEquals("￥598", buy.findViewById<TextView>(R.id.tv_price).text.toString())
            buy.findViewById<View>(R.id.btn_buy).performClick()
            val confirm = dialog()
            assertEquals("冲刺班", confirm.findViewById<TextView>(R.id.vn_name).text.toString())
            confirm.findViewById<RadioGroup>(R.id.pay_way).check(way)
            // Toasts and logs are cleared so that each way's wait sees only its own answer.
            ShadowToast.reset()
            ShadowLog.clear()
            // before keeps the previous order number, so each way must produce a new and different
            // order before the checks go on.
            val before = runCatching { ai.model.out_trade_no }.getOrNull()
            confirm.findViewById<View>(R.id.btn_pay).performClick()
            waitFor("the order") { runCatching { ai.model.out_trade_no }.getOrNull().let { it != null && it != before } }
            if (way != R.id.ysf_pay) {
                // no WeChat on this phone: nothing is sent; Alipay's own page answers nothing: the order stays unpaid
                if (way == R.id.we_chat_pay) waitFor("WeChat's answer") { ShadowToast.getTextOfLatestToast() == "您还没有安装微信,请安装微信。" }
                else {
                    waitFor("Alipay's answer") { ShadowToast.getTextOfLatestToast() in setOf("您已取消支付", "支付失败，请稍后重试") }
                    // the answer is told, and the payment's thread is free again
                    settle()
                    // Once the answer is shown and the looper settles, no live thread may still be
                    // inside an aliPayFun lambda.
                    assertTrue(Thread.getAllStackTraces().values.none { st -> st.any { it.className == AiWebActivity::class.java.name && it.methodName.startsWith("lambda\$aliPayFun") } })
                }
                assertEquals("订单未支付", call(PayApi.create(AiApi::class.java).payQuery(ai.model.out_trade_no, ai.model.sign)).msg)
            } else {
                waitFor("UnionPay's control") { ShadowLog.getLogsForTag(UPPayAssistEx::class.java.simpleName).any { ai.model.out_trade_no in it.msg } }
                // its answer (the stand-in's: cancel) comes back to the page, told as on the pay page
                unionPayAnswers(ai)
                assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
            }
        }
        settle()
        // After all three ways the user has no purchases, and the button still reads 立即购买.
        assertTrue(UserManager.getInstance().userInfo.payList.isNullOrEmpty())
        assertEquals("立即购买", ai.text(R.id.btn_buy))
    }

    @Test
    fun aVisitorIsAskedToLogIn() {
        visitor()
        classes()
        val ai = ai()
        waitFor("the price") { ai.text(R.id.btn_xssj).isNotEmpty() }
        ai.findViewById<View>(R.id.btn_buy).performClick()
        dialog().findViewById<View>(R.id.btn_right).performClick()
        assertEquals(OnePassLoginActivity::class.java.name, opened())
    }

    @Test
    fun aMemberBoughtByTheTestHasNothingToBuy() {
        val u = newUser()
        // A stored purchase of type 3 makes this user a member, so the page shows 已购买.
        Purchases.add(server.store(), u.userName, u.appEName, 3)
        classes()
        val ai = ai()
        waitFor("the member's button") { ai.text(R.id.btn_buy) == "已购买" }
        ai.findViewById<View>(R.id.btn_buy).performClick()
        settle()
        // For a member the buy tap opens no new dialog.
        assertTrue(newDialogs().isEmpty())
    }
}
