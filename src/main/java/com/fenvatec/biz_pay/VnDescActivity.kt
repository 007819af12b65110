/*
 * Shows the purchase page for the VnMo item passed in the intent: its price labels, a WebView
 * loading its detail image URL, a customer-service entry and a buy button that opens a bottom
 * dialog. initData copies the app list of the first selected entry in UserManager's className into
 * applistMos. The isSelect flags in that list drive calIfSelAll and calSelClassNum, which store
 * the count in selClassNum; the price labels multiply the unit price by that count. showPayDialog
 * builds the confirmation dialog and calls PayViewModel for WeChat, Alipay or union pay. Alipay
 * and WeChat results go to payResult, while union pay results come back through onActivityResult
 * and ysfPayResult.
 */
package com.fenvatec.biz_pay

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RadioGroup
import android.widget.TextView
import android.content.Intent
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.ApplistMo
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.views.HintDialogView
import com.fenvatec.biz_pay.api.PayViewModel
import com.fenvatec.biz_pay.api.VnMo
import com.fenvatec.biz_pay.api.Wxpay
import com.fenvatec.biz_pay.databinding.VnDescActivityBinding
import com.fenvatec.lib_ability.pay.ali.PayHelper
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

class VnDescActivity : HiBaseActivity<VnDescActivityBinding>() {
    /**
     * Only calIfSelAll and calSelClassNum write this; it is 0 until one of them runs, so read it
     * only after calling them.
     */
    var selClassNum = 0//购买时选择班级个数
    lateinit var vnMo:VnMo //班级app
    private val viewModel: PayViewModel by viewModels()
    /**
     * Read once when the activity is built; ysfPayResult changes its payList and saves it back
     * through UserManager.
     */
    val userInfo = UserManager.getInstance().userInfo //用户信息
    private val nameMos = UserManager.getInstance().className //所有功能信息
    //筛选出所需要购买的功能
    val applistMos:MutableList<ApplistMo> = mutableListOf()

    override fun initViewBinding(inflater: LayoutInflater): VnDescActivityBinding {
        return VnDescActivityBinding.inflate(inflater)
    }

