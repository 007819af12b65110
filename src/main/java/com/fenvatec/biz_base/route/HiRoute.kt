package com.fenvatec.biz_base.route

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由：按路径启动页面（ARouter），并为页面注入参数
 */
object HiRoute {
    /** arouter-compiler 生成的路由表；设备上由 arouter-register 插件在构建时注册，这里在启动时注册 */
    private val INDEXES = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")
    private var registered = false
    private var app: Application? = null

    @JvmStatic
    fun init(application: Application) {
        app = application
        if (registered) return
        registered = true
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        INDEXES.forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it") }
        ARouter.init(application)
    }

    /**
     * context 为空时从 Application 启动（新任务栈）
     */
    @JvmStatic
    fun startActivity(context: Context?, path: String) = startActivity(context, null, path)

    @JvmStatic
    fun startActivity(context: Context?, bundle: Bundle?, path: String) {
        ARouter.getInstance().build(path).with(bundle).navigation(context ?: app)
    }

    @JvmStatic
    fun inject(target: Any) = ARouter.getInstance().inject(target)
}
