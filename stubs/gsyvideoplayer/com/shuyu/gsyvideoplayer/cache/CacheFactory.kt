// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app from its calls; not the library's code.
package com.shuyu.gsyvideoplayer.cache

/** The cache class players use. This stand-in loads nothing, so the choice is only kept. */
object CacheFactory {
    private var cacheManager: Class<*>? = null

    @JvmStatic
    fun setCacheManager(manager: Class<*>) {
        cacheManager = manager
    }
}
