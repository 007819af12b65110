package com.fenvatec.lib_common.util

import java.security.MessageDigest

object Md5Tool {
    /** the MD5 of the UTF-8 bytes of [text], as 32 lowercase hex digits */
    @JvmStatic
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
