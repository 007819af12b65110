/*
 * Study count for one menu, listed in KnowledgeMenuListMo.studyInfo.
 */
package com.fenvatec.biz_ai.api

data class StudyInfoMo(
    val menuID: Int,
    val studyCount: Int
)
