/*
 * Holds three Int open values, one each for shorthand, sprint and test paper.
 */
package com.fenvatec.biz_speak.api

data class SprintOpenTimeMo(
    val shorthandOpen: Int,
    val sprintOpen: Int,
    val testPaperOpen: Int
)
