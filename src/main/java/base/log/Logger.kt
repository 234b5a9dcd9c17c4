/*
 * Sends debug and info messages to Android Log only after setEnabled(true); the flag starts false,
 * so nothing is written before that.
 */
package base.log

import android.util.Log

/**
 * 日志工具：开关由 Application 启动时设置，关闭时不输出。
 */
object Logger {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun d(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }
}
