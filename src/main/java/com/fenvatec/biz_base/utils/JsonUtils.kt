package com.fenvatec.biz_base.utils

import com.google.gson.Gson

object JsonUtils {

    /** 对象转 JSON 字符串 */
    @JvmStatic
    fun ObjectToJSON(any: Any): String = Gson().toJson(any)
}
