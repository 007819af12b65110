package com.fenvatec.biz_base.entity

/**
 * 串讲历年考试Mo
 */
data class SprintOldExamMo(
    val data: List<OldExamDataMo>,
    val directoryLevel: Int
)
