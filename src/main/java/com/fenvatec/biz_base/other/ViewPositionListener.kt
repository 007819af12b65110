package com.fenvatec.biz_base.other

import android.view.View

/**
 * 列表条目中某个 view 的点击回调
 */
fun interface ViewPositionListener {
    fun clickListener(view: View, position: Int)
}
