package com.fenvatec.lib_common.view.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * A view shown next to the guide's target: [getAnchor] says on which side of the target
 * ([ANCHOR_LEFT] … [ANCHOR_BOTTOM]), [getFitPosition] how it lines up along that side
 * ([FIT_START], [FIT_END], [FIT_CENTER]); the offsets (dp) move it further.
 */
interface Component {
    fun getView(inflater: LayoutInflater): View

    fun getAnchor(): Int

    fun getFitPosition(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4

        const val FIT_START = 16
        const val FIT_END = 32
        const val FIT_CENTER = 48
    }
}
