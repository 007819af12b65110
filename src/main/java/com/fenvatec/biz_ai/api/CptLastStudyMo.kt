package com.fenvatec.biz_ai.api

/**
 * Pairs a PcptID with a CptID for one last-studied chapter.
 */
data class CptLastStudyMo(
    val PcptID: Int,
    val CptID: Int,
)
