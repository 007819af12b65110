/*
 * Plain holder of a book's id, name, order ID and sort ID.
 */
package com.fenvatec.biz_base.entity

data class SpeakBookMo(
    val bookID: Int,
    val bookName: String,
    val orderID: Int,
    val sortID: Int
)
