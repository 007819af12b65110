/*
 * Singleton holding the server address and the URLs built from it, plus in-memory screen state set
 * before navigation. It also keeps a few settings in a private SharedPreferences file named
 * app_config. The URLs are fixed when the object is first used. The stored settings are read and
 * written on each access, with writes applied asynchronously.
 */
package com.fenvatec.biz_base.config

import android.content.Context
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.enums.CourseEnum
import com.fenvatec.biz_base.enums.SettingEnum
import com.fenvatec.biz_base.enums.WebEnum
import com.fenvatec.lib_common.util.AppContext
import java.util.UUID

/**
 * 全局配置：服务器地址，页面状态，以及需要在重启后保留的少量设置
 */
object AppConfig {
    /** 服务器根地址：字符串资源 server_url（指向本机），系统属性 server.url 可改指向 */
    private val serverUrl: String = System.getProperty("server.url") ?: AppContext.getString(R.string.server_url)

    /**
     * These values are computed once at object initialization, so setting server.url later does
     * not change them.
     */
    val baseUrl: String = serverUrl
    val wxUrl: String = serverUrl + "wx/"
    val testReportUrl: String = serverUrl + "report/"
    val ksbaoTeacher: String = serverUrl + "teacher/"
    @JvmField
    val answerUrl: String = serverUrl + "h5/answer/index.html"
    @JvmField
    val protocol: String = serverUrl + "h5/protocol.html"
    @JvmField
    val privacy_policy: String = serverUrl + "h5/privacy.html"

    /** 图片与外部页面的主机：各自的字符串资源，其中的 server_url 随 server.url 改指向 */
    private fun host(id: Int) = AppContext.getString(id).replace(AppContext.getString(R.string.server_url), serverUrl)
    /**
     * host swaps the default server_url text inside each resource for serverUrl; a resource that
     * does not contain it comes back unchanged.
     */
    @JvmField
    val imgUrl: String = host(R.string.img_url)
    @JvmField
    val pointImgUrl: String = host(R.string.point_img_url)
    @JvmField
    val analysisUrl: String = host(R.string.analysis_url)
    @JvmField
    val evaluatingUrl: String = host(R.string.evaluating_url)

    /** WebActivity 等页面要加载的内容，跳转前设置 */
    @JvmField
    var webLoadType: WebEnum = WebEnum.DEFAULT
    /** 视频页要加载的视频类型 */
    @JvmField
    var videoType: CourseEnum = CourseEnum.DEFAULT
    /** “我的”列表类型 */
    @JvmField
    var settingType: SettingEnum = SettingEnum.DEFAULT
    /** 当前讲点/视频是否已开通 */
    @JvmField
    var isVip: Boolean = false

    /**
     * This is a getter, not a stored value, so the preferences are looked up on every access.
     */
    private val sp get() = AppContext.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    /** 设备标识，游客登录用 */
    val uuid: String
        get() = sp.getString("uuid", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("uuid", it).apply() }

    /** 已看过 AI 知识点引导 */
    var hasNotFirstLook: Boolean
        get() = sp.getBoolean("hasNotFirstLook", false)
        set(value) = sp.edit().putBoolean("hasNotFirstLook", value).apply()

    /** 已展示讲点引导 */
    var hasFirstSpeakPoint: Boolean
        get() = sp.getBoolean("hasFirstSpeakPoint", false)
        set(value) = sp.edit().putBoolean("hasFirstSpeakPoint", value).apply()

    /** 已同意的隐私协议版本（更新日期） */
    var protocolUpdate: String?
        get() = sp.getString("protocolUpdate", null)
        set(value) = sp.edit().putString("protocolUpdate", value).apply()

    /** 已关闭的首页弹窗 id */
    var readOverlayIds: List<Int>
        get() = sp.getString("readOverlayIds", "")!!.split(',').mapNotNull { it.toIntOrNull() }
        set(value) = sp.edit().putString("readOverlayIds", value.joinToString(",")).apply()
}
