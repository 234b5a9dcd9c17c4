/*
 * Stores single Long or Boolean values in one private preferences file; the runtime type of the
 * default or of the value decides which typed getter or putter runs.
 */
package com.jaltador.blackhead.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 读写，按默认值/写入值的类型（Long、Boolean）存取。
 */
object SpUtils {
    private const val FILE_NAME = "sp_data"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Anything not Boolean is cast to Long, so an Int default such as 0 throws ClassCastException;
     * reading a key saved as the other type also throws.
     */
    fun get(context: Context, key: String, default: Any): Any = when (default) {
        is Boolean -> prefs(context).getBoolean(key, default)
        else -> prefs(context).getLong(key, default as Long)
    }

    fun put(context: Context, key: String, value: Any) {
        val editor = prefs(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putLong(key, value as Long)
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply()
    }
}
