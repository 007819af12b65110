/*
 * Shows the page at url in a WebView and lets the user buy access for one or more subjects.
 * onCreate injects the route extras, configures the WebView and loads url, then observes price and
 * VIP status from WebModel. The buy button opens a subject-selection dialog and then a
 * confirmation dialog, which starts a UnionPay, WeChat or Alipay payment. Both dialogs and the
 * price methods share the subject selection: the select flags in applistMos and the derived
 * selClassNum. Each payment path that reports success ends in payResult, which queries the order,
 * refreshes the stored purchase list and shows a success dialog.
 */
package com.fenvatec.biz_base.other;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.unionpay.UPPayAssistEx;
import com.fenvatec.biz_base.R;
import com.fenvatec.biz_base.api.AiVnInfo;
import com.fenvatec.biz_base.api.BuyClassAdapter;
import com.fenvatec.biz_base.api.PayUtil;
import com.fenvatec.biz_base.api.WebModel;
import com.fenvatec.biz_base.api.ali.PayHelper;
import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.databinding.ActivityWebAiBinding;
import com.fenvatec.biz_base.entity.ApplistMo;
import com.fenvatec.biz_base.entity.ClassNameMo;
import com.fenvatec.biz_base.entity.PayMo;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.entity.Wxpay;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.biz_base.views.HintDialogView;
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper;
import com.fenvatec.lib_common.util.ActivityStackManager;
import com.fenvatec.lib_common.util.HiDataBus;
import com.fenvatec.lib_common.util.SpanTool;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/base/web/ai")
public class AiWebActivity extends HiBaseActivity<ActivityWebAiBinding> {

    /**
     * HiRoute.inject in onCreate sets these from the launching Intent, and the generated injector
     * assigns them directly, so they keep package access; initView loads url.
     */
    String title;
    String url;
    int type;
    private WebView webView;
    private WebSettings webSettings;
    private WebModel webModel;
    private StringBuilder parmStr = new StringBuilder();
    /**
     * Read once from UserManager when the activity is constructed; after a payment, payResult
     * writes the new purchase list into this same object and saves it back.
     */
    private UserLoginMo userInfo = UserManager.getInstance().getUserInfo();
    /**
     * Class list from UserManager; initView takes the first entry whose select flag is set as
     * nameMo.
     */
    private List<ClassNameMo> nameMos = UserManager.getInstance().getClassName();
    private ClassNameMo nameMo;
    /**
     * Working copy of nameMo's app list whose select flags record the subjects picked in the buy
     * dialog; the dialogs, price methods and counters all read and change it.
     */
    private List<ApplistMo> applistMos = new ArrayList<>();
    /**
     * Count of selected entries in applistMos, recomputed by calSelClassNum and calIfSelAll; the
     * buy dialog will not go on while it is 0, and the confirm dialog multiplies unit prices by
     * it.
     */
    private int selClassNum = 0;
    /**
     * Set by the VIP observer in initData; while false, the buy button opens the purchase flow.
     */
    private boolean isVip = false;

    @Override
    public ActivityWebAiBinding initViewBinding(LayoutInflater inflater) {
        return ActivityWebAiBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: inject fills url before initView loads it, and initView creates
        // webModel before initData observes its data.
        HiRoute.inject(this);
        initView();
        initData();
        clickListener();
    }

