package com.fenvatec.lib_common.cache

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.fenvatec.lib_common.util.AppContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Keeps java.io.Serializable objects across restarts: Java serialization, Base64 text in the
 * application's SharedPreferences "hi_storage".
 */
object HiStorage {
    private val preferences: SharedPreferences
        get() = AppContext.getSharedPreferences("hi_storage", Context.MODE_PRIVATE)

    /** a null value deletes the key */
    fun saveCache(key: String, value: Any?) {
        if (value == null) {
            deleteCache(key)
            return
        }
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply()
    }

    /** null when nothing is kept under [key] or it can no longer be read */
    @Suppress("UNCHECKED_CAST")
    fun <T> getCache(key: String): T? {
        val text = preferences.getString(key, null) ?: return null
        return try {
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use { it.readObject() as T }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun deleteCache(key: String) {
        preferences.edit().remove(key).apply()
    }
}
