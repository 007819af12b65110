/*
 * Shows the user's current class and the tiers they can buy. The user picks subjects for a tier in
 * a bottom sheet and pays through UnionPay, WeChat or Alipay. onCreate sets up the view model, the
 * price list adapter, the tier-info observer and the click listeners, in that order. Subject
 * selection lives only in the isSelect flags of the applistMos entries, and calIfSelAll or
 * calSelClassNum recounts selClassNum from those flags before any price or order payload is built.
 * After a confirmed payment, the purchase list is fetched again, stored on the cached login model,
 * and tier info is observed again.
 */
package com.fenvatec.biz_pay;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.unionpay.UPPayAssistEx;
import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.entity.ApplistMo;
import com.fenvatec.biz_base.entity.ClassNameMo;
import com.fenvatec.biz_base.entity.PayMo;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.enums.CourseEnum;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.biz_base.views.HintDialogView;
import com.fenvatec.biz_pay.adapters.BuyClassAdapter;
import com.fenvatec.biz_pay.adapters.PriceListAdapter;
import com.fenvatec.biz_pay.api.PayViewModel;
import com.fenvatec.biz_pay.api.VnMo;
import com.fenvatec.biz_pay.api.Wxpay;
import com.fenvatec.biz_pay.databinding.PayActivityBinding;
import com.fenvatec.lib_ability.pay.ali.PayHelper;
import com.fenvatec.lib_ability.pay.wechat.WxPayHelper;
import com.fenvatec.lib_ability.service.QiYuHelper;
import com.fenvatec.lib_common.util.ActivityStackManager;
import com.fenvatec.lib_common.util.HiDataBus;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付页
 */
@Deprecated
@Route(path = "/pay/pay")
public class PayActivity extends HiBaseActivity<PayActivityBinding> {
    //被选择的班次数量
    private int selClassNum = 0;
    //用户信息
    private final UserLoginMo loginMo = UserManager.getInstance().getUserInfo();
    //该用户所有的班名
    private final List<ClassNameMo> nameMos = UserManager.getInstance().getClassName();
    /**
     * Subject entries of the chosen class. Their isSelect flags are the selection state that every
     * price and order calculation reads, and the flags stay set between openings of the purchase
     * sheet because this same list is reused.
     */
    private List<ApplistMo> applistMos;
    /**
     * Set in initView. When several classes are flagged as selected, the last one wins, because
     * the loop never stops early.
     */
    private ClassNameMo nameMo;
    //报名列表
    private final List<VnMo> vnList = new ArrayList<>();
    /**
     * Purchased tiers from the latest tier info. The price list adapter shares this list, and
     * openedClass scans it.
     */
    private final List<PayMo> payList = new ArrayList<>();
    /**
     * Must exist before clickListener runs, because that method registers its item listener on
     * this adapter.
     */
    private PriceListAdapter adapter;
    //vm
    private PayViewModel viewModel;

    /**
     * Expiry text from the latest tier info, shown as "<testTime>到期" in the confirmation dialog.
     * It is null until the first emission.
     */
    private String testTime;

