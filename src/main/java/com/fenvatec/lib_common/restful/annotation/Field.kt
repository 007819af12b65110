package com.fenvatec.lib_common.restful.annotation

/**
 * One request parameter named [value]; the argument is sent as its toString(), a null argument
 * is left out.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field(val value: String)
