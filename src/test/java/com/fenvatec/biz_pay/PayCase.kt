package com.fenvatec.biz_pay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.http.apifactory.PayApi
import com.fenvatec.biz_home.HomeCase
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_pay.api.BuyApi
import org.junit.Assert.assertEquals
import com.kongzue.dialogx.interfaces.BaseDialog
import org.robolectric.shadows.ShadowToast

/**
 * Pay page tests: a user (logged in through the stand-in) opens the pay page from Me's buy row,
 * as the app does, and buys through the dialogs; the stand-in leaves every order unpaid.
 */
abstract class PayCase : HomeCase() {

    /** the pay page, opened from Me's buy row, its offers in */
    fun payPage(): NewPayActivity {
        val me: MeFragment = tab(com.fenvatec.biz_home.R.id.menu_me)
        me.binding.llBuy.performClick()
        val page = launch<NewPayActivity>(nextStarted()).get()
        waitFor("the offers") { page.findViewById<RecyclerView>(R.id.price_list).adapter!!.itemCount > 0 }
        return page
    }

    /** the offer rows of a pay page, laid out */
    fun Activity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.price_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 6000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** the view [id] of this row or dialog itself, not of a list inside it */
    fun View.own(id: Int): View? {
        if (this.id == id) return this
        if (this is ViewGroup && this !is RecyclerView) for (i in 0 until childCount) getChildAt(i).own(id)?.let { return it }
        return null
    }

    fun View.text(id: Int): String = (own(id) as TextView).text.toString()

    /** the open dialog whose title shows [title] (buy_dialog: "选择科目", confirm_pay_info_dialog: "确认订单") */
    fun Activity.dialog(title: String): View {
        frame()
        var v = window.decorView.withText(title) ?: throw AssertionError("no dialog \"$title\"")
        while (v.own(R.id.tv_price) == null) v = v.parent as View
        return v
    }

    /** from an open buy dialog: buys what is selected and pays the [way] (R.id.we_chat_pay, ali_pay, ysf_pay) */
    fun Activity.payWith(way: Int) {
        dialog("选择科目").own(R.id.btn_buy)!!.performClick()
        val confirm = dialog("确认订单")
        confirm.own(way)!!.performClick()
        confirm.own(R.id.btn_pay)!!.performClick()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** the spinner and the pay dialogs of [page] are gone */
    fun noDialogLeft(page: Activity) = waitFor("the dialogs to close") {
        frame()
        BaseDialog.getRunningDialogList().none { it.isShow && it.ownActivity == page }
    }

    /** the server's answer on an order: it stays unpaid */
    fun assertUnpaid(outTradeNo: String, sign: String) {
        val reply = call(PayApi.create(BuyApi::class.java).payQuery(outTradeNo, sign))
        assertEquals("订单未支付", reply.msg)
    }
}
