/*
 * An overlay passes only when app and published both equal 1 and its id is absent from ids.
 */
package com.fenvatec.biz_home.ext

import com.fenvatec.biz_home.model.Overlay

fun Overlay.shouldShow(ids: List<Int>) =
    this.app == 1 && this.published == 1 && !ids.contains(id)
