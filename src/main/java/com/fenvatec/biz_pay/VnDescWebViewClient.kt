/*
 * Returning false for every request lets the WebView load each navigation itself instead of
 * handing it elsewhere.
 */
package com.fenvatec.biz_pay

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 班次详情图页面：页面内的链接都在本 WebView 中打开
 */
class VnDescWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
}
