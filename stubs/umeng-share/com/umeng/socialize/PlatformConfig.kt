// Stand-in for Umeng share (com.umeng.socialize), written for this app from its calls; not the SDK's code.
package com.umeng.socialize

/** The app's keys for each share platform. */
object PlatformConfig {
    private val keys = HashMap<String, String?>()

    fun setWeixin(appId: String?, appSecret: String?) {
        keys["wxAppId"] = appId
        keys["wxAppSecret"] = appSecret
    }

    fun setWXFileProvider(authority: String?) {
        keys["wxFileProvider"] = authority
    }

    fun setQQZone(appId: String?, appKey: String?) {
        keys["qqAppId"] = appId
        keys["qqAppKey"] = appKey
    }

    fun setQQFileProvider(authority: String?) {
        keys["qqFileProvider"] = authority
    }
}
