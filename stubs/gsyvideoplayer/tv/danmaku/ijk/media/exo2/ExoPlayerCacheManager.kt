// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), written for this app from its calls; not the library's code.
package tv.danmaku.ijk.media.exo2

/** Named by the app as the player's cache; this stand-in plays nothing. */
class ExoPlayerCacheManager
