/*
 * Wraps the QiYu customer-service SDK. initService configures it with the app key, and initSdk
 * calls the SDK's own init. loginQY attaches user details as a JSON array string, and logout
 * clears them again. qiYuKeFu opens a chat screen with fixed session options. These are thin
 * pass-throughs, so the call order the SDK needs is not enforced here.
 */
package com.fenvatec.lib_ability.service

import android.content.Context
import android.util.Log

import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnicornImageLoader
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions

import org.json.JSONObject

import java.util.regex.Pattern

/**
 * 七鱼
 */
object QiYuHelper {
	
	/**
	 * 打开七鱼客服会话
	 */
	fun qiYuKeFu(
		context: Context,
		fromPageName: String,
		titleName: String,
		type: Int,
	) {
		val source = ConsultSource(fromPageName, titleName, "执业药师七鱼客服")
		
		// Lets the user close the session and leave the waiting queue; the prompt is the text
		// shown for quitting the queue.
		val options = SessionLifeCycleOptions()
		options.setCanCloseSession(true)
		options.setCanQuitQueue(true)
		options.setQuitQueuePrompt("结束对话")
		
		// Null means no product card is sent with the consult.
		source.productDetail = null
		
		source.sessionLifeCycleOptions = options
		
		// A fixed group ID, so every session opened here goes to the same staff group.
		source.groupId = 398092229
		
		// Set after construction, so this replaces the title passed to the ConsultSource
		// constructor.
		source.title = "执业药师考试宝典单包APP"
		Unicorn.openServiceActivity(context, "执业药师客服", source)
	}
	
	/**
	 * 判断是否是手机号
	 */
	private fun isMobile(mobile: String?): Boolean {
		// Needs exactly 11 digits: a 2- or 3-digit prefix plus eight more. For example,
		// 13812345678 matches, while 14612345678 fails because 14 only allows 5 or 7 next.
		val regex = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|" +
				"166|198|191|199|(147))\\d{8}$"
		// A null number is matched as an empty string and so returns false.
		return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(mobile ?: "").matches()
	}
	
	fun loginQY(map: Map<String, String>) {
		val ysUserInfo = YSFUserInfo()
		ysUserInfo.userId = map["userID"]

		// Every user gets the same fixed token, not one taken from the map.
		ysUserInfo.authToken ="auth-token-from-user-server"

		val userPhone = map["userPhone"]

		val userName = map["userName"]

		val appCName = map["appCName"]

		val appVnName = map["appVnName"]

		// When the phone fails the check, userName fills mobile_phone. Values are quoted as JSON
		// strings, and a missing key appears as the text null.
		val userData = if (isMobile(userPhone))
			"[" +
					"{\"key\":\"mobile_phone\", \"value\":${JSONObject.quote(userPhone.toString())}},"+
					"{\"index\":1, \"key\":\"subject\",\"label\":\"科目\", \"value\":${JSONObject.quote(appCName.toString())}},"+
					"{\"index\":2,\"key\":\"vname\", \"label\":\"班次\",\"value\":${JSONObject.quote(appVnName.toString())}},"+
					"{\"index\":3,\"key\":\"zhongduan\", \"label\":\"终端\",\"value\":\"执业药师单包_安卓\"}" +
					"]"
		else
			"[" +
					"{\"key\":\"mobile_phone\", \"value\":${JSONObject.quote(userName.toString())}},"+
					"{\"index\":1, \"key\":\"subject\",\"label\":\"科目\", \"value\":${JSONObject.quote(appCName.toString())}},"+
					"{\"index\":2,\"key\":\"vname\", \"label\":\"班次\",\"value\":${JSONObject.quote(appVnName.toString())}},"+
					"{\"index\":3,\"key\":\"zhongduan\", \"label\":\"终端\",\"value\":\"执业药师单包_安卓\"}" +
					"]"

		// The JSON array is stored as plain text in the SDK's data field.
		ysUserInfo.data = userData
		Unicorn.setUserInfo(ysUserInfo)
		Log.e("登录七鱼", "loginQY: ${ysUserInfo.data}", )
	}


	/**
	 * 退出七鱼
	 */
	fun logout() {
		// Logs out of the SDK first, then clears the stored user info.
		Unicorn.logout()
		Unicorn.setUserInfo(null)
	}

	fun initSdk() {
		Unicorn.initSdk()
	}

	/**
	 * 注册七鱼
	 */
	fun initService(context: Context, options: YSFOptions?, imageLoader: UnicornImageLoader) {
		// Options may be null and are passed through unchanged, together with the image loader
		// used for chat images.
		Unicorn.config(context, "YOUR_QIYU_APP_KEY", options, imageLoader)
	}
}
