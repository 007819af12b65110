/*
 * Study progress entry, returned as a list by getLastStudy in MainApi.
 */
package com.fenvatec.biz_home.api

data class LastStudyMo(
    val childID: Int,
    val doTestCount: Int,
    val testID: Int,
    val testNum: Int,
    val title: String,
    val type: Int
)
