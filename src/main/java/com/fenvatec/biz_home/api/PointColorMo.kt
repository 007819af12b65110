/*
 * Immutable value holder pairing an integer image value, an optional name and a color-number
 * string.
 */
package com.fenvatec.biz_home.api

data class PointColorMo(val img: Int, val name: String?, val colorNum: String)
