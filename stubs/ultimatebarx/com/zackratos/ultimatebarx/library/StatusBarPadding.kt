// Stand-in for UltimateBarX (com.zackratos.ultimatebarx), written for this app from its calls; not the library's code.
package com.zackratos.ultimatebarx.library

import android.annotation.SuppressLint
import android.view.View

/**
 * Moves the view's content down by the status bar's height, for a view drawn under a transparent
 * status bar; a view of fixed height grows by the same amount.
 */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun View.addStatusBarTopPadding() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id == 0) 0 else resources.getDimensionPixelSize(id)
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
    layoutParams?.let { if (it.height > 0) { it.height += height; layoutParams = it } }
}
