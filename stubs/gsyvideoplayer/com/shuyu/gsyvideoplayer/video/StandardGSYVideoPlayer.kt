// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written for this app from its calls; not the library's code.
package com.shuyu.gsyvideoplayer.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import moe.codeest.enviews.ENPlayView
import java.io.File

/**
 * A video player view that decodes nothing: it keeps the url, title, position and speed, goes
 * through the states (preparing, playing, paused) and calls the app's [VideoAllCallBack]. The
 * position runs with the clock times the speed while playing. The length of a video is unknown
 * without decoding, so [duration] is 0, unless the url names where the video ends (a media
 * fragment "#t=start,end" in seconds): then it is that end, and playing stops there with
 * onAutoComplete. A subclass gives its own layout by [getLayoutId], with the ids title, back,
 * fullscreen and start; views it lacks are made here.
 */
open class StandardGSYVideoPlayer : FrameLayout {

    lateinit var titleTextView: TextView
        private set
    lateinit var backButton: ImageView
        private set
    lateinit var fullscreenButton: ImageView
        private set
    private lateinit var startButton: View

    var currentState = CURRENT_STATE_NORMAL
        private set
    internal var isFullscreen = false
        private set
    var isAutoFullWithSize = false

    private val main = Handler(Looper.getMainLooper())
    private var url: String? = null
    private var title = ""
    private var seekOnStart = 0L
    private var durationMs = 0
    private var speed = 1f
    private var playedMs = 0L
    private var resumedAt = 0L
    private var callBack: VideoAllCallBack? = null
    private var lockLand = false
    private var orientationBefore = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    constructor(context: Context, fullFlag: Boolean?) : super(context) { init(context) }

