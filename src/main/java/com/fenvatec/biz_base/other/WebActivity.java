/*
 * Shows web content in an embedded WebView and picks what to load from the global
 * AppConfig.webLoadType. onCreate fills the routed fields, configures the WebView in initView,
 * builds parmStr and loads a page in initData, wires the two bottom buttons, then posts the
 * navigation-bar toggle. Most exam modes load AppConfig.answerUrl plus a user-identity query, mode
 * parameters and a hash route. Document, support, analysis, evaluation and banner modes show the
 * toolbar or build their own URL. The page calls back through the object registered as
 * "onAndroidTool" to close, force a new login, open payment or flip orientation. Every load is
 * repeated through JSHookAop with the same arguments.
 */
package com.fenvatec.biz_base.other;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.fenvatec.biz_base.api.WebModel;
import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.databinding.WebActivityBinding;
import com.fenvatec.biz_base.entity.ApplistMo;
import com.fenvatec.biz_base.entity.ClassNameMo;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.enums.SettingEnum;
import com.fenvatec.biz_base.enums.WebEnum;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.biz_base.views.HintDialogView;
import com.fenvatec.lib_ability.service.QiYuHelper;
import com.fenvatec.lib_common.util.ActivityStackManager;
import com.fenvatec.lib_common.util.HiDataBus;
import com.fenvatec.lib_common.util.ToastUtils;
import com.zackratos.ultimatebarx.library.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/base/web")
public class WebActivity extends HiBaseActivity<WebActivityBinding> {

    private WebSettings webSettings;
    /**
     * Query string built once in initData. It starts empty, so with no logged-in user the mode
     * part is appended on its own, for example "&cptID=3#/yatiTest" with no leading "?".
     */
    private StringBuilder parmStr = new StringBuilder();
    /**
     * These routed fields are package-private so the injector in the same package can assign them.
     * They stay null or 0 when the matching extra is absent.
     */
    String title;
    String content;
    String filterType;
    int cptID;
    int PID;
    int menuID;
    int videoID;
    int testCount;
    int isVip;
    String url;
    int type;

    /**
     * Captured once at construction and read later by the analysis mode, the evaluation mode and
     * buyHint.
     */
    private UserLoginMo userInfo = UserManager.getInstance().getUserInfo();
    /**
     * Snapshot of the class list; initData takes the first entry whose isSelect() is true.
     */
    private List<ClassNameMo> nameMos = UserManager.getInstance().getClassName();
    private List<ApplistMo> applistMos = new ArrayList<>();
    private WebModel webModel;
    private ClassNameMo nameMo;
    private int selClassNum = 0;
    /**
     * Static and replaced on every onCreate. It is created on the main thread, so posted runnables
     * run there.
     */
    private static Handler mHandler;
    /**
     * Assigned in initView and set to null in onDestroy after the view is destroyed.
     */
    private WebView webView;

    @Override
    public WebActivityBinding initViewBinding(LayoutInflater inflater) {
        return WebActivityBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData reads title, cptID, url and the other routed fields, so they must be filled
        // before it runs.
        HiRoute.inject(this);
        mHandler = new Handler();
        // Must run before initData, which dereferences webView and webSettings; initView assigns
        // both, and reversing the order would throw NullPointerException.
        initView();
        initData();
        clickListener();
        // The first post toggles the navigation-bar flags once when the screen opens.
        mHandler.post(runnable);
    }

