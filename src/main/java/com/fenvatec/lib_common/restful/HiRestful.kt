package com.fenvatec.lib_common.restful

import com.fenvatec.lib_common.util.MainHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes services from interfaces whose methods carry @POST/@GET and return HiCall<T>. A method is
 * read when it is first called, so an interface may also hold methods meant for other clients.
 * Interceptors run in the order added, before sending and after the reply; callbacks arrive on
 * the main thread.
 */
open class HiRestful(private val baseUrl: String, private val callFactory: HiCall.Factory) {
    private val interceptors = mutableListOf<HiInterceptor>()
    private val methodParsers = ConcurrentHashMap<Method, MethodParser>()

    fun addInterceptor(interceptor: HiInterceptor) {
        interceptors.add(interceptor)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> create(service: Class<T>): T {
        return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                return@newProxyInstance when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "HiRestful service ${service.name}"
                }
            }
            val parser = methodParsers.getOrPut(method) { MethodParser(baseUrl, method) }
            InterceptedCall<Any>(parser.newRequest(args))
        } as T
    }

    /**
     * Sends the request through [callFactory] after the request-period interceptors, and hands the
     * reply to the response-period interceptors and then to the callback, on the main thread.
     */
    private inner class InterceptedCall<T>(private val request: HiRequest) : HiCall<T> {
        @Suppress("UNCHECKED_CAST")
        override fun enqueue(callback: HiCallback<in T>) {
            val callback = callback as HiCallback<T>
            dispatchInterceptors(request, null)
            val call = callFactory.newCall(request) as HiCall<T>
            call.enqueue(object : HiCallback<T> {
                override fun onSuccess(response: HiResponse<T>) {
                    MainHandler.runOnUiThread {
                        dispatchInterceptors(request, response)
                        callback.onSuccess(response)
                    }
                }

                override fun onFailed(throwable: Throwable) {
                    MainHandler.runOnUiThread { callback.onFailed(throwable) }
                }
            })
        }
    }

    private fun dispatchInterceptors(request: HiRequest, response: HiResponse<*>?) {
        val chain = object : HiInterceptor.Chain {
            override val isRequestPeriod: Boolean = response == null
            override fun request(): HiRequest = request
            override fun response(): HiResponse<*>? = response
        }
        for (interceptor in interceptors) {
            if (interceptor.intercept(chain)) break
        }
    }
}
