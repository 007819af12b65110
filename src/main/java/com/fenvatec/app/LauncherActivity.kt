/*
 * Routing-only activity with no layout: it picks a destination from the stored user, then closes
 * itself.
 */
package com.fenvatec.app

import android.app.Activity
import android.os.Bundle
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute

/**
 * 启动页：已登录的用户进入首页，否则进入登录页
 */
class LauncherActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiRoute.startActivity(this, if (UserManager.getInstance().userInfo != null) "/main/home" else "/account/login")
        // Finishing removes it from the back stack.
        finish()
    }
}
