/*
 * Plain data holder for one teacher entry: ids, name, image, info text, type and url.
 */
package com.fenvatec.biz_base.entity

data class TeacherMo(
    val teacherName: String,
    val createTime: String,
    val appID: Int,
    val teacherInfo: String,
    val id: Int,
    val type: String,
    val teacherImage: String,
    val url: String
)
