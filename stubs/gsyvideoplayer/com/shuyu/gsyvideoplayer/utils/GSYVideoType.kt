// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app from its calls; not the library's code.
package com.shuyu.gsyvideoplayer.utils

/** How videos are scaled in the player. */
object GSYVideoType {
    const val SCREEN_TYPE_DEFAULT = 0

    private var showType = SCREEN_TYPE_DEFAULT

    @JvmStatic
    fun setShowType(type: Int) {
        showType = type
    }
}