    private void clickListener() {
        mBinding.btnCustomerService.setOnClickListener(view -> {
            QiYuHelper.INSTANCE.qiYuKeFu(this, "banner活动详情", "活动详情", 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Routes to "/pay/pay" and keeps this activity open, unlike the page-triggered onPay.
        mBinding.btnBuy.setOnClickListener(view -> {
            HiRoute.startActivity(WebActivity.this, "/pay/pay");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Runs once per onCreate. It takes the first selected class and copies its app list, prefixes
     * parmStr with the user's identity and title, then tests webLoadType against each mode in
     * turn. Only the first match loads, and a type with no branch loads nothing.
     */
    private void initData() {
        webModel = new WebModel();
        // The null test sits in the loop condition, so a null list skips the loop; break keeps the
        // first selected class.
        for (int i = 0; nameMos != null && i < nameMos.size(); i++) {
            ClassNameMo classMo = nameMos.get(i);
            if (classMo.isSelect()) {
                nameMo = classMo;
                break;
            }
        }
        applistMos.clear();
        // With no selected class, applistMos stays empty.
        if (nameMo != null) applistMos.addAll(nameMo.getApplist());

        UserLoginMo userLoginMo = UserManager.getInstance().getUserInfo();
        if (userLoginMo != null) {
            // Example: userID 7, guid g, appEName e, title T gives
            // "?userID=7&guid=g&appEName=e&title=T". A null title appends the text "null".
            parmStr.append("?userID=").append(userLoginMo.getUserID())
                    .append("&guid=").append(userLoginMo.getGuid())
                    .append("&appEName=").append(userLoginMo.getAppEName())
                    .append("&title=").append(title);
        }

        // Each answer-site branch appends its parameters and ends with a "#/route" fragment, so
        // query parameters must come before the hash. FREE_EXAM with the prefix above loads
        // answerUrl + "?userID=7&guid=g&appEName=e&title=T#/freeTest".
        if (AppConfig.webLoadType == WebEnum.FREE_EXAM) {
            //题库大厅
            parmStr.append("#/freeTest");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);
        } else if (AppConfig.webLoadType == WebEnum.SMART_BRUSHING) {
            //智能刷题
            parmStr.append("&testIndex=").append(testCount).append("#/recommendTest");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.RANDOM_MOCK) {
            //随机模考
            parmStr.append("#/RandomMockTest");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.LNZT_EXAM) {
            //历年真题
            parmStr.append("&cptID=").append(cptID).append("&isVip=").append(isVip).append("#/getPastTest");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);
        } else if (AppConfig.webLoadType == WebEnum.MOCK_EXAM) {
            //卷王培训
            parmStr.append("&cptID=").append(cptID).append("#/coilingTraining");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);
        } else if (AppConfig.webLoadType == WebEnum.KNOB_EXAM) {
            //知识点
            parmStr.append("&menuID=").append(cptID).append("#/knowledgePoints");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.AI_BANK_EXAM) {
            //智能题库
            parmStr.append("&cptID=").append(cptID)
                    .append("&PID=").append(PID)
                    .append("&testCount=").append(testCount)
                    .append("#/testRoom");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.ME_EXAM) {
            //我的题库
            parmStr.append("&allTestID=").append(cptID).append("&type=");
            if (AppConfig.settingType == SettingEnum.ERROR) {
                parmStr.append("userError");
            } else if (AppConfig.settingType == SettingEnum.NOTES) {
                parmStr.append("userNote");
            } else {
                parmStr.append("userFav");
            }
            parmStr.append("#/errorNoteFav");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.PROTOCOL) {
            //用户协议
            mBinding.tbBar.setVisibility(View.VISIBLE);
            // Document modes show the toolbar and load a configured URL with no parmStr.
            mBinding.tbBar.setTitle("使用协议");
            webView.loadUrl(AppConfig.protocol);
            JSHookAop.loadUrl(webView, AppConfig.protocol);
        } else if (AppConfig.webLoadType == WebEnum.PRIVACY_POLICY) {
            //隐私政策
            mBinding.tbBar.setVisibility(View.VISIBLE);
            mBinding.tbBar.setTitle("隐私政策");
            webView.loadUrl(AppConfig.privacy_policy);
            JSHookAop.loadUrl(webView, AppConfig.privacy_policy);
        } else if (AppConfig.webLoadType == WebEnum.STRING_CONTENT) {
            //富文本展示
            mBinding.tbBar.setVisibility(View.VISIBLE);
            mBinding.tbBar.setTitle(title);
            // Raises the text zoom from the 100 set in initView to 250 for this mode only. content
            // is loaded as an HTML string with no base URL.
            webSettings.setTextZoom(250);
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(webView, null, content, "text/html", "utf-8", null);
        } else if (AppConfig.webLoadType == WebEnum.CUSTOMER_SERVICE) {
            //在线客服
            mBinding.tbBar.setVisibility(View.VISIBLE);
            mBinding.tbBar.setTitle("在线客服");
            // This local variable shadows the routed url field, so the field is left untouched.
            String url = "https://tenant.qiyukf.com/client?k=QIYU_APP_KEY_PLACEHOLDER&wp=1&sid=QIYU_SID_PLACEHOLDER&robotShuntSwitch=0";
            webView.loadUrl(url);
            JSHookAop.loadUrl(webView, url);
        } else if (AppConfig.webLoadType == WebEnum.SITUATION_ANALYSIS) {
            //考情分析
            mBinding.tbBar.setVisibility(View.VISIBLE);
            mBinding.tbBar.setTitle("考情分析");
            String appEName = userInfo.getAppEName();
            // Example: appEName "e" gives analysisUrl +
            // "zy_app_kqfx.html#/index?appEName=e&clientType=android_ys".
            String st = AppConfig.analysisUrl + "zy_app_kqfx.html#/index?appEName=" + appEName + "&clientType=android_ys";
            webView.loadUrl(st);
            JSHookAop.loadUrl(webView, st);
        } else if (AppConfig.webLoadType == WebEnum.AI_TEST_EXAM) {
            //AI测评系统
            StringBuilder url = new StringBuilder();
            // Builds its own URL instead of using parmStr: phone from the user name, appEName as
            // the comma-joined app names of the first selected class, then that class name as
            // title. Apps a, b, c and class N give
            // "...?phone=P&appEName=a,b,c&title=N&clientType=zyapp_android". With no selected
            // class, the URL ends at "&appEName=".
            url.append(AppConfig.evaluatingUrl + "index.html#/index?");
            url.append("phone=").append(userInfo.getUserName());
            url.append("&appEName=");
            List<ClassNameMo> classNameMos = UserManager.getInstance().getClassName();
            for (ClassNameMo item : classNameMos) {
                if (item.isSelect()) {
                    List<ApplistMo> applistMos = item.getApplist();
                    for (int i = 0; i < applistMos.size(); i++) {
                        // The last app gets no trailing comma, so the list has no empty final
                        // entry.
                        if (i == applistMos.size() - 1) {
                            url.append(applistMos.get(i).getAppEName());
                        } else {
                            url.append(applistMos.get(i).getAppEName());
                            url.append(",");
                        }
                    }
                    url.append("&title=");
                    url.append(item.getKsbClassName());
                    url.append("&clientType=zyapp_android");
                    break;
                }
            }
            webView.loadUrl(url.toString());
            JSHookAop.loadUrl(webView, url.toString());
        } else if (AppConfig.webLoadType == WebEnum.AI_TEST) {
            //阶段测试
            parmStr.append("#/stageTest");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.VIDEO_ABOUT_TEST) {
            //视频相关题
            parmStr.append("&knowledgeID=").append(videoID).append("#/videoKnowledge");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.SPRINT_PACKAGE) {
            //冲刺押题包
            parmStr.append("&cptID=").append(cptID).append("#/yatiTest");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.MIND_MAPPING) {
            //思维导图
            parmStr.append("&menuID=").append(menuID).append("#/mindMap");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);

        } else if (AppConfig.webLoadType == WebEnum.BANNER_DESC) {
            //banner活动
            mBinding.tbBar.setVisibility(View.VISIBLE);
            mBinding.tbBar.setTitle("活动详情");
            // Shows the bar holding the support and buy buttons, then loads the routed url field
            // as given.
            mBinding.llBtn.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            JSHookAop.loadUrl(webView, url);
        } else if (AppConfig.webLoadType == WebEnum.CHAPTER_EVALUATION) {
            // The three question-room variants after this one send the same cptID, PID and
            // testCount and differ only in route.
            parmStr.append("&cptID=").append(cptID).append("#/evaluation");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);
        } else if (AppConfig.webLoadType == WebEnum.CHAPTER_COLLECT) {
            parmStr.append("&cptID=").append(cptID)
                    .append("&PID=").append(PID)
                    .append("&testCount=").append(testCount)
                    .append("#/testRoomFav");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);
        } else if (AppConfig.webLoadType == WebEnum.CHAPTER_ERROR) {
            parmStr.append("&cptID=").append(cptID)
                    .append("&PID=").append(PID)
                    .append("&testCount=").append(testCount)
                    .append("#/testRoomError");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);
        } else if (AppConfig.webLoadType == WebEnum.CHAPTER_NOTE) {
            parmStr.append("&cptID=").append(cptID)
                    .append("&PID=").append(PID)
                    .append("&testCount=").append(testCount)
                    .append("#/testRoomNote");
            webView.loadUrl(AppConfig.answerUrl + parmStr);
            JSHookAop.loadUrl(webView, AppConfig.answerUrl + parmStr);
        }
        Log.e("test", AppConfig.answerUrl);
    }

    private void initView() {

        //初始化参数
        webView = mBinding.webView;
        if (Build.VERSION.SDK_INT >= 19) {
            // setWebContentsDebuggingEnabled exists from API 19. It is static, so it enables
            // remote debugging for every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //支持获取手势焦点
        webView.requestFocus();

        //关闭垂直滚动条
        webView.setVerticalScrollBarEnabled(false);
        //关闭水平滚动条
        webView.setHorizontalScrollBarEnabled(false);

        // Kept in a field so initData can override the text zoom for rich-text content.
        webSettings = webView.getSettings();
        webSettings.setTextZoom(100);
        //启用或关闭DOM存储API(适用于HTML5)。
        webSettings.setDomStorageEnabled(true);
        //启用或禁用WebView对网络图片的访问。
        webSettings.setBlockNetworkImage(false);
        //启用或禁用WebView访问文件数据
        webSettings.setAllowFileAccess(false);
        //启用或禁用JavaScript执行。默认禁用。
        webSettings.setJavaScriptEnabled(true);
        //支持viewport标签的宽度
        webSettings.setUseWideViewPort(true);
        //将WebView内容初始缩放到适合屏幕。
        webSettings.setLoadWithOverviewMode(true);
        //设置是否支持浏览器的缩放功能
        webSettings.setSupportZoom(true);
        //设置是否显示网页中的原生缩放控件来执行缩放操作
        webSettings.setBuiltInZoomControls(true);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        //webview从5.0开始默认不允许混合模式,https中不能加载http资源,需要设置开启。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            // Hardware layer on API 21 and above; older versions fall back to a software layer.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                if (webResourceRequest == null) {
                    return false;
                } else {
                    return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        //注册h5调用安卓本地方法
        webView.addJavascriptInterface(new JsInterface(), "onAndroidTool");

        // Reloads every navigated URL inside this same WebView and returns true, so links never
        // leave for an external browser. The default request-based overload delegates to this
        // String overload.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                JSHookAop.loadUrl(webView, url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // 网页加载中
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // 网页加载完成
            }
        });
    }

    /**
     * 切换横屏和竖屏
     */
    private void orientationChange(boolean isPortrait) {
        // Both branches post the toggle, so every orientation request flips the navigation-bar
        // flags again.
        if (isPortrait) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mHandler.post(runnable);
        } else {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mHandler.post(runnable);
        }
    }

    // 切换导航栏隐藏与沉浸状态
    Runnable runnable = () -> {
        // XOR toggles instead of setting. Starting from 0, one run gives
        // HIDE_NAVIGATION|IMMERSIVE_STICKY, and the next run returns to 0, so an even number of
        // posts restores the bar.
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 19) {
            flags ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flags ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flags ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        final int orientation = getResources().getConfiguration().orientation;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the current configuration: landscape gets a transparent bar that content draws
        // under, portrait gets a white bar that content fits within. Any other orientation value
        // changes nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏：透明导航栏
            UltimateBarX.get(WebActivity.this).transparent().fitWindow(false).applyNavigationBar();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏：白色导航栏
            UltimateBarX.get(WebActivity.this).color(Color.WHITE).fitWindow(true).applyNavigationBar();
        }
    }

    //与H5交互
    private class JsInterface {
        /**
         * WebActivity返回
         */
        @JavascriptInterface
        public void onBackRefresh(int loginStatus) {
            // Invoked from page script on the WebView's bridge thread. Status 0 posts the sticky
            // has_active flag and closes. Statuses 1 and 2 log the user off, finish every activity
            // and open login, differing only in the toast text. Any other value is ignored.
            if (loginStatus == 0) {
                HiDataBus.INSTANCE.with("has_active").postStickyData(true);
                finish();
            } else if (loginStatus == 1) {
                ToastUtils.center("异地登录");
                UserManager.getInstance().userLogoff();
                ActivityStackManager.getInstance().finishAllActivities();
                HiRoute.startActivity(WebActivity.this, "/account/login");
            } else if (loginStatus == 2) {
                ToastUtils.center("重新登录");
                UserManager.getInstance().userLogoff();
                ActivityStackManager.getInstance().finishAllActivities();
                HiRoute.startActivity(WebActivity.this, "/account/login");
            }
        }

        /**
         * 购买界面
         */
        @JavascriptInterface
        public void onPay() {
            // Opens "/pay/new_pay" and closes this page, so returning from payment does not come
            // back here.
            HiRoute.startActivity(WebActivity.this, "/pay/new_pay");
            finish();
        }

        /**
         * 切换屏幕方向
         */
        @JavascriptInterface
        public void changeScreen(boolean isPortrait) {
            // The toggle it posts runs on mHandler's thread, not the bridge thread.
            orientationChange(isPortrait);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading an empty page first stops the current content and its scripts. Clearing
            // history afterwards drops the previous pages.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(webView, null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // Posted after super.onDestroy on every close. With status 0 from the page, has_active is
        // posted twice, once before finish and once here, and being sticky it reaches later
        // subscribers too.
        HiDataBus.INSTANCE.with("has_active").postStickyData(true);
    }

    /**
     * 非登录弹窗界面
     */
    private void buyHint() {
        //非登录状态弹窗
        if (userInfo.isVisitor()) {
            // Only visitors see the dialog. Confirming it finishes every activity and routes to
            // login with a null context.
            HintDialogView.titleHint("提示", "该功能需要登录后才能使用", view -> {
                ActivityStackManager.getInstance().finishAllActivities();
                HiRoute.startActivity(null, "/account/login");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