    @Override
    public PayActivityBinding initViewBinding(LayoutInflater inflater) {
        return PayActivityBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PayViewModel.class);
        // Order matters: initView builds the adapter that initData's observer notifies and that
        // clickListener attaches to.
        initView();
        initData();
        clickListener();
    }

    private void initView() {
        //用户姓名
        mBinding.account.setRightText(loginMo.getUserName());
        //班名
        for (ClassNameMo nameMo1 : nameMos) {
            if (nameMo1.isSelect()) {
                nameMo = nameMo1;
            }
        }
        applistMos = nameMo.getApplist();
        for (ApplistMo applistMo : applistMos) {
            // The class row shows the subject whose English app name matches the logged-in app, as
            // "<CName> (<ksbClassName>)". If none match, the row keeps its layout text.
            if (TextUtils.equals(applistMo.getAppEName(), loginMo.getAppEName())) {
                mBinding.className.setRightText(applistMo.getCName() + " (" + nameMo.getKsbClassName() + ")");
            }
        }
        //开通班次
        mBinding.priceList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list instances that initData clears and refills, so
        // notifyDataSetChanged is enough to redraw it.
        adapter = new PriceListAdapter(this, vnList, payList);
        mBinding.priceList.setAdapter(adapter);
    }

    private void initData() {
        // Each emission replaces both lists rather than merging into them, then recomputes the
        // purchased-tier label before the rows refresh.
        viewModel.getVnInfo().observe(this, vnInfoMo -> {
            vnList.clear();
            payList.clear();
            //有效期
            testTime = vnInfoMo.getTestTime();
            vnList.addAll(vnInfoMo.getVnList());
            payList.addAll(vnInfoMo.getPayList());

            //循环已购买班次找到最大的班次
            openedClass(payList);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * 分析已购买班次
     *
     * @param payList
     */
    private void openedClass(List<PayMo> payList) {
        // Keeps the purchase with the highest vn for the logged-in app; when two have equal vn,
        // the first one found stays. For example, purchases with vn 1, 3 and 2 give 3.
        PayMo payMo = null;
        for (PayMo payMo1 : payList) {
            if (TextUtils.equals(payMo1.getAppEName(), loginMo.getAppEName())) {
                if (payMo == null) {
                    payMo = payMo1;
                } else if (payMo.getVn() < payMo1.getVn()) {
                    payMo = payMo1;
                }
            }
        }
        // A null here means no purchase matches the logged-in app, so a fixed placeholder is shown
        // instead of a tier name.
        if (payMo != null) {
            mBinding.buyClass.setRightText(payMo.getVnName());
        } else {
            mBinding.buyClass.setRightText("暂无开通班次");
        }
    }


    private void clickListener() {
        adapter.setListener((view, position) -> {
            // Visitors get a login prompt instead of the purchase sheet. Confirming it clears the
            // whole activity stack before routing to login, so no pay page is left behind it.
            if (loginMo.isVisitor()) {
                HintDialogView.titleHint("提示", "该功能需要登录后才能使用", view1 -> {
                    ActivityStackManager.getInstance().finishAllActivities();
                    HiRoute.startActivity(null, "/account/login");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
            } else {
                // position indexes vnList, the list the price adapter displays.
                VnMo vnMo = vnList.get(position);
                CustomDialog.build().setCustomView(new OnBindView<CustomDialog>(R.layout.buy_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        RecyclerView classList = v.findViewById(R.id.class_list);
                        CheckBox cbAllSel = v.findViewById(R.id.cb_all_sel);
                        TextView tvCostPrice = v.findViewById(R.id.tv_cost_price);
                        TextView tvPrice = v.findViewById(R.id.tv_price);
                        Button btnBuy = v.findViewById(R.id.btn_buy);

                        //设置删除线
                        tvCostPrice.getPaint().setAntiAlias(true);
                        // Setting the flags to ANTI_ALIAS_FLAG plus STRIKE_THRU_TEXT_FLAG replaces
                        // the paint's existing flags, so the list price is drawn struck through.
                        tvCostPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        //已购买班次处于禁用状态，当选择科目时判断科目的报名状态
                        if (!loginMo.getPayList().isEmpty()) {
                            cbAllSel.setEnabled(true);
                            List<PayMo> payList = loginMo.getPayList();
                            // With purchases present, the row for the user's own app is deselected
                            // when the chosen tier equals the purchased one, and selected only
                            // when the chosen tier is higher. For example, with purchased vn 2,
                            // choosing vn 3 selects it, while vn 2 or vn 1 leaves it unselected.
                            for (ApplistMo applistMo : applistMos) {
                                if (TextUtils.equals(applistMo.getAppEName(), loginMo.getAppEName())) {
                                    for (PayMo payMo : payList) {
                                        if (TextUtils.equals(payMo.getAppEName(), loginMo.getAppEName())) {
                                            if (payMo.getVn() == vnMo.getVn()) {
                                                applistMo.setSelect(false);
                                            } else {
                                                applistMo.setSelect(payMo.getVn() < vnMo.getVn());
                                            }
                                            // Only the first purchase for the user's app is
                                            // compared, and the outer break stops after the first
                                            // matching subject row.
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            // The select-all box is enabled only when the purchased tier is below
                            // the chosen tier. Each matching purchase and subject pair overwrites
                            // the previous result, so the last match decides.
                            for (PayMo payMo : payList) {
                                for (ApplistMo applistMo : applistMos) {
                                    if (TextUtils.equals(payMo.getAppEName(), applistMo.getAppEName())) {
                                        if (payMo.getVn() == vnMo.getVn()) {
                                            cbAllSel.setEnabled(false);
                                        } else {
                                            cbAllSel.setEnabled(payMo.getVn() < vnMo.getVn());
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no purchases, every subject can be chosen and the select-all
                            // box is usable.
                            cbAllSel.setEnabled(true);
                        }

                        v.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                        });

                        classList.setLayoutManager(new LinearLayoutManager(PayActivity.this));
                        // BuyClassAdapter renders the same applistMos, so the flag changes below
                        // show up after notifyDataSetChanged.
                        BuyClassAdapter buyClassAdapter = new BuyClassAdapter(PayActivity.this, applistMos, vnMo);
                        classList.setAdapter(buyClassAdapter);

                        //刷新价格
                        setSelPrice(tvCostPrice, tvPrice, vnMo);
                        // setSelPrice has just run calIfSelAll, so selClassNum is already current.
                        // This call syncs the box with the preset selection.
                        cbAllSel.setChecked(calIfSelAll());
                        //选择科目
                        buyClassAdapter.setListener(position1 -> {
                            // A tap flips the entry's flag, recounts, and syncs the select-all
                            // box, then redraws the rows and reprices.
                            ApplistMo mo = applistMos.get(position1);
                            applistMos.get(position1).setSelect(!mo.isSelect());
                            calSelClassNum();
                            cbAllSel.setChecked(calIfSelAll());
                            buyClassAdapter.notifyDataSetChanged();
                            //刷新价格
                            setSelPrice(tvCostPrice, tvPrice, vnMo);
                        });
                        //全选
                        cbAllSel.setOnClickListener(v12 -> {
                            //全不选
                            if (!cbAllSel.isChecked()) {
                                // Unchecking clears every entry except the row for the user's own
                                // app, which is left as it was.
                                for (int i = 0; i < applistMos.size(); i++) {
                                    //不是本班的设置不选中
                                    if (!TextUtils.equals(applistMos.get(i).getAppEName(), loginMo.getAppEName())) {
                                        applistMos.get(i).setSelect(false);
                                        calSelClassNum();
                                    }
                                }
                            } else {
                                // Checking selects every entry that is not yet selected,
                                // recounting after each one.
                                for (int i = 0; i < applistMos.size(); i++) {
                                    if (!applistMos.get(i).isSelect()) {
                                        applistMos.get(i).setSelect(true);
                                        calSelClassNum();
                                    }
                                }
                            }
                            //刷新价格
                            setSelPrice(tvCostPrice, tvPrice, vnMo);
                            buyClassAdapter.notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                        });
                        btnBuy.setOnClickListener(v13 -> {
                            // With zero subjects chosen, only a toast is shown. The sheet is
                            // dismissed in both branches, so the user must reopen it to retry.
                            if (selClassNum == 0) {
                                ToastUtils.center("请选择要购买的科目");
                            } else {
                                showPayDialog(vnMo);
                            }
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v13);
                        });
                    }
                }).setMaskColor(Color.parseColor("#99000000")).setAlign(CustomDialog.ALIGN.BOTTOM).show();

            }
        });
        //购课引导
        mBinding.buyGuide.setOnClickListener(v -> {
            // The static AppConfig field is set before routing, so the video screen can read which
            // content to play.
            AppConfig.videoType = CourseEnum.EXAMGUIDE;
            HiRoute.startActivity(PayActivity.this, "/video/video_play");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //七鱼客服
        mBinding.flQq.setOnClickListener(v ->{
            // Opens the customer-service chat, passing labels that identify this page as the
            // source.
            QiYuHelper.INSTANCE.qiYuKeFu(this, "安卓原生支付页面", "充值购买-在线咨询", 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    //最终提交的参数
    private void showPayDialog(VnMo vnMo) {
        CustomDialog.build().setCustomView(new OnBindView<CustomDialog>(R.layout.confirm_pay_info_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView vnName = v.findViewById(R.id.vn_name);
                TextView classNeme = v.findViewById(R.id.sel_class_name);
                TextView endTime = v.findViewById(R.id.end_time);
                TextView tvCostPrice = v.findViewById(R.id.tv_cost_price);
                TextView tvPrice = v.findViewById(R.id.tv_price);
                RadioGroup pay = v.findViewById(R.id.pay_way);

                vnName.setText(vnMo.getVnName());
                endTime.setText(testTime + "到期");
                // score builds a JSON-style array of English app names, for example ["A","B"],
                // which is sent with WeChat and Alipay orders.
                StringBuilder score = new StringBuilder("[\"");
                // calIfSelAll also refreshes selClassNum. The partial branch below depends on that
                // count to know which selected entry is the last one.
                if (calIfSelAll()) {
                    tvCostPrice.setText("￥" + vnMo.getOrgAllPrice());
                    tvPrice.setText("￥" + vnMo.getAllPrice());
                    StringBuilder className = new StringBuilder();
                    for (ApplistMo applistMo : applistMos) {
                        // Every entry is listed because all are selected; the entry at the last
                        // index closes the array.
                        if (applistMos.indexOf(applistMo) != applistMos.size() - 1) {
                            className.append(applistMo.getCName()).append("\n");
                            score.append(applistMo.getAppEName()).append("\",\"");
                        } else {
                            className.append(applistMo.getCName());
                            score.append(applistMo.getAppEName()).append("\"]");
                        }
                    }
                    classNeme.setText(className);
                } else {
                    // A partial selection is priced per subject: a price of 30 with 2 subjects
                    // shows ￥60.
                    tvCostPrice.setText("￥" + vnMo.getOrgPrice() * selClassNum);
                    tvPrice.setText("￥" + vnMo.getPrice() * selClassNum);
                    StringBuilder className = new StringBuilder();
                    // i counts the selected entries seen so far; when it equals selClassNum, the
                    // current entry is the last one and closes the array. With A and C selected
                    // and B not, A appends A"," and C appends C"], giving ["A","C"].
                    int i = 1;
                    for (ApplistMo applistMo : applistMos) {
                        if (applistMo.isSelect()) {
                            if (i != selClassNum) {
                                className.append(applistMo.getCName()).append("\n");
                                score.append(applistMo.getAppEName()).append("\",\"");
                                i++;
                            } else {
                                className.append(applistMo.getCName());
                                score.append(applistMo.getAppEName()).append("\"]");
                            }
                        }
                    }
                    classNeme.setText(className);
                }
                v.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                v.findViewById(R.id.btn_pay).setOnClickListener(v12 -> {
                    // isCtrl marks an all-subjects order: 1 when every entry is selected,
                    // otherwise 0.
                    int isCtrl = calIfSelAll() ? 1 : 0;
                    // The wait dialog is dismissed only inside the observers, so it stays up until
                    // the order responds.
                    WaitDialog.show("");
                    //统一下单
                    Log.e(TAG, score.toString());
                    // UnionPay orders send the app name, tier and isCtrl but not score. The
                    // payment result comes back through onActivityResult.
                    if (pay.getCheckedRadioButtonId() == R.id.ysf_pay) {
                        viewModel.unionPay(loginMo.getAppEName(), vnMo.getVn(), isCtrl).observe(PayActivity.this, orderInfoMo -> {
                            // Only the trade number from the order response and the mode string
                            // "00" are passed to the UnionPay SDK.
                            UPPayAssistEx.startPay(PayActivity.this, null, null, orderInfoMo.getOut_trade_no(), "00");
                            dialog.dismiss();
                            WaitDialog.dismiss();
                        });
                    } else {
                        // The checked radio button is read again when the response arrives to pick
                        // the SDK. Any choice other than WeChat is sent as "zfb" and handled by
                        // Alipay.
                        viewModel.pay(pay.getCheckedRadioButtonId() == R.id.we_chat_pay ? "wx" : "zfb", vnMo.getVn(), isCtrl, score.toString()).observe(PayActivity.this, vnInfoMo -> {
                            WaitDialog.dismiss();
                            if (pay.getCheckedRadioButtonId() == R.id.we_chat_pay) {
                                wxPayFun(vnInfoMo.getWxpay());
                            } else {
                                aliPayFun(vnInfoMo.getAlipay());
                            }
                            dialog.dismiss();
                        });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                });

            }
        }).setMaskColor(Color.parseColor("#99000000")).setAlign(CustomDialog.ALIGN.BOTTOM).show();
    }

    /**
     * 改变价格
     *
     * @param vnMo
     */
    private void setSelPrice(TextView tvCostPrice, TextView tvPrice, VnMo vnMo) {
        // When all subjects are selected, the struck-through figure is the per-subject price times
        // the count, and the shown price is the bundle price. For example, price 100, 3 subjects
        // and allPrice 250 give 原价￥300 and ￥250.
        if (calIfSelAll()) {
            tvCostPrice.setText("原价￥" + vnMo.getPrice() * selClassNum);
            tvPrice.setText("￥" + vnMo.getAllPrice());
        } else {
            // For a partial selection, the struck text is blanked when the list price and sale
            // price match; otherwise it shows the list price times the count.
            if (vnMo.getOrgPrice() == vnMo.getPrice()) {
                tvCostPrice.setText("");
            } else {
                tvCostPrice.setText("原价￥" + vnMo.getOrgPrice() * selClassNum);
            }
            tvPrice.setText("￥" + vnMo.getPrice() * selClassNum);
        }
    }

    /**
     * 判断是否为全选状态
     *
     * @return
     */
    private boolean calIfSelAll() {
        //是否是全选
        boolean isSelAll = true;
        // Both else branches leave the flag false, so the result is true only when every entry is
        // selected. An empty list also yields true.
        for (ApplistMo applistMo : applistMos) {
            if (!applistMo.isSelect()) {
                isSelAll = false;
            } else if (isSelAll) {
                continue;
            } else {
                isSelAll = false;
            }
        }
        if (isSelAll) {
            // Side effect: this method also rewrites selClassNum. When everything is selected it
            // stores the number of entries, and setSelPrice and the pay dialog read that
            // value afterwards.
            selClassNum = applistMos.size();
        } else {
            // Otherwise the count of selected entries is stored.
            calSelClassNum();
        }
        return isSelAll;
    }

    /**
     * 计算被选择的科目
     */
    private void calSelClassNum() {
        // Resets to zero first, so repeated calls recount rather than accumulate.
        selClassNum = 0;
        for (ApplistMo applistMo : applistMos) {
            if (applistMo.isSelect()) {
                selClassNum++;
            }
        }
    }

    /**
     * 阿里支付
     *
     * @param object
     */
    private void aliPayFun(Object object) {
        // The server's order string is cast and passed as-is to the Alipay helper, whose callback
        // receives the result status.
        PayHelper.INSTANCE.pay(this, (String) object, result -> {
            // "9000" is the only status treated as success, and payResult is posted to the main
            // looper. The other branches show their toast (ToastUtils posts it to the main thread).
            String resultStatus = result.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    payResult();
                });
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.center("您已取消支付");
                } else {
                    ToastUtils.center("支付失败，请稍后重试");
                }
            }
        });
    }


    /**
     * 微信支付
     *
     * @param object
     */
    private void wxPayFun(Wxpay object) {
        // Raw map keyed with the WeChat request field names. signType is fixed to MD5 whatever the
        // server sent.
        HashMap map = new HashMap<>();
        map.put("appId", object.getAppid());
        map.put("partnerId", object.getPartnerid());
        map.put("prepayId", object.getPrepayid());
        map.put("packageValue", object.getPackage());
        map.put("nonceStr", object.getNoncestr());
        map.put("timeStamp", object.getTimestamp());
        map.put("sign", object.getSign());
        map.put("signType", "MD5");
        // Only errCode 0 continues to payResult. Any other code ends with no message to the user.
        WxPayHelper.INSTANCE.wxPay(this, map, errCode -> {
            if (errCode == 0) {
                payResult();
            }
        });
    }

    /**
     * 查询 并更新用户信息
     */
    private void payResult() {
        PayViewModel viewModel1 = viewModel;
        // Confirms the order using the trade number and sign held by the view model. The response
        // then triggers a purchase-list refresh and the success dialog.
        viewModel1.payQuery(viewModel1.getOutTradeNo(), viewModel1.getSign()).observe(this, payMo -> {
            viewModel.getPayList().observe(PayActivity.this, payMos -> {
                // An empty purchase list leaves the cached user info unchanged.
                if (!payMos.isEmpty()) {
                    //更新用户信息
                    loginMo.setPayList(payMos);
                    UserManager.getInstance().updateUserInfo(loginMo);
                }
            });

            CustomDialog dialog = CustomDialog.build();
            dialog.setCustomView(new OnBindView<CustomDialog>(R.layout.pay_success_dialog) {
                @Override
                public void onBind(CustomDialog dialog1, View v) {
                    ImageView ivQRCode = v.findViewById(R.id.iv_QR_code);
                    // The order data is JSON text, parsed into a generic map and then copied into
                    // a HashMap.
                    Map<String, Object> payData = new Gson().fromJson(payMo.getOrderData(), new TypeToken<Map<String, Object>>() {
                    }.getType());
                    Map<String, Object> map = new HashMap<>(payData);
                    // App names containing "ZY_ZY" choose between two images. Any other app shows
                    // the base image for vn "1" or "2" and a different improve image otherwise. vn
                    // is compared against the strings "1" and "2" only.
                    if (loginMo.getAppEName().contains("ZY_ZY") ) {
                        Log.e(TAG, map.get("vn").toString());
                        if ("1".equals(map.get("vn")) || "2".equals(map.get("vn")))
                            ivQRCode.setImageResource(R.mipmap.ic_zy_base_class);
                        //提高班
                        else
                            ivQRCode.setImageResource(R.mipmap.ic_zy_improve_class);
                    }
                    else {
                        Log.e(TAG, map.get("vn").toString());
                        if ("1".equals(map.get("vn")) || "2".equals(map.get("vn")))
                            ivQRCode.setImageResource(R.mipmap.ic_zy_base_class);
                            //提高班
                        else
                            ivQRCode.setImageResource(R.mipmap.ic_xy_improve_class);
                    }

                    v.findViewById(R.id.iv_close).setOnClickListener(v1 -> {
                        // Closing observes tier info again, so the list and purchased label
                        // reflect the new purchase. dialog is the instance built above, the same
                        // one passed in as dialog1.
                        initData();
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                }
            }).setMaskColor(Color.parseColor("#99000000")).setAlign(CustomDialog.ALIGN.CENTER).show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A sticky post, so a screen that subscribes to "has_home_active" later still receives
        // true.
        HiDataBus.INSTANCE.with("has_home_active").postStickyData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no data are ignored.
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        Log.e("test", "支付结果返回：$str");
        // UnionPay reports "success", "fail" or "cancel" in the pay_result extra. Any other value
        // is shown to the user verbatim.
        if ("success".equals(str)) {
            ysfPayResult();
        } else if ("fail".equals(str)) {
            ToastUtils.center("支付失败！");
        } else if ("cancel".equals(str)) {
            ToastUtils.center("取消支付");
        } else {
            ToastUtils.center(str);
        }
    }

    private void ysfPayResult() {
        // The success toast appears only when the refreshed purchase list is non-empty. The list
        // is then cached on the login model and tier info is observed again.
        viewModel.getPayList().observe(PayActivity.this, payMos -> {
            if (!payMos.isEmpty()) {
                ToastUtils.center("支付成功！");
                //更新用户信息
                loginMo.setPayList(payMos);
                UserManager.getInstance().updateUserInfo(loginMo);
                initData();
            }
        });
    }
}
