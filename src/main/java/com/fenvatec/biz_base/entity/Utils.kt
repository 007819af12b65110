/*
 * Builds a Gson whose int, long and double adapters, for both primitive and boxed types, turn null
 * or unparsable values into zero.
 */
package com.fenvatec.biz_base.entity

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object Utils {

    /**
     * 解析服务器数据用的 Gson：数字字段遇到 null、"" 或不是数字的字符串时取 0，不抛异常
     */
    fun initGson(): Gson {
        // Ints fall back to a double parse and truncation: "3.7" reads as 3, and "3000000000"
        // clamps to Int.MAX_VALUE through Kotlin's Double.toInt.
        val int = NumberAdapter(0) { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
        val long = NumberAdapter(0L) { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
        val double = NumberAdapter(0.0) { it.toDoubleOrNull() }
        return GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, int)
            .registerTypeAdapter(Int::class.javaObjectType, int)
            .registerTypeAdapter(Long::class.javaPrimitiveType, long)
            .registerTypeAdapter(Long::class.javaObjectType, long)
            .registerTypeAdapter(Double::class.javaPrimitiveType, double)
            .registerTypeAdapter(Double::class.javaObjectType, double)
            .create()
    }

    private class NumberAdapter<T : Number>(private val zero: T, private val parse: (String) -> T?) : TypeAdapter<T>() {
        override fun write(out: JsonWriter, value: T?) {
            out.value(value)
        }

        override fun read(reader: JsonReader): T {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return zero
            }
            // nextString also accepts JSON numbers, so numbers and quoted values share one parse
            // path. After trimming, an empty or non-numeric string gives zero.
            return parse(reader.nextString().trim()) ?: zero
        }
    }
}
