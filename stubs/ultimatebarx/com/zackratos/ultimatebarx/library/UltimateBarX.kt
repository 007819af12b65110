// Stand-in for UltimateBarX (com.zackratos.ultimatebarx), written for this app from its calls; not the library's code.
package com.zackratos.ultimatebarx.library

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zackratos.ultimatebarx.library.bean.BarConfig
import java.util.WeakHashMap

/**
 * Sets the status bar and navigation bar of an activity's window. [with] starts from the default
 * look; [get] starts from what was last applied to each bar of that activity. The setters change
 * the look of both bars; applyStatusBar and applyNavigationBar each apply it to one.
 */
@Suppress("DEPRECATION")
class UltimateBarX private constructor(
    private val activity: Activity,
    private val status: BarConfig,
    private val navigation: BarConfig
) {
    fun fitWindow(fitWindow: Boolean) = apply { status.fitWindow(fitWindow); navigation.fitWindow(fitWindow) }

    fun color(color: Int) = apply { status.color(color); navigation.color(color) }

    fun light(light: Boolean) = apply { status.light(light); navigation.light(light) }

    fun transparent() = apply { status.transparent(); navigation.transparent() }

    fun config(config: BarConfig) = apply {
        status.fitWindow(config.fitWindow).color(config.color).light(config.light)
        navigation.fitWindow(config.fitWindow).color(config.color).light(config.light)
    }

    fun applyStatusBar() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = status.color
        setFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, !status.fitWindow)
        setFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, status.light)
        statusConfigs[activity] = status.copy()
    }

    fun applyNavigationBar() {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = navigation.color
        setFlags(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, !navigation.fitWindow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, navigation.light)
        }
        navigationConfigs[activity] = navigation.copy()
    }

    private fun setFlags(flags: Int, on: Boolean) {
        val decor = activity.window.decorView
        val others = decor.systemUiVisibility and flags.inv()
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or others or (if (on) flags else 0)
    }

    companion object {
        private val statusConfigs = WeakHashMap<Activity, BarConfig>()
        private val navigationConfigs = WeakHashMap<Activity, BarConfig>()

        @JvmStatic
        fun with(activity: Activity) = UltimateBarX(activity, BarConfig(), BarConfig())

        @JvmStatic
        fun with(fragment: Fragment) = with(fragment.requireActivity())

        @JvmStatic
        fun get(activity: Activity) = UltimateBarX(
            activity,
            statusConfigs[activity]?.copy() ?: BarConfig(),
            navigationConfigs[activity]?.copy() ?: BarConfig()
        )
    }
}
