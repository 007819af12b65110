package com.fenvatec.lib_common.restful

/**
 * The server's reply: code is the envelope's status (200 = success, 201 = no data, 401 = logged
 * out), data the typed payload and rawData the body text as received.
 */
open class HiResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
    var rawData: String? = null
    var errorData: Map<String, String>? = null

    fun successful(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 200
    }
}
