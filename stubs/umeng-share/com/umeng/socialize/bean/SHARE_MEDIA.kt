// Stand-in for Umeng share (com.umeng.socialize), written for this app from its calls; not the SDK's code.
package com.umeng.socialize.bean

/** The platforms a share can go to. */
@Suppress("ClassName")
enum class SHARE_MEDIA { QQ, QZONE, WEIXIN, WEIXIN_CIRCLE }
