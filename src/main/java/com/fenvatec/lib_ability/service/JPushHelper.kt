/*
 * Keeps a purchase status string and a list of class names in memory; only setNotBuy and setVnName
 * change them, while the other methods have empty bodies.
 */
package com.fenvatec.lib_ability.service

import android.app.Application
import android.content.Context

/**
 * 极光初始化
 */
object JPushHelper {

	private var buyStatus: String = ""
	private var buyClass: List<String>? = null

	fun init(application: Application) {
	}

	fun setNotBuy(context: Context) {
		buyStatus = "未购"
	}

	fun setVnName(context: Context, vnName: List<String>) {
		buyStatus = "已购"
		// Stores the list reference passed in, without making a copy.
		buyClass = vnName
	}

	fun stopPush(context: Context) {
	}

	fun resumePush(context: Context) {
	}

	fun setDebugEnable(isEnable: Boolean) {
	}
}
