/*
 * One knowledge detail entry tied to menuID, where isFav is the only mutable field.
 */
package com.fenvatec.biz_video.api

data class KnowledgeDescMo(
    val ID: Int,
    val menuID: Int,
    val context: String,//知识描述内容
    val level: String,//等级
    var isFav: Boolean = false,//默认未收藏
    val testCount: Int
)
