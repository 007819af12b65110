/*
 * Item model that mixes fixed content fields with mutable playback progress and state fields that
 * can be updated in place after construction.
 */
package com.fenvatec.biz_base.entity

/**
 * Every var here is a primary-constructor property, so data-class equals and hashCode include it;
 * changing one alters the instance's equality and hash.
 */
data class Name(
        val bookID: Int,
        val knowledgeTestNum: Int,
        val videoType: Int,
        val newVideo: Boolean,
        val knowledgeText: String,
        val id: Int,
        val isKey: Any,
        val summary: String,
        val videoPlayPermission: Int,
        val hitViewCount: Int,
        var isLast: Boolean = false,
        var durationSee: Int = 0,
        var durationSum: Int = 0,
        var percent: String = "",
        val type: Int,
        val videoCode: String,
        var chapterID: String,
        var isPlay: Boolean = false,
        var VideoID: String = "",
        var knowledgePDFImages: List<String>
)
