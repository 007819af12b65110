package com.fenvatec.biz_home.me

import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.MyClassActivityBinding
import com.fenvatec.lib_ability.service.utils.WxUtils

/**
 *
 * 描述：我的课堂
 */
class MyClassActivity : HiBaseActivity<MyClassActivityBinding>(){


    private val viewModel: HomeModel by viewModels()

    private lateinit var webView : WebView
    private lateinit var webSettings : WebSettings

    /**
     * Read once when the activity is constructed, so a logged-in user must already exist in
     * UserManager by then.
     */
    val userInfo: UserLoginMo = UserManager.getInstance().userInfo!!


    override fun initViewBinding(inflater: LayoutInflater): MyClassActivityBinding {
        return MyClassActivityBinding.inflate(inflater)
    }


    /**
     * initView must run before initData, because the observer set up in initData calls loadUrl on
     * the lateinit webView, which initWebView assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        initWebView()
    }

    private fun initData() {
        // The observer is tied to this activity's lifecycle, and each value it delivers loads that
        // value's ingUrl into the WebView.
        viewModel.getMyClassImg(userInfo.appEName).observe(this){
            webView.loadUrl(it.ingUrl)
        }
    }

    private fun clickListener() {
        mBinding.btnJoinClass.setOnClickListener {
            // When WeChat is not installed, the click does nothing.
            if (WxUtils.isWXInstalled(this)) {
                viewModel.getCard(userInfo.appEName).observe(this){
                    // For example, a card_id of 42 gives the path
                    // pages/index/personalCard/index?cardID=42.
                    var path = "pages/index/personalCard/index?cardID=${it.card_id}"
                    WxUtils.lunchMiniProgram(this, "YOUR_MINI_PROGRAM_ID", path)
                }
            }
        }
    }


    /**
     * 初始化WebView
     */
    private fun initWebView() {
        webView = mBinding.webView
        webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // A plain WebViewClient keeps links that are tapped inside this WebView instead of handing
        // them to an external browser.
        webView.webViewClient = WebViewClient()
        // Pinning text zoom at 100 stops the system font-size setting from rescaling the page
        // text.
        webSettings.textZoom = 100
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = true
        webSettings.javaScriptEnabled = true
        // Together with overview mode, this fits the page's width to the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        // Pinch zoom stays available, while the next line hides the on-screen zoom buttons.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
    }


}
