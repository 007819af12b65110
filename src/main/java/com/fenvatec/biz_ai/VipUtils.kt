/*
 * Reports whether a non-visitor user holds the knowledge-point entitlement. The result is true
 * only when some pay entry has the user's appEName and server text containing "知识点".
 */
package com.fenvatec.biz_ai

import android.text.TextUtils

import com.fenvatec.biz_base.entity.UserLoginMo

object VipUtils {
    fun knowledgeIsVip(userInfo: UserLoginMo):Boolean{
        if (userInfo.isVisitor) return false
        if (userInfo.payList.isNullOrEmpty()) return false
        val payList = userInfo.payList
        if (payList.isNullOrEmpty()) return false
        var hasVip = false
        payList.forEach{
            if (TextUtils.equals(it.appEName,userInfo.appEName)){
                if (it.server.contains("知识点")){
                    hasVip = true
                }
            }
        }
        return hasVip
    }
}
