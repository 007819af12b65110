/*
 * Recursive knowledge tree node, where isLast is mutable and defaults to false.
 */
package com.fenvatec.biz_video.api

data class KnowledgeMo(
    val ID: Int,
    val level: String,
    val name: String,
    val children: List<KnowledgeMo>,
    val count: Int,//未做题数量
    var isLast: Boolean = false,//默认不是最底层
    val total: Int//总题数
)