    /**
     * initView must run before clickListener's dialogs use vnMo, and initData must fill applistMos
     * before any price is worked out.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView(){
        initWebView()
        // The cast throws if the "vnData" extra is missing or is not a VnMo.
        vnMo = intent.getSerializableExtra("vnData") as VnMo
        val className = intent.getStringExtra("className")
        mBinding.tvName.text = "$className${vnMo.vnName}"
        mBinding.tvEndTime.text = "到期时间：${vnMo.endTime}"
        mBinding.tvPrice1.text = "￥${vnMo.price}起" //购买窗口简单价格展示
        mBinding.tvPrice.text = "￥${vnMo.price}起" //购买窗口详细价格展示
        // A strikethrough original price is shown only when it differs from the current price;
        // otherwise the label is hidden.
        if(vnMo.orgPrice != vnMo.price){
            mBinding.tvCostPrice.visibility = View.VISIBLE
            mBinding.tvCostPrice.text = "原价 ￥${vnMo.orgPrice}"
            mBinding.tvCostPrice.paint.apply {
                isAntiAlias = true//去除锯齿
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG//水平删除线
            }
        }else{
            mBinding.tvCostPrice.visibility = View.GONE
        }
        // The same URL goes to both loadUrl and JSHookAop.loadUrl, so the analytics hook also sees
        // the page load.
        mBinding.webView.apply {
            loadUrl(vnMo.imgUrl)//加载功能详情图
            JSHookAop.loadUrl(this,vnMo.imgUrl)
        }
    }

    private fun initWebView() {
        mBinding.webView.apply {
            // setWebContentsDebuggingEnabled needs API 19 or higher, so the check keeps the call
            // off older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 调试WebView
                WebView.setWebContentsDebuggingEnabled(true)
            }
            requestFocus()
            isVerticalScrollBarEnabled = false//垂直
            isHorizontalScrollBarEnabled = false//水平
            with(settings) {
                textZoom = 100//webview视图字体大小比例
                domStorageEnabled = true//本地数据存储
                blockNetworkImage = false//不阻止加载网络图片
                allowFileAccess = true//启用WebView访问文件数据
                javaScriptEnabled = true//支持JS
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true) // 支持缩放
                builtInZoomControls = true  // 设置可以支持缩放
                displayZoomControls = false // 不显示webview缩放按钮

                // Mixed content mode needs API 21; from there the view uses a hardware layer, and
                // older devices use a software layer. setLayerType is the WebView's own method,
                // not a settings one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                } else {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }
            webViewClient = VnDescWebViewClient()
            webChromeClient = WebChromeClient()
        }
    }

    private fun initData(){
        //筛选出所需要购买的功能
        for (mo in nameMos){
            // Only the first selected entry is used. If none is selected, applistMos stays empty,
            // and calIfSelAll then reports that everything is selected.
            if(mo.isSelect){
                applistMos.apply {
                    clear()
                    addAll(mo.applist)
                }
                break
            }
        }
    }

    private fun clickListener() {
        mBinding.llCustomerService.setOnClickListener {//客服
            QiYuHelper.qiYuKeFu(this,"班次详情","购买咨询",0)
        }
        mBinding.btnBuy.setOnClickListener {//购买
            // Guards against a tap arriving before initView has set vnMo.
            if(::vnMo.isInitialized) {
                // Visitors are not shown the buy dialog; confirming the hint closes every activity
                // and routes to the login page.
                if(userInfo.isVisitor){//游客模式
                    HintDialogView.titleHint("提示","该功能需要登录后才能使用"){
                        ActivityStackManager.getInstance().finishAllActivities()
                        HiRoute.startActivity(null,"/account/login")
                    }
                    return@setOnClickListener
                }
                CustomDialog.build()
                    .setCustomView(
                        BuyDialogBinder(this, R.layout.buy_dialog)
                    )
                    .setMaskColor(Color.parseColor("#99000000"))
                    .setAlign(CustomDialog.ALIGN.BOTTOM)
                    .show()
            }
        }
    }

    /**
     * Builds the bottom confirmation dialog and works out the names and prices again from the
     * current isSelect flags, so it shows the selection made in the buy dialog.
     */
    internal fun showPayDialog() {
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.confirm_pay_info_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val vnName = v.findViewById<TextView>(R.id.vn_name)
                    val selClassName = v.findViewById<TextView>(R.id.sel_class_name)
                    val endTime = v.findViewById<TextView>(R.id.end_time)
                    val costPrice = v.findViewById<TextView>(R.id.tv_cost_price)
                    val price = v.findViewById<TextView>(R.id.tv_price)
                    val payWay = v.findViewById<RadioGroup>(R.id.pay_way)

                    vnName.text = vnMo.vnName
                    endTime.text = "${vnMo.endTime}到期"
                    // Collects a JSON-style array of English app names. For example, if A and B
                    // are selected it becomes ["A","B"], and if nothing is selected it stays at
                    // the opening ["
                    val appEName = StringBuilder("[\"")//储存选择的app英文名字

                    //全选
                    if(calIfSelAll()){
                        // When all items are selected, the flat allPrice and orgAllPrice are used
                        // instead of a unit price times a count.
                        costPrice.text = "￥${vnMo.orgAllPrice}"
                        price.text = "￥${vnMo.allPrice}"

                        val allAppCName = StringBuilder()
                        //全选显示所有的功能
                        for(mo in applistMos){
                            // indexOf finds the first equal element, so only the true last item
                            // closes the array with "].
                            if(applistMos.indexOf(mo)!= applistMos.size-1){
                                allAppCName.append(mo.cName).append("\n")
                                appEName.append(mo.appEName).append("\",\"")
                            }else{
                                allAppCName.append(mo.cName)
                                appEName.append(mo.appEName).append("\"]")
                            }
                        }
                        selClassName.text = allAppCName
                    }else{
                        costPrice.text = "￥${vnMo.orgPrice*selClassNum}"
                        price.text = "￥${vnMo.price*selClassNum}"
                        // calIfSelAll has just refreshed selClassNum. For example, with B and C
                        // selected, selClassNum is 2: B appends B"," and raises selAll to 2, then
                        // C matches and appends C"].
                        var selAll = 1//用来确定是不是循环到最后一个了
                        val allAppCName = StringBuilder()
                        for (mo in applistMos){
                            // Takes the first, fourth and seventh components of each ApplistMo:
                            // English name, Chinese name and selected flag.
                            val (appName, _, _, appCName, _, _, ifSelect) = mo
                            if(ifSelect){
                                if(selAll == selClassNum){
                                    allAppCName.append(appCName)
                                    appEName.append(appName).append("\"]")
                                }else{
                                    selAll++
                                    allAppCName.append(appCName).append("\n")
                                    appEName.append(appName).append("\",\"")
                                }
                            }
                        }
                        selClassName.text = allAppCName
                    }

                    v.findViewById<View>(R.id.iv_close).setOnClickListener {//关闭按钮
                        dialog.dismiss()
                    }
                    v.findViewById<View>(R.id.btn_pay).setOnClickListener {//支付按钮
                        WaitDialog.show("")
                        Log.e(TAG, appEName.toString())
                        // Union pay sends the user's appEName instead of the built array; both
                        // paths send 1 when all items are selected and 0 otherwise.
                        if(payWay.checkedRadioButtonId == R.id.ysf_pay){//云闪付支付
                            viewModel.unionPay(this@VnDescActivity.userInfo.appEName,vnMo.vn, if(calIfSelAll()) 1 else 0).observe(this@VnDescActivity, VnDescUnionPayHandler(this@VnDescActivity,dialog))
                        }else{//默认是微信和支付宝支付
                            // Any choice other than WeChat, including no checked button, goes to
                            // Alipay.
                            val payPlatform = if(payWay.checkedRadioButtonId == R.id.we_chat_pay) "wx" else "zfb"
                            viewModel.pay(payPlatform,vnMo.vn, if(calIfSelAll()) 1 else 0,appEName.toString()).observe(this@VnDescActivity,VnDescPayHandler(payWay,this@VnDescActivity,dialog))
                        }
                    }
                }
            })
            .setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .show()
    }

    /**
     * Once an unselected item is seen, selAll stays false. When all items are selected, the count
     * is set to 4 rather than to the list size; an empty list also counts as all selected.
     */
    internal fun calIfSelAll():Boolean{
        var selAll = true
        for(item in applistMos){
            if(!item.isSelect || !selAll){
                selAll = false
            }
        }
        if(selAll){
            selClassNum = 4
        }else{
            calSelClassNum()
        }
        return selAll
    }

    /**
     * Counts the selected items, for example 2 of 3 selected gives selClassNum 2.
     */
    internal fun calSelClassNum(){
        selClassNum = 0
        for(classItem in applistMos){
            if(classItem.isSelect){
                selClassNum++
            }
        }
    }

    /**
     * Updates the price labels for the current selection and, through calIfSelAll, refreshes
     * selClassNum as well.
     */
    internal fun setSelPrice(costPrice:TextView,price:TextView,vnMo: VnMo){
        if(calIfSelAll()){
            costPrice.text = "原价￥ ${vnMo.orgAllPrice}"
            price.text = "￥${vnMo.allPrice}"
        }else{
            // For example, with price 30, orgPrice 40 and 2 items selected, this shows "原价￥ 80"
            // and "￥60"; when orgPrice equals price, the original price label is empty.
            costPrice.text = if(vnMo.orgPrice == vnMo.price) "" else "原价￥ ${vnMo.orgPrice*selClassNum}"
            price.text = "￥${vnMo.price*selClassNum}"
        }
    }

    /**
     * orderInfo is turned into text with toString before PayHelper receives it.
     */
    internal fun aliPayFun(orderInfo:Any){
        //支付宝支付
        PayHelper.pay(this,orderInfo.toString()){ result ->
            if(result.resultStatus == "9000"){//支付成功
                //更新ui需要在主线程中进行，否则报错
                val handle = Handler(Looper.getMainLooper())
                // Only the success path switches to the main thread before it touches the UI.
                handle.post { payResult() }
            }else if(result.resultStatus == "6001"){//用户取消支付
                ToastUtils.center("您已取消支付")
            }else{//支付失败
                ToastUtils.center("支付失败，请稍后重试")
            }
        }
    }

    /**
     * Copies the server's prepay fields into the keys that WxPayHelper reads.
     */
    internal fun wxPayFun(wxUrl:Wxpay){
        //微信支付
        val payMap = hashMapOf<String,String>()
        payMap["appId"] = wxUrl.appid
        payMap["partnerId"] = wxUrl.partnerid
        payMap["prepayId"] = wxUrl.prepayid
        payMap["packageValue"] = wxUrl.`package`
        payMap["nonceStr"] = wxUrl.noncestr
        payMap["timeStamp"] = wxUrl.timestamp
        payMap["sign"] = wxUrl.sign
        payMap["signType"] = "MD5"
        WxPayHelper.wxPay(this,payMap){code->
            when (code) {
                // Only code 0 leads to payResult; any other code is ignored here.
                0 -> payResult()
            }
        }
    }

    /**
     * Queries the order with the trade number and sign held by the view model, then refreshes the
     * pay list and shows the success dialog.
     */
    private fun payResult() {
        viewModel.payQuery(viewModel.getOutTradeNo(), viewModel.getSign()).observe(this){
            // The fourth component of the query result is passed to the success dialog.
            val (_, _, _, body) = it
            viewModel.getPayList().observe(this,VnDescPayListHandler(this))
            // The dialog is built first so the binder can hold it and close it later.
            val dialog = CustomDialog.build()
            dialog
                .setCustomView(VnDescPaySuccessBinder(body,this,dialog, R.layout.pay_success_dialog))
                .setMaskColor(Color.parseColor("#99000000"))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .show()
        }
    }

    /**
     * Loads an empty page, clears history and detaches the WebView from its parent before destroy.
     * The cast throws if the view has no parent.
     */
    override fun onDestroy() {
        mBinding.webView.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            JSHookAop.loadDataWithBaseURL(this,null, "", "text/html", "utf-8", null)
            clearHistory()
            (parent as ViewGroup).removeView(mBinding.webView)
            destroy()
        }
        super.onDestroy()
    }

    /**
     * After a union pay success, saves the new pay list to the user and posts a sticky
     * "has_pay_active" flag for other screens. An empty list changes nothing.
     */
    private fun ysfPayResult(){
        //更新用户权限
        viewModel.getPayList().observe(this){
            if(it.isNotEmpty()){
                ToastUtils.center("支付成功！")
                userInfo.payList = it
                UserManager.getInstance().updateUserInfo(userInfo)
                HiDataBus.with("has_pay_active").postStickyData(true)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an intent are ignored.
        if(data==null) return
        val payResult = data.extras?.getString("pay_result")
        Log.e("test", "支付结果返回：$payResult")
        // Each known result returns early, so only other values reach the final log.
        when (payResult) {
            "success" -> {
                ysfPayResult()
                return
            }
            "cancel" -> {
                ToastUtils.center("取消支付")
                return
            }
            "fail" -> {
                ToastUtils.center("支付失败！")
                return
            }
        }
        Log.e("test", "$payResult")
    }
}
