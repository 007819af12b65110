/*
 * Parses a service method once, in its init block, into a request template, then copies that
 * template into a new HiRequest on every call. Init throws IllegalStateException when the method
 * has neither @POST nor @GET, does not return a parameterized HiCall, or has a parameter with
 * neither @Field nor @FieldMap. Because of these checks, newRequest can count on parameterNames
 * holding exactly one entry per parameter, in parameter order.
 */
package com.fenvatec.lib_common.restful

import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.FieldMap
import com.fenvatec.lib_common.restful.annotation.GET
import com.fenvatec.lib_common.restful.annotation.POST
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads one service method: its @POST/@GET path, the data type of its HiCall<T> return type and
 * the names of its @Field/@FieldMap parameters; then builds a [HiRequest] per call.
 */
internal class MethodParser(private val baseUrl: String, method: Method) {
    private var httpMethod = HiRequest.GET
    private val relativeUrl: String
    private val returnType: Type
    /** per parameter: its @Field name, "" for @FieldMap */
    private val parameterNames: List<String>

    init {
        val post = method.getAnnotation(POST::class.java)
        val get = method.getAnnotation(GET::class.java)
        relativeUrl = when {
            // httpMethod stays GET unless @POST is present; a method carrying both annotations is
            // sent as POST with the @POST path.
            post != null -> post.value.also { httpMethod = HiRequest.POST }
            get != null -> get.value
            else -> throw IllegalStateException("${method.name} has neither @POST nor @GET of lib_common")
        }
        val genericType = method.genericReturnType
        check(genericType is ParameterizedType && genericType.rawType == HiCall::class.java) {
            "${method.name} must return HiCall<T>"
        }
        // For a method returning HiCall<List<User>>, returnType is List<User>, the type the reply
        // data is converted to.
        returnType = genericType.actualTypeArguments[0]
        parameterNames = method.parameterAnnotations.mapIndexed { index, annotations ->
            when (val annotation = annotations.firstOrNull { it is Field || it is FieldMap }) {
                is Field -> annotation.value
                is FieldMap -> ""
                else -> throw IllegalStateException("parameter $index of ${method.name} needs @Field or @FieldMap")
            }
        }
    }

    fun newRequest(args: Array<out Any?>?): HiRequest {
        val request = HiRequest()
        request.httpMethod = httpMethod
        request.domainUrl = baseUrl
        request.relativeUrl = relativeUrl
        request.returnType = returnType
        // An empty map rather than null, so a built request's parameters are never null even when
        // every argument is null.
        request.parameters = mutableMapOf()
        parameterNames.forEachIndexed { index, name ->
            val value = args?.get(index) ?: return@forEachIndexed
            // An empty name marks a @FieldMap argument: it is cast to Map, so a non-Map argument
            // throws ClassCastException, and only entries whose key and value are both non-null
            // are added; null arguments were skipped just above.
            if (name.isEmpty()) {
                (value as Map<*, *>).forEach { (key, item) ->
                    if (key != null && item != null) request.addParameters(key.toString(), item.toString())
                }
            } else {
                request.addParameters(name, value.toString())
            }
        }
        return request
    }
}
