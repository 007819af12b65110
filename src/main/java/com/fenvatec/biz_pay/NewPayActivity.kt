/*
 * Shows the purchasable periods of the user's selected class and lets the user buy subjects of one
 * period through UnionPay, WeChat or Alipay. initData loads the periods and bought records into
 * two lists that PriceListAdapter draws. A buy tap opens a bottom dialog where the isSelect flags
 * of applistMos are toggled and selClassNum is recounted. The confirm dialog then turns that
 * selection into a price and an appEName array string and starts the chosen payment. After a
 * successful payment the bought list is fetched again, stored on userInfo and posted as
 * "has_pay_active", whose observer reloads initData.
 */
package com.fenvatec.biz_pay

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.unionpay.UPPayAssistEx
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.entity.ClassNameMo
import com.fenvatec.biz_base.entity.PayMo
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_pay.adapters.BuyClassAdapter
import com.fenvatec.biz_pay.adapters.PriceListAdapter
import com.fenvatec.biz_pay.api.PayViewModel
import com.fenvatec.biz_pay.api.VnMo
import com.fenvatec.biz_pay.api.Wxpay
import com.fenvatec.biz_pay.databinding.NewPayActivityBinding
import com.fenvatec.biz_pay.utils.PayUtil
import com.fenvatec.lib_ability.pay.ali.PayHelper
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.fenvatec.lib_ability.service.JPushHelper
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils
import java.io.Serializable

/**
 * All purchase state lives in the fields of one instance and is shared by the price list, the buy
 * dialog and the confirm dialog.
 */
@Route(path = "/pay/new_pay")
class NewPayActivity : HiBaseActivity<NewPayActivityBinding>() {

    /**
     * Set in initView to the first class whose isSelect is true; if none is marked, the later read
     * of its applist throws because the property is lateinit.
     */
    private lateinit var nameMo: ClassNameMo
    /**
     * Price multiplier for single subjects: calSelClassNum counts the isSelect entries, while
     * calIfSelAll overwrites it with the fixed value 4 whenever every entry is selected.
     */
    var selClassNum = 0
    private var testTime: String? = null

    val viewModel: PayViewModel by viewModels()

    /**
     * Read once when the activity is constructed; payResult and ysfPayResult assign its payList
     * and persist it through UserManager.
     */
    val userInfo: UserLoginMo = UserManager.getInstance().userInfo

    // 获取课程
    private val nameMos = UserManager.getInstance().className
    /**
     * Subjects of the selected class; their isSelect flags are the selection that the buy dialog
     * edits and that showPayDialog and the price methods read.
     */
    val applistMos = mutableListOf<ApplistMo>()

    // 获取期
    private val vnList = mutableListOf<VnMo>()

    // 购买的课程期数
    private val vnPayList = mutableListOf<PayMo>()

    override fun initViewBinding(inflater: LayoutInflater): NewPayActivityBinding {
        return NewPayActivityBinding.inflate(inflater)
    }

    /**
     * The order matters: initView installs the PriceListAdapter that clickListener casts and
     * attaches its listener to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // Runs initData again whenever "has_pay_active" is posted, which payResult and
        // ysfPayResult do after a successful payment, so the period rows and bought text refresh.
        HiDataBus.with("has_pay_active").observerSticky(this, true) {
            initData()
        }

        mBinding.account.setRightText(userInfo.userName)

        for (mo in nameMos) {
            if (mo.isSelect) {
                nameMo = mo
                break
            }
        }

        // Refills the list rather than reassigning it, because the buy dialog's adapter and every
        // selection method use this same instance.
        applistMos.clear()
        applistMos.addAll(nameMo.applist)

        // Only the first subject whose appEName equals the user's is shown, in the form
        // cName(ksbClassName); the period description tap later cuts this text at the "(".
        for (app in applistMos) {
            if (app.appEName == userInfo.appEName) {
                mBinding.className.setRightText("${app.cName}(${nameMo.ksbClassName})")
                break
            }
        }

        mBinding.priceList.layoutManager = LinearLayoutManager(this)
        // The adapter keeps references to vnList and vnPayList, so initData clears and refills
        // these same lists instead of replacing them.
        mBinding.priceList.adapter = PriceListAdapter(this, vnList, vnPayList)


    }

    fun initData() {
        // 获取期
        viewModel.getVnInfo().observe(this) {
            // openClass and setJPushTag read the fresh payList before the lists are cleared and
            // refilled, and notifyDataSetChanged then redraws the rows from the shared lists.
            openClass(it.payList)
            setJPushTag(it.payList)
            vnList.clear()
            vnPayList.clear()
            vnList.addAll(it.vnList)
            vnPayList.addAll(it.payList)
            mBinding.priceList.adapter?.notifyDataSetChanged()
        }
    }

    // 推送tag
    private fun setJPushTag(payList: List<PayMo>?) {
        // A null or empty list sets the not-bought tag; otherwise the tag list holds the vnName of
        // every entry, including entries for other apps.
        if (payList.isNullOrEmpty()) {
            JPushHelper.setNotBuy(this)
        } else {
            val vnNameList = mutableListOf<String>()
            payList.forEach {
                vnNameList.add(it.vnName)
            }
            JPushHelper.setVnName(this, vnNameList)
        }
    }

    /**
     * Joins the vnName of the user's own app entries with a full-width comma, e.g. entries A and B
     * give "A，B"; with no match the placeholder text is shown.
     */
    private fun openClass(payList: List<PayMo>) {
        val temp = StringBuilder()
        payList.forEach {
            if (TextUtils.equals(it.appEName, userInfo.appEName)) {
                if (temp.isNotEmpty()) {
                    temp.append("，" + it.vnName)
                } else {
                    temp.append(it.vnName)
                }
            }
        }

        mBinding.buyClass.setRightText(
            if (temp.isEmpty()) "暂无开通班次"
            else temp.toString()
        )
    }

