package com.fenvatec.lib_common.restful

import java.lang.reflect.Type

/**
 * What one method call of a service sends: method, url (domainUrl + relativeUrl), headers and
 * form/query parameters, and returnType, the data type that the reply is converted to.
 */
open class HiRequest {
    /** [GET] or [POST] */
    var httpMethod: Int = GET
    var headers: MutableMap<String, String>? = null
    var parameters: MutableMap<String, String>? = null
    var domainUrl: String? = null
    var relativeUrl: String? = null
    var returnType: Type? = null

    fun endPointUrl(): String {
        val domain = domainUrl.orEmpty()
        val relative = relativeUrl.orEmpty()
        return when {
            domain.endsWith("/") && relative.startsWith("/") -> domain + relative.substring(1)
            domain.isEmpty() || relative.isEmpty() || domain.endsWith("/") || relative.startsWith("/") -> domain + relative
            else -> "$domain/$relative"
        }
    }

    fun addParameters(name: String, value: String) {
        if (parameters == null) {
            parameters = mutableMapOf()
        }
        parameters!![name] = value
    }

    companion object {
        const val GET = 0
        const val POST = 1
    }
}