    constructor(context: Context) : super(context) { init(context) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context) }

    /** The layout of the player's controls; 0 for the controls made here. */
    open fun getLayoutId(): Int = 0

    open fun init(context: Context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this) else setBackgroundColor(Color.BLACK)
        titleTextView = find<TextView>("title") ?: add(TextView(context).apply { setTextColor(Color.WHITE) }, Gravity.TOP or Gravity.START)
        backButton = find<ImageView>("back") ?: add(ImageView(context), Gravity.TOP or Gravity.START)
        fullscreenButton = find<ImageView>("fullscreen")
            ?: add(ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_zoom) }, Gravity.BOTTOM or Gravity.END)
        startButton = find<View>("start") ?: add(ENPlayView(context), Gravity.CENTER, (resources.displayMetrics.density * 48).toInt())
        startButton.setOnClickListener {
            when (currentState) {
                CURRENT_STATE_PLAYING -> { onVideoPause(); callBack?.onClickStop(url, title) }
                CURRENT_STATE_PAUSE -> { onVideoResume(); callBack?.onClickResume(url, title) }
                CURRENT_STATE_NORMAL -> if (url == null) callBack?.onClickStartError(url, title)
                    else { callBack?.onClickStartIcon(url, title); startPlayLogic() }
            }
        }
    }

    @SuppressLint("DiscouragedApi")
    private inline fun <reified T : View> find(name: String): T? {
        val id = resources.getIdentifier(name, "id", context.packageName)
        return if (id == 0) null else findViewById<View>(id) as? T
    }

    private fun <T : View> add(view: T, gravity: Int, size: Int = LayoutParams.WRAP_CONTENT): T {
        addView(view, LayoutParams(size, size, gravity))
        return view
    }

    private fun setState(state: Int) {
        currentState = state
        startButton.isSelected = state == CURRENT_STATE_PLAYING
        main.removeCallbacks(complete)
        if (state == CURRENT_STATE_PLAYING && durationMs > 0)
            main.postDelayed(complete, ((durationMs - currentPositionWhenPlaying) / speed).toLong().coerceAtLeast(0))
    }

    private val complete = Runnable {
        playedMs = durationMs.toLong()
        setState(CURRENT_STATE_AUTO_COMPLETE)
        callBack?.onAutoComplete(url, title)
    }

    fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean = setUp(url, cacheWithPlay, null, title)

    /** Takes a new video; the one playing stops. Nothing is cached, as nothing is loaded. */
    fun setUp(url: String?, cacheWithPlay: Boolean, cachePath: File?, title: String?): Boolean {
        if (currentState != CURRENT_STATE_NORMAL) release()
        this.url = url
        this.title = title ?: ""
        val end = url?.substringAfter('#', "")?.split('&')?.firstOrNull { it.startsWith("t=") }?.substringAfter(',', "")
        durationMs = ((end?.toDoubleOrNull() ?: 0.0) * 1000).toInt()
        titleTextView.text = title
        return true
    }

    /** Where the next start begins, in ms. */
    fun setSeekOnStart(seekOnStart: Long) {
        this.seekOnStart = seekOnStart
    }

    fun startPlayLogic() {
        GSYVideoManager.setCurrent(this)
        playedMs = seekOnStart
        seekOnStart = 0
        setState(CURRENT_STATE_PREPAREING)
        callBack?.onStartPrepared(url, title)
        main.post {
            if (currentState == CURRENT_STATE_PREPAREING) {
                resumedAt = SystemClock.elapsedRealtime()
                setState(CURRENT_STATE_PLAYING)
                callBack?.onPrepared(url, title)
            }
        }
    }

    /** Position in ms (not past the end, when the url names it). */
    val currentPositionWhenPlaying: Int
        get() = (if (currentState == CURRENT_STATE_PLAYING)
            playedMs + ((SystemClock.elapsedRealtime() - resumedAt) * speed).toLong() else playedMs)
            .let { if (durationMs > 0) it.coerceAtMost(durationMs.toLong()) else it }.toInt()

    /** Length in ms: the end the url names, else 0 (unknown without decoding). */
    val duration: Int
        get() = durationMs

    fun onVideoPause() {
        if (currentState != CURRENT_STATE_PLAYING) return
        playedMs = currentPositionWhenPlaying.toLong()
        setState(CURRENT_STATE_PAUSE)
    }

    fun onVideoResume() {
        if (currentState != CURRENT_STATE_PAUSE) return
        resumedAt = SystemClock.elapsedRealtime()
        setState(CURRENT_STATE_PLAYING)
    }

    fun setSpeed(speed: Float, soundTouch: Boolean) {
        if (currentState == CURRENT_STATE_PLAYING) {
            playedMs = currentPositionWhenPlaying.toLong()
            resumedAt = SystemClock.elapsedRealtime()
        }
        this.speed = speed
        if (currentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PLAYING)
    }

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {
        this.callBack = callBack
    }

    /** Whether fullscreen turns the screen to landscape. */
    fun setLockLand(lockLand: Boolean) {
        this.lockLand = lockLand
    }

    /** No audio is played, so no audio focus is lost. */
    fun setReleaseWhenLossAudio(release: Boolean) {}

    /** Fullscreen here has no animation. */
    fun setShowFullAnimation(show: Boolean) {}

    /** This player has no touch gestures to turn on or off. */
    fun setIsTouchWiget(touch: Boolean) {}

    /** Turns the activity to landscape (with lockLand) and hides its status bar (with statusBar). */
    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): StandardGSYVideoPlayer {
        val activity = context as? Activity ?: return this
        if (isFullscreen) return this
        isFullscreen = true
        orientationBefore = activity.requestedOrientation
        if (lockLand) activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        if (statusBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        GSYVideoManager.setCurrent(this)
        callBack?.onEnterFullscreen(url, title)
        return this
    }

    internal fun quitFullscreen(): Boolean {
        if (!isFullscreen) return false
        isFullscreen = false
        (context as? Activity)?.let {
            it.requestedOrientation = orientationBefore
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        callBack?.onQuitFullscreen(url, title)
        return true
    }

    internal fun release() {
        quitFullscreen()
        playedMs = 0
        setState(CURRENT_STATE_NORMAL)
    }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PREPAREING = 1
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PAUSE = 5
        const val CURRENT_STATE_AUTO_COMPLETE = 6
    }
}