    private fun clickListener() {
        (mBinding.priceList.adapter as PriceListAdapter).setListener { view, pos ->
            val vnMo = vnList[pos]

            when (view.id) {
                R.id.tv_vn_desc -> {
                    val intent = Intent(this, VnDescActivity::class.java)
                    val className = mBinding.className.rightText
                    intent.putExtra("vnData", vnMo as Serializable)
                    // Sends only the part before "("; the text must contain one, since indexOf
                    // would return -1 and subSequence would throw.
                    intent.putExtra("className", className.subSequence(0, className.indexOf("(")).toString())
                    startActivity(intent)
                }
                R.id.btn_buy -> {
                    // Visitors get a hint dialog whose confirm closes every activity and routes to
                    // the login page; the buy dialog is never built for them.
                    if (userInfo.isVisitor) {
                        HintDialogView.titleHint("提示", "该功能需要登录后才能使用") {
                            ActivityStackManager.getInstance().finishAllActivities()
                            HiRoute.startActivity(null, "/account/login")
                        }
                        return@setListener
                    }

                    // 显示购买对话框
                    val dialog = CustomDialog.build()
                    dialog.setCustomView(object : OnBindView<CustomDialog>(R.layout.buy_dialog) {
                        override fun onBind(dialog: CustomDialog?, v: View?) {
                            val classList = v?.findViewById<RecyclerView>(R.id.class_list)
                            val selAll = v?.findViewById<CheckBox>(R.id.cb_all_sel)
                            val costPrice = v?.findViewById<TextView>(R.id.tv_cost_price)
                            val buyPrice = v?.findViewById<TextView>(R.id.tv_price)

                            costPrice!!.paint.apply {
                                isAntiAlias = true
                                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            }

                            // Preselects subjects from the user's stored purchases so the dialog
                            // opens with what is already bought for this period.
                            val payList = userInfo.payList

                            if (payList == null || payList.isEmpty()) {
                                selAll?.isEnabled = true
                            } else {
                                // Both branches enable the select-all box; in this branch the loop
                                // below may disable it again.
                                selAll!!.isEnabled = true

                                // Only the user's current app is touched; each pay entry for that
                                // app overwrites isSelect, so the last matching entry in payList
                                // decides whether it starts selected.
                                for (app in applistMos) {
                                    if (TextUtils.equals(app.appEName, userInfo.appEName)) {
                                        payList.forEach { pay ->
                                            if (TextUtils.equals(userInfo.appEName, pay.appEName)) {
                                                app.isSelect = PayUtil.checkVnClassIsBuy(pay, vnMo)
                                            }
                                        }

                                        break
                                    }
                                }

                                // The enabled state is overwritten on every pay and subject pair
                                // with the same appEName, so the last such pair in payList order
                                // sets the final state.
                                payList.forEach { pay ->
                                    applistMos.forEach { app ->
                                        if (TextUtils.equals(pay.appEName, app.appEName)) {
                                            selAll.isEnabled = PayUtil.checkVnClassIsBuy(pay, vnMo)
                                        }
                                    }
                                }
                            }

                            classList?.layoutManager = LinearLayoutManager(this@NewPayActivity)
                            classList?.adapter = BuyClassAdapter(this@NewPayActivity, applistMos, vnMo)

                            setSelPrice(costPrice, buyPrice!!, vnMo)

                            // 设置复选框点击事件
                            selAll!!.isChecked = calIfSelAll()
                            (classList?.adapter as BuyClassAdapter).setListener {
                                val isSel = applistMos[it].isSelect
                                // Toggles one subject, recounts with calSelClassNum, then
                                // calIfSelAll raises the count to 4 if this tap completed the
                                // selection, before the price is redrawn.
                                applistMos[it].isSelect = !isSel
                                calSelClassNum()
                                selAll.isChecked = calIfSelAll()

                                classList.adapter?.notifyDataSetChanged()
                                setSelPrice(costPrice, buyPrice, vnMo)
                            }

                            // Checking selects every subject; unchecking clears all except the
                            // user's current app, which keeps its present flag rather than being
                            // forced on.
                            selAll.setOnClickListener {
                                if (selAll.isChecked) {
                                    applistMos.forEach { t ->
                                        if (!t.isSelect) {
                                            t.isSelect = true
                                        }
                                    }
                                } else {
                                    applistMos.forEach { t ->
                                        if (!TextUtils.equals(t.appEName, userInfo.appEName)) {
                                            t.isSelect = false
                                        }
                                    }
                                }
                                // calSelClassNum gives the plain count, but setSelPrice calls
                                // calIfSelAll again, so a full selection is priced with the
                                // all-subjects price.
                                calSelClassNum()

                                setSelPrice(costPrice, buyPrice, vnMo)
                                classList.adapter?.notifyDataSetChanged()
                            }

                            // 设置取消点击事件
                            v?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                                dialog!!.dismiss()
                            }

                            // 设置购买点击事件
                            val btnBuy = v?.findViewById<Button>(R.id.btn_buy)
                            // With nothing selected only a toast is shown; either way the buy
                            // dialog closes, and the confirm dialog opens only for a non-zero
                            // count.
                            btnBuy?.setOnClickListener {
                                if (selClassNum == 0) {
                                    ToastUtils.center("请选择要购买的科目")
                                } else {
                                    showPayDialog(vnMo)
                                }
                                dialog!!.dismiss()
                            }
                        }
                    })
                        .setMaskColor(Color.parseColor("#99000000"))
                        .setAlign(CustomDialog.ALIGN.BOTTOM)
                        .show()
                }
            }
        }

