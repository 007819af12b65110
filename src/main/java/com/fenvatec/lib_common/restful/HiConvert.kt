package com.fenvatec.lib_common.restful

import java.lang.reflect.Type

/**
 * Turns a reply body into a [HiResponse] whose data has [dataType].
 */
interface HiConvert {
    fun <T> convert(rawData: String, dataType: Type): HiResponse<T?>
}
