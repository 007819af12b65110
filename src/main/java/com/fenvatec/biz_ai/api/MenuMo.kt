/*
 * Named menu holding optional knowledge and bank lists; either may be null.
 */
package com.fenvatec.biz_ai.api

data class MenuMo(
    val name: String,
    val knowledges: List<KnowledgeMo>?,
    val banks: List<BankMo>?
)
