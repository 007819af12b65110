/*
 * Turns a path or URL string into a decoded, filename-safe last segment.
 */
package com.fenvatec.biz_base.ext

import android.net.Uri

fun String.fileName(): String {
    val slashIndex = this.lastIndexOf('/') + 1
    val questionMarkIndex = this.indexOfFirst { it == '?' }
    // A query is cut only when it follows the last slash: "a/b%20c.pdf?x=1" gives "b c.pdf".
    return (if (questionMarkIndex > slashIndex) this.substring(
        slashIndex,
        questionMarkIndex
    ) else this.substring(slashIndex)).toDecodedString().replace("?", "").replace("!", "")
        .replace(":", "_").replace("\"", "_") //将文件名中的 ：" 替换为下划线
}

fun String.toDecodedString(): String {
    return Uri.decode(this)
}
