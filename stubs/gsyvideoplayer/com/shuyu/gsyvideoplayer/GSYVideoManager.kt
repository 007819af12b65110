// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app from its calls; not the library's code.
package com.shuyu.gsyvideoplayer

import android.content.Context
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.lang.ref.WeakReference

/** Keeps the one player in use: starting another one releases it. */
object GSYVideoManager {
    private var current: WeakReference<StandardGSYVideoPlayer>? = null

    internal fun setCurrent(player: StandardGSYVideoPlayer) {
        val old = current?.get()
        if (old != null && old !== player) old.release()
        current = WeakReference(player)
    }

    /** Stops the player in use and forgets its position. */
    @JvmStatic
    fun releaseAllVideos() {
        current?.get()?.release()
        current = null
    }

    /** Leaves fullscreen if the player in use is in it; true when it was. */
    @JvmStatic
    fun backFromWindowFull(context: Context): Boolean {
        val player = current?.get() ?: return false
        return player.isFullscreen && player.quitFullscreen()
    }
}
