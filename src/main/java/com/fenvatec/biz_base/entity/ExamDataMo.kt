package com.fenvatec.biz_base.entity

/**
 * Only ImgAppEName may be null; equality also compares every SelectedItems entry.
 */
data class ExamDataMo(
    val APPEName: String,
    val ImgAppEName: String?,
    val Style: String,
    val Title: String,
    val Answer: String,//试题的正确答案
    val SelectedItems: List<SelectedItemsMo>
)
