package com.fenvatec.lib_common.restful.annotation

/**
 * Sends the method as a form-encoded POST to the restful's base url + [value]
 * ([value] may hold "/", e.g. "pay/unionPay").
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class POST(val value: String)
