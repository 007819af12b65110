// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app from its calls; not the library's code.
package com.shuyu.gsyvideoplayer.player

/** The decoder class players use. This stand-in decodes nothing, so the choice is only kept. */
object PlayerFactory {
    private var playManager: Class<*>? = null

    @JvmStatic
    fun setPlayManager(manager: Class<*>) {
        playManager = manager
    }
}
