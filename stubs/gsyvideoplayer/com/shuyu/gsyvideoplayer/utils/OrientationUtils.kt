// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app from its calls; not the library's code.
package com.shuyu.gsyvideoplayer.utils

/** Turns the player with the device. This stand-in listens to no sensor. */
class OrientationUtils {
    fun releaseListener() {}
}
