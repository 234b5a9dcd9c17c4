/*
 * Wraps one private SharedPreferences file, named at construction, for reading and writing Boolean
 * values.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 持久化便捷工具类
 */
class PrefsStore(context: Context, prefName: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

    /**
     * 存储Boolean
     */
    fun putBoolean(key: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk asynchronously.
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * 读取Boolean
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

}
