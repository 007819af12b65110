package com.fenvatec.biz_ai.api

import com.fenvatec.biz_base.entity.UserTestInfoMo

/**
 * Bank menu response: nodes lists chapters with their counts, and CptLastStudy lists last-studied
 * chapter pairs.
 */
data class BankMenuListMo(
    val AppEName: String,
    val AppID: Int,
    val AppName: String,
    val CreateTime: String,
    val LoginState: Int,
    val State: Int,
    val msg: String,
    val nodes: List<Node>,
    val CptLastStudy: List<CptLastStudyMo>,
    val UserTestInfo: List<UserTestInfoMo>
)

data class Node(
    val ChapterID: Int,
    val ChapterName: String,
    val ChapterNum: Int,
    val PoiNum: Int,
    val Pwd: String,
    val error: Int,
    val collect: Int,
    val question: Int,
    val right: Int
)
