package com.fenvatec.lib_common.view.guideview

import android.view.View

/**
 * Sets up a [Guide]: the target view to highlight, the mask's alpha (0-255), the padding (dp)
 * around the highlight, whether a tap anywhere closes it, and the components shown beside it.
 */
class GuideBuilder {
    internal var targetView: View? = null
    internal var alpha = 150
    internal var paddingLeft = 0
    internal var paddingTop = 0
    internal var paddingRight = 0
    internal var paddingBottom = 0
    internal var autoDismiss = true
    internal val components = mutableListOf<Component>()

    fun setTargetView(view: View): GuideBuilder = apply { targetView = view }

    fun setAlpha(alpha: Int): GuideBuilder = apply { this.alpha = alpha }

    fun setHighTargetPaddingLeft(padding: Int): GuideBuilder = apply { paddingLeft = padding }

    fun setHighTargetPaddingTop(padding: Int): GuideBuilder = apply { paddingTop = padding }

    fun setHighTargetPaddingRight(padding: Int): GuideBuilder = apply { paddingRight = padding }

    fun setHighTargetPaddingBottom(padding: Int): GuideBuilder = apply { paddingBottom = padding }

    fun setAutoDismiss(autoDismiss: Boolean): GuideBuilder = apply { this.autoDismiss = autoDismiss }

    fun addComponent(component: Component): GuideBuilder = apply { components.add(component) }

    fun createGuide(): Guide = Guide(this)
}
