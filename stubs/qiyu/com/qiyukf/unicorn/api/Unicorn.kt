// Stand-in for the QiYu customer-service SDK (com.qiyukf), written for this app from its calls; not the SDK's code.
package com.qiyukf.unicorn.api

import android.content.Context
import android.util.Log

/**
 * Entry point of the customer-service SDK. This stand-in keeps the configuration and the user
 * info; opening a service session reaches no service, so it only logs the request.
 */
object Unicorn {
    private const val TAG = "Unicorn"
    private var appKey: String? = null
    private var options: YSFOptions? = null
    private var imageLoader: UnicornImageLoader? = null
    private var initialized = false
    private var userInfo: YSFUserInfo? = null

    fun config(context: Context, appKey: String, options: YSFOptions?, imageLoader: UnicornImageLoader?): Boolean {
        this.appKey = appKey
        this.options = options
        this.imageLoader = imageLoader
        return true
    }

    fun initSdk() {
        initialized = appKey != null
    }

    fun setUserInfo(userInfo: YSFUserInfo?): Boolean {
        this.userInfo = userInfo
        return true
    }

    fun logout() {
        userInfo = null
    }

    fun openServiceActivity(context: Context, title: String?, source: ConsultSource) {
        Log.i(TAG, "service session \"$title\" from ${source.uri} (${source.title}), group ${source.groupId}, " +
            "user ${userInfo?.userId}, sdk ready: $initialized; no service to connect to")
    }
}
