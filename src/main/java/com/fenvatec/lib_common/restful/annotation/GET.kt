package com.fenvatec.lib_common.restful.annotation

/**
 * Sends the method as a GET to the restful's base url + [value]; its [Field]s become query
 * parameters.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class GET(val value: String)
