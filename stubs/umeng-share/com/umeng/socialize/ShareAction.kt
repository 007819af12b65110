// Stand-in for Umeng share (com.umeng.socialize), written for this app from its calls; not the SDK's code.
package com.umeng.socialize

import android.app.Activity
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

/**
 * One share: text and a web page, offered on the listed platforms. This stand-in has no platform
 * apps to hand it to, so open() passes the page to the system share sheet instead and reports,
 * for the first listed platform, a result once the sheet is shown or an error if it cannot be.
 */
class ShareAction(private val activity: Activity) {
    private var text: String? = null
    private var web: UMWeb? = null
    private var platforms: List<SHARE_MEDIA> = emptyList()
    private var listener: UMShareListener? = null

    fun withText(text: String?) = apply { this.text = text }

    fun withMedia(web: UMWeb) = apply { this.web = web }

    fun setDisplayList(vararg platforms: SHARE_MEDIA) = apply { this.platforms = platforms.toList() }

    fun setCallback(listener: UMShareListener?) = apply { this.listener = listener }

    fun open() {
        val platform = platforms.firstOrNull()
        listener?.onStart(platform)
        val body = listOfNotNull(web?.title, web?.description, web?.url).ifEmpty { listOfNotNull(text) }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, web?.title ?: text)
            .putExtra(Intent.EXTRA_TEXT, body.joinToString("\n"))
        try {
            activity.startActivity(Intent.createChooser(send, null))
            listener?.onResult(platform)
        } catch (e: RuntimeException) {
            listener?.onError(platform, e)
        }
    }
}
