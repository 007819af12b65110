/*
 * Bundles style items with user history, favourites and notes; with no SerializedName, each JSON
 * key must match its property name exactly.
 */
package com.fenvatec.biz_base.entity

import java.io.Serializable

data class ExamTestMo(
    val APPEName: String,
    val GenDate: String,
    val ImgAppEName: String?,
    val ReturnMessage: String,
    val StyleItems: List<StyleItem>,
    val UserHistory: List<UserHistory>,
    val UserFav: List<UserFav>,
    val UserNote: List<UserNote>,
    val notFound: List<Any>
):Serializable
