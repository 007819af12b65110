/*
 * Pairs a list of favourited IDs with the knowledge entries returned by getContent.
 */
package com.fenvatec.biz_ai.api

data class KnowledgeDescDataMo(
    val knowledgeFav: List<Int>,
    val resData: List<KnowledgeDescMo>
)
