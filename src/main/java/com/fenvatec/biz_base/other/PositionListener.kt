package com.fenvatec.biz_base.other

/**
 * 列表条目点击回调
 */
fun interface PositionListener {
    fun clickListener(position: Int)
}
