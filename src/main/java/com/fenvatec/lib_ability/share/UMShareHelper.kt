/*
 * Wraps Umeng sharing. initShare registers the WeChat and QQ keys and file providers from a map,
 * and umShare opens the share panel for one web link. The outcome goes to the caller's Observer:
 * true on success, false on error. The host activity must pass its onActivityResult calls to
 * onActivityResult here so the SDK can finish callbacks that come back through an activity result.
 */
package com.fenvatec.lib_ability.share

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer

import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object UMShareHelper {

	/**
	 * 初始化分享
	 */
	fun initShare(context: Context, map: Map<String,String>) {
		// Gets the SDK instance for the context; the return value is not kept.
		UMShareAPI.get(context)
		//关闭日志
		UMConfigure.setLogEnabled(false)

		//配置需要分享的相关平台
		PlatformConfig.setWeixin(map["wxAppID"], map["wxAppKey"])

		// WeChat and QQ both use the same fileProvider value from the map.
		PlatformConfig.setWXFileProvider(map["fileProvider"])

		// The QQ app ID and key come from the qqZoneOne and qqZoneTwo entries.
		PlatformConfig.setQQZone(map["qqZoneOne"], map["qqZoneTwo"])

		PlatformConfig.setQQFileProvider(map["fileProvider"])
	}

	/**
	 * Cancel and start do nothing, so a cancelled share never calls the observer.
	 */
	fun umShare(activity: Activity, map: Map<String, String>, observer: Observer<Boolean>) {
		//创建回调
		val umShareListener = object : UMShareListener {
			override fun onStart(p0: SHARE_MEDIA?) {

			}

			override fun onResult(p0: SHARE_MEDIA?) {
				// Called directly on the observer, not through LiveData, so no lifecycle check
				// applies.
				observer.onChanged(true)
			}

			override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
				observer.onChanged(false)
			}

			override fun onCancel(p0: SHARE_MEDIA?) {

			}

		}

		// Missing map keys give null url, title, thumbnail or description.
		val web = UMWeb(map["url"]).apply {
			title = map["title"]//标题
			setThumb(UMImage(activity,map["imgUrl"]))  //缩略图
			description = map["desc"]//描述
		}

		//开启分享
		ShareAction(activity).apply {
			// The fixed text is sent along with the web media.
			withText("hello")
			withMedia(web)
			// Only these four platforms appear on the panel.
			setDisplayList(SHARE_MEDIA.QQ,
				SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.QZONE,
				SHARE_MEDIA.WEIXIN_CIRCLE)
			setCallback(umShareListener)
		}.open()
	}


	fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
		// Fetches the SDK instance for this activity and hands it the result unchanged.
		UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
	}
}
