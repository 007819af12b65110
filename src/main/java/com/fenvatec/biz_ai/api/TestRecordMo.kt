/*
 * Data holder for three counts: error, favourite and note records.
 */
package com.fenvatec.biz_ai.api

data class TestRecordMo(
    val errorCount: Int,
    val favCount: Int,
    val noteCount: Int
)