        // 购课指引
        mBinding.buyGuide.setOnClickListener {
            AppConfig.videoType = CourseEnum.EXAMGUIDE
            HiRoute.startActivity(this, "/video/video_play")
        }

        // 七鱼客服
        mBinding.flQq.setOnClickListener {
            QiYuHelper.qiYuKeFu(this, "安卓原生支付页面", "充值购买-在线咨询", 0)
        }
    }

    // 展示支付对话框
    fun showPayDialog(vnMo: VnMo) {
        val dialog = CustomDialog.build()
        dialog.setCustomView(object : OnBindView<CustomDialog>(R.layout.confirm_pay_info_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val vnName = v.findViewById<TextView>(R.id.vn_name)
                val className = v.findViewById<TextView>(R.id.sel_class_name)
                val endTime = v.findViewById<TextView>(R.id.end_time)
                val costPriceTV = v.findViewById<TextView>(R.id.tv_cost_price)
                val priceTV = v.findViewById<TextView>(R.id.tv_price)
                val payWay = v.findViewById<RadioGroup>(R.id.pay_way)

                vnName.text = vnMo.vnName
                endTime.text = "${vnMo.endTime}到期"

                // index counts selected subjects so the last one closes the array: selecting A and
                // C with selClassNum 2 gives the names "A\nC" and vnCode ["A","C"].
                var index = 1
                val classNameStr = StringBuilder()
                val vnCode = StringBuilder("[\"")

                // A full selection uses the all-subjects prices and lists every subject, using
                // indexOf to find the last one that closes the array.
                if (calIfSelAll()) {
                    costPriceTV.text = "￥${vnMo.orgAllPrice}"
                    priceTV.text = "￥${vnMo.allPrice}"
                    applistMos.forEach {
                        val count = applistMos.indexOf(it)
                        if (count != applistMos.size - 1) {
                            classNameStr.append(it.cName)
                            classNameStr.append("\n")

                            vnCode.append(it.appEName)
                            vnCode.append("\",\"")
                        } else {
                            classNameStr.append(it.cName)
                            vnCode.append(it.appEName)
                            vnCode.append("\"]")
                        }
                    }

                    className.text = classNameStr
                } else {
                    // Single subjects are priced per count, e.g. price 100 with selClassNum 2
                    // shows "￥200"; calIfSelAll above has just recounted selClassNum.
                    costPriceTV.text = "￥${vnMo.orgPrice * selClassNum}"
                    priceTV.text = "￥${vnMo.price * selClassNum}"
                    applistMos.forEach {
                        val appEName = it.appEName
                        val cName = it.cName
                        val isSel = it.isSelect
                        if (isSel) {
                            val count = index
                            // Relies on selClassNum matching the number of selected entries, which
                            // calSelClassNum inside calIfSelAll guarantees in this branch.
                            if (count == selClassNum) {
                                classNameStr.append(cName)

                                vnCode.append(appEName)
                                vnCode.append("\"]")
                            } else {
                                classNameStr.append(cName)
                                classNameStr.append("\n")

                                vnCode.append(appEName)
                                vnCode.append("\",\"")
                                index++
                            }
                        }
                    }

                    className.text = classNameStr
                }

                v.findViewById<View>(R.id.iv_close).setOnClickListener {
                    dialog.dismiss()
                }

                val btnPay = v.findViewById<View>(R.id.btn_pay)
                btnPay.setOnClickListener {
                    WaitDialog.show("")
                    Log.e(TAG, vnCode.toString())

                    // 先请求获取订单号、在用订单号请求支付
                    if (payWay.checkedRadioButtonId == R.id.ysf_pay) {
                        Log.e("test", "userID:${userInfo.userID}")
                        Log.e("test", "AppEName:${userInfo.appEName}")
                        // UnionPay sends the app, the period and a flag that is 1 for a full
                        // selection and 0 otherwise, without vnCode; the result comes back through
                        // onActivityResult.
                        viewModel.unionPay(userInfo.appEName, vnMo.vn, if (calIfSelAll()) 1 else 0)
                            .observe(this@NewPayActivity) {
                                // The order number from the view model starts the UnionPay plugin;
                                // the wait dialog is dismissed only once that response arrives.
                                UPPayAssistEx.startPay(this@NewPayActivity, null, null, it.out_trade_no, "00")
                                dialog.dismiss()
                                WaitDialog.dismiss()
                            }
                    } else {
                        // The channel is "wx" when the WeChat button is checked and "zfb"
                        // otherwise; the response's first component feeds Alipay and its fourth
                        // feeds WeChat.
                        viewModel.pay(
                            if (payWay.checkedRadioButtonId == R.id.we_chat_pay) "wx" else "zfb",
                            vnMo.vn,
                            if (calIfSelAll()) 1 else 0,
                            vnCode.toString()
                        ).observe(this@NewPayActivity) { (unifiedorder, _, _, wxpay) ->
                            WaitDialog.dismiss()

                            if (payWay.checkedRadioButtonId == R.id.we_chat_pay) {
                                wxPayFun(wxpay)
                            } else if (unifiedorder != null) {
                                aliPayFun(unifiedorder)
                            }
                            dialog.dismiss()
                        }
                    }
                }
            }
        })
            .setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }

    /**
     * A full selection shows the all-subjects prices; otherwise the original price is hidden when
     * it equals the sale price, and both are multiplied by selClassNum.
     */
    fun setSelPrice(costPrice: TextView, price: TextView, vnMo: VnMo) {
        if (calIfSelAll()) {
            costPrice.text = "原价￥ ${vnMo.orgAllPrice}"
            price.text = "￥${vnMo.allPrice}"
        } else {
            if (vnMo.orgPrice == vnMo.price) {
                costPrice.text = ""
            } else {
                costPrice.text = "原价￥ ${vnMo.orgPrice * selClassNum}"
            }
            price.text = "￥${vnMo.price * selClassNum}"
        }
    }

    /**
     * An empty applistMos also counts as fully selected, so selClassNum becomes 4 in that case
     * too.
     */
    fun calIfSelAll(): Boolean {
        var isSelAll = true

        applistMos.forEach {
            if (!it.isSelect) isSelAll = false
        }

        if (isSelAll) {
            selClassNum = 4
        } else {
            calSelClassNum()
        }

        return isSelAll
    }

    /**
     * Resets and counts from zero, so repeated calls give the same result for the same flags.
     */
    fun calSelClassNum() {
        selClassNum = 0
        applistMos.forEach {
            if (it.isSelect) selClassNum++
        }
    }

    // 支付宝支付
    fun aliPayFun(orderInfo: Any) {
        // Status "9000" leads to payResult, "6001" shows a cancel toast, and any other status a
        // failure toast; posting to the main looper makes payResult run on the main thread, which
        // LiveData.observe requires, whichever thread the helper calls back on.
        PayHelper.pay(this, orderInfo.toString()) {
            val resultStatus = it.resultStatus
            when (resultStatus) {
                "9000" -> {
                    // 支付成功
                    Handler(Looper.getMainLooper()).post {
                        payResult()
                    }
                }
                "6001" -> {
                    ToastUtils.center("您已取消支付")
                }
                else -> {
                    ToastUtils.center("支付失败，请稍后重试")
                }
            }
        }
    }

    // 微信支付
    fun wxPayFun(wxUrl: Wxpay) {
        // Copies the server's WeChat order fields into the key names WxPayHelper reads, with the
        // sign type fixed to "MD5".
        val req = hashMapOf<String, String>()

        req.apply {
            put("appId", wxUrl.appid)
            put("partnerId", wxUrl.partnerid)
            put("prepayId", wxUrl.prepayid)
            put("packageValue", wxUrl.`package`)
            put("nonceStr", wxUrl.noncestr)
            put("timeStamp", wxUrl.timestamp)
            put("sign", wxUrl.sign)
            put("signType", "MD5")
        }

        // Only a non-null code of 0 leads to payResult; any other or null code ends silently.
        WxPayHelper.wxPay(this, req) {
            if (it != null) {
                if (it == 0) {
                    payResult()
                }
            }
        }
    }

    private fun payResult() {
        // Confirms the order using the trade number and sign held by the view model, then
        // refreshes the bought list and shows the success dialog.
        viewModel.payQuery(viewModel.getOutTradeNo(), viewModel.getSign())
            .observe(this) { (_, _, _, data) ->
                viewModel.getPayList().observe(this){
                    if (it.isNotEmpty()) {
                        userInfo.payList
                        userInfo.payList = it
                        UserManager.getInstance().updateUserInfo(userInfo)
                        HiDataBus.with("has_pay_active").postStickyData(true)
                    }
                }

                val payResultDialog = CustomDialog.build()
                payResultDialog.setCustomView(object : OnBindView<CustomDialog>(R.layout.pay_success_dialog) {
                    override fun onBind(dialog: CustomDialog?, view: View) {
                        val qrCode = view.findViewById<ImageView>(R.id.iv_QR_code)
                        // Parses the query's data string as a JSON object so its "vn" value picks
                        // the QR code image.
                        val aa: Map<String, Any> = Gson().fromJson<Map<String, Any>>(data, object : TypeToken<Map<String, Any>>() {}.type)

                        // The "!!" throws if appEName is null; "vn" of "1" or "2" shows the base
                        // class image, and any other value picks an improve image chosen by
                        // whether appEName contains "ZY_ZY".
                        if (userInfo.appEName!!.contains("ZY_ZY")) {
                            if ("1" == aa.get("vn") || "2" == aa.get("vn")) {
                                qrCode.setImageResource(R.mipmap.ic_zy_base_class)
                            } else {
                                qrCode.setImageResource(R.mipmap.ic_zy_improve_class)
                            }
                        } else {
                            if ("1" == aa.get("vn") || "2" == aa.get("vn")) {
                                qrCode.setImageResource(R.mipmap.ic_zy_base_class)
                            } else {
                                qrCode.setImageResource(R.mipmap.ic_xy_improve_class)
                            }
                        }

                        view.findViewById<View>(R.id.iv_close).setOnClickListener {
                            // Closing the dialog reloads the period list and bought text.
                            initData()
                            payResultDialog.dismiss()
                        }
                    }
                })
                    .setMaskColor(Color.parseColor("#99000000"))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .show()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the "has_home_active" observers that this page has closed.
        HiDataBus.with("has_home_active").postStickyData(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored; otherwise the "pay_result" extra set by the
        // UnionPay plugin picks the outcome, and unknown values are only logged.
        if (data == null) {
            return
        }

        val str = data.extras?.getString("pay_result")
        Log.e("test", "支付结果返回：$str")
        when (str) {
            "success" -> ysfPayResult()
            "cancel" -> ToastUtils.center("取消支付")
            "fail" -> ToastUtils.center("支付失败！")
            else -> Log.e("test", str.toString())
        }
    }

    private fun ysfPayResult() {
        // Success toast, stored payList update and the "has_pay_active" post happen only when the
        // refreshed list is non-empty.
        viewModel.getPayList().observe(this) {
            if (it.isNotEmpty()) {
                ToastUtils.center("支付成功！")
                userInfo.payList = it
                UserManager.getInstance().updateUserInfo(userInfo)
                HiDataBus.with("has_pay_active").postStickyData(true)
            }
        }
    }
}
