// Stand-in for UltimateBarX (com.zackratos.ultimatebarx), written for this app from its calls; not the library's code.
package com.zackratos.ultimatebarx.library.bean

import android.graphics.Color

/**
 * How one system bar looks: its colour, whether the content stays clear of it (fitWindow) and
 * whether its icons are dark for a light background (light).
 */
class BarConfig {
    internal var fitWindow = true
    internal var color = Color.TRANSPARENT
    internal var light = false

    fun fitWindow(fitWindow: Boolean) = apply { this.fitWindow = fitWindow }

    fun color(color: Int) = apply { this.color = color }

    fun light(light: Boolean) = apply { this.light = light }

    /** A transparent bar with the content drawn under it. */
    internal fun transparent() = apply { color = Color.TRANSPARENT; fitWindow = false }

    internal fun copy() = BarConfig().also { it.fitWindow = fitWindow; it.color = color; it.light = light }

    companion object {
        @JvmStatic
        fun newInstance() = BarConfig()
    }
}