    private void clickListener() {
        // Only non-VIP users get the purchase flow; the click is reported to analytics either way.
        mBinding.btnBuy.setOnClickListener(v -> {
            if (!isVip) {
                buyHint();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    private void initData() {
        // Builds the price label from the first version in the list; an empty list leaves the
        // button text as it was.
        webModel.getVnInfo(userInfo.getAppEName()).observe(this, aiVnInfo -> {
            if (aiVnInfo.getVnList().size() > 0) {
                AiVnInfo.VnList vnMo = aiVnInfo.getVnList().get(0);
                SpannableStringBuilder builder =
                        SpanTool
                                .getBuilder("限时售价：¥")
                                .append(vnMo.getPrice() + "")
                                .setSize(17)
                                .append("起")
                                .setSize(12)
                                .create();
                mBinding.btnXssj.setText(builder);
            }
        });

        // Stores the VIP flag for the buy button's click handler and switches its label between
        // the bought and buy-now texts.
        webModel.getAiVip(userInfo.getAppEName()).observe(this, aiVipInfo -> {
            isVip = aiVipInfo.isVip();
            if (aiVipInfo.isVip()) {
                mBinding.btnBuy.setText("已购买");
            } else {
                mBinding.btnBuy.setText("立即购买");
            }
        });
    }

    private void initView() {
        webView = mBinding.webView;
        // Remote debugging of WebView contents is turned on for every build on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.requestFocus();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webSettings = webView.getSettings();
        // 设置字体默认缩放大小
        webSettings.setTextZoom(100);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setUseWideViewPort(true); // 将图片调整到适应webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setDomStorageEnabled(true);

        // On API 21 and above mixed HTTP and HTTPS content is allowed and the view uses a hardware
        // layer; older versions fall back to a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request == null) return false;
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            // 改方法是WebViewClient通过判断url来切换WebView显示，在不加载WebView的情况下，进行页面的切换。
            // 如果返回true，主程序执行。如果返回false，WebView执行。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each navigated URL in this same WebView and returns true so the platform
                // does not handle the navigation itself; JSHookAop.loadUrl is called next to every
                // loadUrl in this class.
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webModel = new WebModel();
        // Takes the first class whose select flag is set; any later selected entries are ignored.
        for (int i = 0; i < nameMos.size(); i++) {
            ClassNameMo classNameMo = nameMos.get(i);
            if (classNameMo.isSelect()) {
                this.nameMo = classNameMo;
                break;
            }
        }

        // Clearing before addAll makes applistMos an exact copy of the selected class's app list
        // each time initView runs.
        applistMos.clear();
        applistMos.addAll(nameMo.getApplist());

        mBinding.tbBar.setVisibility(View.VISIBLE);
        mBinding.tbBar.setTitle("AI核心押题");
        mBinding.llBtn.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView, url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading blank content and clearing history replace the page before the WebView is
            // detached from its parent and destroyed; nulling the field lets the null check skip
            // this on any later call.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(webView, null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        HiDataBus.INSTANCE.with("has_active").postStickyData(true);
    }

    private void buyHint() {
        // Confirming the visitor hint closes every activity in the stack and opens the login
        // route. Other users fetch version info again and open the buy dialog for the first
        // version; an empty list opens nothing.
        if (userInfo.isVisitor()) {
            HintDialogView.titleHint("提示", "该功能需要登录后才能使用", v -> {
                ActivityStackManager.getInstance().finishAllActivities();
                HiRoute.startActivity(null, "/account/login");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            webModel.getVnInfo(userInfo.getAppEName()).observe(this, aiVnInfo -> {
                if (aiVnInfo.getVnList().size() > 0) {
                    showDialog(aiVnInfo.getVnList().get(0));
                }
            });
        }
    }

    /***
     * 购买弹窗
     */
    public void showDialog(AiVnInfo.VnList vnMo) {
        // Builds a bottom-aligned dialog whose onBind wires the subject list, the select-all box,
        // the prices and the buttons, all of which read and change applistMos and selClassNum.
        CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.buy_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        //控件初始化 绑定
                        RecyclerView classList = v.findViewById(R.id.class_list);
                        CheckBox cbSelAll = v.findViewById(R.id.cb_all_sel);
                        TextView tvCostPrice = v.findViewById(R.id.tv_cost_price);
                        TextView tvPrice = v.findViewById(R.id.tv_price);
                        Button btnBuy = v.findViewById(R.id.btn_buy);
                        ImageView ivClose = v.findViewById(R.id.iv_close);

                        //中划线添加
                        tvCostPrice.getPaint().setAntiAlias(true);
                        // setFlags replaces the paint's flags, so STRIKE_THRU_TEXT_FLAG is
                        // combined with ANTI_ALIAS_FLAG to strike through the original price
                        // without losing anti-aliasing.
                        tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        List<PayMo> payMoList = userInfo.getPayList();
                        // When purchase records exist, the current app's entry is preselected by
                        // whether vnMo was bought for it, and the select-all box is enabled by the
                        // class purchase check; with no records the box is simply enabled.
                        if (payMoList.size() != 0) {
                            cbSelAll.setEnabled(true);
                            //按购买记录设置当前应用课程的选中状态
                            for (int i = 0; i < applistMos.size(); i++) {
                                ApplistMo applistMo = applistMos.get(i);
                                if (TextUtils.equals(applistMo.getAppEName(), userInfo.getAppEName())) {
                                    for (int j = 0; j < payMoList.size(); j++) {
                                        PayMo payMo = payMoList.get(j);
                                        // Every matching record sets the flag again, so the last
                                        // record for this app decides it; the outer loop stops
                                        // after the first entry of the current app.
                                        if (TextUtils.equals(userInfo.getAppEName(), payMo.getAppEName())) {
                                            applistMo.setSelect(PayUtil.INSTANCE.checkVnListIsBuy(payMo, vnMo));
                                        }
                                    }
                                    break;
                                }
                            }

                            // Each pairing of an app entry with a record of the same app name
                            // overwrites the box's enabled state, so the last matching pair in
                            // list order decides it.
                            for (int i = 0; i < applistMos.size(); i++) {
                                ApplistMo applistMo = applistMos.get(i);
                                for (int j = 0; j < payMoList.size(); j++) {
                                    PayMo payMo = payMoList.get(j);
                                    if (TextUtils.equals(payMo.getAppEName(), applistMo.getAppEName())) {
                                        cbSelAll.setEnabled(PayUtil.INSTANCE.checkVnClassIsBuy(payMo, vnMo));
                                    }
                                }
                            }
                        } else {
                            cbSelAll.setEnabled(true);
                        }

                        //列表绑定
                        classList.setLayoutManager(new LinearLayoutManager(AiWebActivity.this));
                        classList.setAdapter(new BuyClassAdapter(AiWebActivity.this, applistMos, vnMo, payMoList));

                        // Prices and the select-all box start from the selections made above;
                        // calIfSelAll also refreshes selClassNum as a side effect.
                        setSelPrice(tvCostPrice, tvPrice, vnMo);
                        cbSelAll.setChecked(calIfSelAll());

                        ((BuyClassAdapter) classList.getAdapter()).setListener(new PositionListener() {
                            @Override
                            public void clickListener(int position) {
                                // Toggles the tapped subject, recounts, syncs the select-all box,
                                // redraws the list and reprices.
                                ApplistMo applistMo = applistMos.get(position);
                                applistMos.get(position).setSelect(!applistMo.isSelect());

                                calSelClassNum();
                                cbSelAll.setChecked(calIfSelAll());
                                classList.getAdapter().notifyDataSetChanged();
                                setSelPrice(tvCostPrice, tvPrice, vnMo);
                            }
                        });

                        //全选设置
                        cbSelAll.setOnClickListener(view -> {
                            // Checking selects every subject; unchecking clears all but the
                            // current app's own entry. For example, with A (current), B and C all
                            // selected, unchecking clears B and C, leaves A selected, and
                            // selClassNum becomes 1.
                            if (cbSelAll.isChecked()) {
                                for (int i = 0; i < applistMos.size(); i++) {
                                    ApplistMo applistMo = applistMos.get(i);
                                    if (!applistMo.isSelect()) {
                                        applistMo.setSelect(true);
                                    }
                                }
                            } else {
                                for (int i = 0; i < applistMos.size(); i++) {
                                    ApplistMo applistMo = applistMos.get(i);
                                    if (!TextUtils.equals(applistMo.getAppEName(), userInfo.getAppEName()))
                                        applistMo.setSelect(false);
                                }
                            }

                            calSelClassNum();

                            setSelPrice(tvCostPrice, tvPrice, vnMo);
                            classList.getAdapter().notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

                        //确定按钮
                        btnBuy.setOnClickListener(view -> {
                            // The dialog closes on both paths, so a user who selected nothing must
                            // reopen it from the buy button.
                            if (selClassNum == 0) {
                                ToastUtils.center("请选择要购买的科目");
                            } else {
                                showPayDialog(vnMo);
                            }
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                }).setMaskColor(Color.parseColor("#99000000"))
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .show();
    }

    /***
     * 设置价格
     */
    private void setSelPrice(TextView tvCostPrice, TextView tvPrice, AiVnInfo.VnList vnMo) {
        // With every subject selected the whole-set prices are shown; otherwise unit prices are
        // multiplied by selClassNum. For example, orgPrice 50, price 30 and 2 subjects show an
        // original price of 100 and a price of 60, and equal orgPrice and price blank the
        // struck-through text.
        if (calIfSelAll()) {
            tvCostPrice.setText("原价￥ " + ((vnMo.getOrgAllPrice())));
            tvPrice.setText("￥" + ((vnMo.getAllPrice())));
        } else {
            if (vnMo.getOrgPrice() == vnMo.getPrice()) {
                tvCostPrice.setText("");
            } else {
                tvCostPrice.setText("原价￥ " + ((vnMo.getOrgPrice() * selClassNum)));
            }
            tvPrice.setText("￥" + (vnMo.getPrice() * selClassNum));
        }
    }

    /***
     * 遍历购买列表，判断是否全选
     */
    private boolean calIfSelAll() {
        // isAll stays true only while every entry is selected, so an empty list returns true. When
        // all are selected, selClassNum is set to the constant 4; otherwise it is recounted.
        // Callers read selClassNum after this call, so they depend on this side effect.
        boolean isAll = true;
        for (int i = 0; i < applistMos.size(); i++) {
            if (applistMos.get(i).isSelect() && isAll) {
                isAll = true;
            } else {
                isAll = false;
            }
        }

        if (isAll) {
            selClassNum = 4;
        } else {
            calSelClassNum();
        }

        return isAll;
    }

    private void calSelClassNum() {
        // Counts the entries whose select flag is set; an empty list gives 0.
        selClassNum = 0;
        for (int i = 0; i < applistMos.size(); i++) {
            if (applistMos.get(i).isSelect()) {
                selClassNum++;
            }
        }
    }

    /***
     * 购买对话框
     */
    private void showPayDialog(AiVnInfo.VnList vnMo) {
        // Summarizes the chosen version and subjects in a bottom dialog and starts payment with
        // the chosen method; names and the order list come from the current applistMos selection.
        CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.confirm_pay_info_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        //控件绑定初始化
                        TextView tvVnName = v.findViewById(R.id.vn_name);
                        TextView tvSelClass = v.findViewById(R.id.sel_class_name);
                        TextView tvEndTime = v.findViewById(R.id.end_time);
                        TextView tvCostPrice = v.findViewById(R.id.tv_cost_price);
                        TextView tvPrice = v.findViewById(R.id.tv_price);
                        RadioGroup rgpPayWay = v.findViewById(R.id.pay_way);
                        ImageView ivClose = v.findViewById(R.id.iv_close);
                        Button btnConfirmPay = v.findViewById(R.id.btn_pay);

                        tvVnName.setText(vnMo.getVnName());
                        tvEndTime.setText(vnMo.getEndTime() + "到期");

                        // orderAppName becomes a JSON-style array of the selected app names, such
                        // as ["A","C"], which is sent with the WeChat and Alipay order request.
                        StringBuilder orderAppName = new StringBuilder();
                        orderAppName.append("[\"");
                        if (calIfSelAll()) {
                            tvCostPrice.setText("￥" + vnMo.getOrgAllPrice());
                            tvPrice.setText("￥" + vnMo.getAllPrice());
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < applistMos.size(); i++) {
                                ApplistMo applistMo = applistMos.get(i);
                                // indexOf returns the entry's first position, and the closing
                                // bracket is written after the item whose position equals the last
                                // index.
                                if (applistMos.indexOf(applistMo) != (applistMos.size() - 1)) {
                                    stringBuilder.append(applistMo.getCName());
                                    stringBuilder.append("\n");
                                    orderAppName.append(applistMo.getAppEName());
                                    orderAppName.append("\",\"");
                                } else {
                                    stringBuilder.append(applistMo.getCName());
                                    orderAppName.append(applistMo.getAppEName());
                                    orderAppName.append("\"]");
                                }
                            }
                            tvSelClass.setText(stringBuilder);
                        } else {
                            tvCostPrice.setText("￥" + (vnMo.getOrgPrice() * selClassNum));
                            tvPrice.setText("￥" + (vnMo.getPrice() * selClassNum));

                            StringBuilder stringBuilder = new StringBuilder();
                            // j counts the selected entries seen so far, and the one that reaches
                            // selClassNum closes the array. With A and C selected and selClassNum
                            // 2, A appends A"," and j becomes 2, then C closes it as ["A","C"], so
                            // this depends on selClassNum matching the selected count.
                            int j = 1;
                            for (int i = 0; i < applistMos.size(); i++) {
                                ApplistMo applistMo = applistMos.get(i);
                                if (applistMo.isSelect()) {
                                    if (j == selClassNum) {
                                        stringBuilder.append(applistMo.getCName());
                                        orderAppName.append(applistMo.getAppEName());
                                        orderAppName.append("\"]");
                                    } else {
                                        stringBuilder.append(applistMo.getCName());
                                        stringBuilder.append("\n");
                                        orderAppName.append(applistMo.getAppEName());
                                        orderAppName.append("\",\"");
                                        j++;
                                    }
                                }
                            }
                            tvSelClass.setText(stringBuilder);
                        }

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

                        btnConfirmPay.setOnClickListener(view -> {
                            // The wait dialog is dismissed in each request's observer. The
                            // UnionPay branch starts the UnionPay plugin with the returned trade
                            // number, and its result comes back through onActivityResult.
                            WaitDialog.show("");
                            if (rgpPayWay.getCheckedRadioButtonId() == R.id.ysf_pay) {
                                // Both requests pass 1 when every subject is selected and 0
                                // otherwise; the other branch sends "wx" for the WeChat button and
                                // "zfb" for any other choice, then hands the response to the
                                // matching helper.
                                webModel.unionPay(userInfo.getAppEName(), vnMo.getVn(), calIfSelAll() ? 1 : 0).observe(AiWebActivity.this, unionData -> {
                                    UPPayAssistEx.startPay(AiWebActivity.this, null, null, unionData.getOut_trade_no(), "00");
                                    dialog.dismiss();
                                    WaitDialog.dismiss();
                                });
                            } else {
                                webModel.pay(rgpPayWay.getCheckedRadioButtonId() == R.id.we_chat_pay ? "wx" : "zfb", vnMo.getVn(), calIfSelAll() ? 1 : 0, orderAppName.toString()).observe(AiWebActivity.this, payData -> {
                                    WaitDialog.dismiss();
                                    if (rgpPayWay.getCheckedRadioButtonId() == R.id.we_chat_pay) {
                                        wxPayFun(payData.getWxpay());
                                    } else {
                                        aliPayFun(payData.getAlipay());
                                    }

                                    dialog.dismiss();
                                });
                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                }).setMaskColor(Color.parseColor("#99000000"))
                .setAlign(CustomDialog.ALIGN.BOTTOM)
                .show();
    }

    // 微信支付
    private void wxPayFun(Wxpay wxpay) {
        // Copies the server's prepay fields under the key names passed to WxPayHelper, with
        // signType fixed to MD5; only result code 0 goes on to payResult, and other codes end here
        // without a message.
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("appId", wxpay.getAppid());
        parMap.put("partnerId", wxpay.getPartnerid());
        parMap.put("prepayId", wxpay.getPrepayid());
        parMap.put("packageValue", wxpay.getPackage());
        parMap.put("nonceStr", wxpay.getNoncestr());
        parMap.put("timeStamp", wxpay.getTimestamp());
        parMap.put("sign", wxpay.getSign());
        parMap.put("signType", "MD5");
        WxPayHelper.INSTANCE.wxPay(this, parMap, code -> {
            if (code == 0) {
                payResult();
            }
        });
    }

    // 支付宝支付
    private void aliPayFun(Object order) {
        // Status 9000 leads to payResult, posted to the main looper so its observers and dialogs
        // run on the UI thread whatever thread the callback uses; 6001 shows a cancel message and
        // any other status a failure message.
        PayHelper.INSTANCE.pay(this, order.toString(), payResult -> {
            if ("9000".equals(payResult.getResultStatus())) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        payResult();
                    }
                });
            } else if ("6001".equals(payResult.getResultStatus())) {
                ToastUtils.center("您已取消支付");
            } else {
                ToastUtils.center("支付失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent carries no result, so nothing is shown; pay_result values other than
        // success, fail and cancel are ignored.
        if (data == null) {
            return;
        }
        // 银联支付控件返回: success、fail、cancel
        String str = data.getExtras().getString("pay_result");
        if ("success".equals(str)) {
            payResult();
        } else if ("fail".equals(str)) {
            ToastUtils.center("支付失败！");
        } else if ("cancel".equals(str)) {
            ToastUtils.center("取消支付");
        }
    }

    /**
     * 支付成功
     */
    private void payResult() {
        // Checks the order using the trade number and sign held by webModel, then refreshes the
        // purchase list and shows the success dialog.
        webModel.payQuery(webModel.getOutTradeNo(), webModel.getSign()).observe(this, order -> {

            webModel.getPayList().observe(this, payMoList -> {
                if (!payMoList.isEmpty()) {
                    // Only a non-empty list is saved through UserManager, after which initData
                    // runs again so the price and VIP label reflect the purchase; an empty list
                    // leaves both unchanged.
                    userInfo.setPayList(payMoList);
                    UserManager.getInstance().updateUserInfo(userInfo);
                    initData();
                }
            });

            CustomDialog.build()
                    .setCustomView(new OnBindView<CustomDialog>(R.layout.pay_success_dialog) {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                            //初始化控件绑定
                            //初始化二维码
                            ImageView ivQRCode = v.findViewById(R.id.iv_QR_code);
                            ImageView ivClose = v.findViewById(R.id.iv_close);

                            // orderData is parsed into a map; vn must arrive as a JSON string for
                            // the comparisons below to match, since Gson reads JSON numbers as
                            // Double.
                            Map<String, Object> map = new Gson().fromJson(order.getOrderData(), new TypeToken<Map<String, Object>>() {
                            }.getType());
                            // Versions 1 and 2 show the same base-class image for every app; other
                            // versions show an improve-class image chosen by whether the app name
                            // contains ZY_ZY.
                            if (userInfo.getAppEName().contains("ZY_ZY")) {
                                if ("1".equals(map.get("vn")) || "2".equals(map.get("vn"))) {
                                    ivQRCode.setImageResource(R.mipmap.ic_zy_base_class);
                                } else {
                                    ivQRCode.setImageResource(R.mipmap.ic_zy_improve_class);
                                }
                            } else {
                                if ("1".equals(map.get("vn")) || "2".equals(map.get("vn"))) {
                                    ivQRCode.setImageResource(R.mipmap.ic_zy_base_class);
                                } else {
                                    ivQRCode.setImageResource(R.mipmap.ic_xy_improve_class);
                                }
                            }

                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closing the success dialog reloads the price and VIP data
                                    // before dismissing it.
                                    initData();
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }).setMaskColor(Color.parseColor("#99000000"))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .show();
        });
    }
}
