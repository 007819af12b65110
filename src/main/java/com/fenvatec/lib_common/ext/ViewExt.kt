package com.fenvatec.lib_common.ext

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

fun gone(vararg views: View) {
    views.forEach { it.visibility = View.GONE }
}

fun visible(vararg views: View) {
    views.forEach { it.visibility = View.VISIBLE }
}

/**
 * Long presses on the items [itemIds] do nothing (no tooltip).
 */
fun BottomNavigationView.interceptLongClick(vararg itemIds: Int) {
    itemIds.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}
