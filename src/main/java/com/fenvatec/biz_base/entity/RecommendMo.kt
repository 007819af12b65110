package com.fenvatec.biz_base.entity

/**
 * Describe : 推荐
 */
data class RecommendMo(
    val testData: ExamTestMo,
    val courseData: Any
)
