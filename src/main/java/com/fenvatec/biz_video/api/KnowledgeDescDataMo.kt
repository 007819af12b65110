/*
 * Response wrapper pairing a list of favourited parent IDs with the detail entries.
 */
package com.fenvatec.biz_video.api

data class KnowledgeDescDataMo(
    val knowledgeFav: List<Int>,//已收藏父节点ID
    val resData: List<KnowledgeDescMo>//明细内容
)
