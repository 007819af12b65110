/*
 * Immutable value holder pairing an integer image value with an optional name.
 */
package com.fenvatec.biz_home.api

data class PointMo(val img: Int, val name: String?)
