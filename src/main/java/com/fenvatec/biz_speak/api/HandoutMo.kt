/*
 * Holds a handout download address and a contact id.
 */
package com.fenvatec.biz_speak.api

data class HandoutMo(
    val downUrl: String,
    val teacherWeChat: String
)
