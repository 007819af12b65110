/*
 * Turns a raw response body into an HiResponse. The status becomes code, and msg is copied if
 * present. When successful() reports success, an object or array under data is parsed by Gson into
 * the requested type. On other codes except 401 it is parsed into a string map as errorData. A
 * data value that is neither object nor array is stored as is, null when the key is missing. A
 * body that is not a JSON object yields code -1 with the parser message, and rawData is kept in
 * every case.
 */
package com.fenvatec.biz_base.http

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.fenvatec.lib_common.restful.HiConvert
import com.fenvatec.lib_common.restful.HiResponse
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GsonConvert : HiConvert {
    private val gson: Gson = GsonBuilder().create()

    override fun <T> convert(rawData: String, dataType: Type): HiResponse<T?> {
        val response = HiResponse<T?>()
        try {
            val jsonObject = JSONObject(rawData)
            Log.i("test", ""+rawData)
            // A missing status yields 0.
            response.code = jsonObject.optInt("status")
            jsonObject.keys().forEach {
                if (TextUtils.equals(it, "msg")) {
                    response.msg = jsonObject.getString("msg")
                    return@forEach
                }
            }

            val dataObj = jsonObject.opt("data")
            if (dataObj is JSONObject || dataObj is JSONArray) {
                if (response.successful()) {
                    response.data = gson.fromJson(dataObj.toString(), dataType)
                } else if (response.code != 401) {
                    try {
                        // Error data that Gson cannot read as a string map is printed and left
                        // unset.
                        response.errorData = gson.fromJson(dataObj.toString(), object : TypeToken<MutableMap<String, String>>() {}.type)
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                    }
                }
            } else {
                response.data = dataObj as T
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            response.code = -1
            response.msg = e.message
        }
        response.rawData = rawData
        return response
    }
}
