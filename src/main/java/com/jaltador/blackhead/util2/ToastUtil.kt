/*
 * Shows short or long toasts from a shared custom layout centered on screen, dropping a message
 * that repeats the last shown one within 800 ms. Both public calls share the same debounce state.
 * Each call builds a fresh ToastHelper builder and shows through the application context.
 */
package com.jaltador.blackhead.util2

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.widget.Toast
import com.jaltador.blackhead.R
import ui.toast.ToastHelper

/**
 * 提供 Toast 显示能力，内置 de-bounce 防抖（800ms 窗口）
 */
object ToastUtil {

    private var lastMessage: String = ""
    private var lastShowTime = 0L
    private const val DEBOUNCE_MS = 800L

    private fun defaultBuilder(): ToastHelper.Builder {
        return createBuilder(Gravity.CENTER, 0, 0)
    }

    private fun createBuilder(gravity: Int, offsetX: Int, offsetY: Int): ToastHelper.Builder {
        return ToastHelper.createWithLayout(R.layout.toast_layout, R.id.toast_message_tv).apply {
                setPosition(gravity, offsetX, offsetY)
            }
    }

    /**
     * 防抖判断：同一内容且在窗口内不重复显示，返回是否允许显示。
     * 成功时自动更新状态，失败时不改变状态。
     */
    private fun shouldShow(msg: String?): Boolean {
        if (msg.isNullOrEmpty()) return false
        val now = SystemClock.elapsedRealtime()
        // Only shown messages reset the window: "Saved" at 1000 ms shows, again at 1700 ms it is
        // dropped (700 ≤ 800), and again at 1850 ms it shows (850 > 800). A different text always
        // shows.
        if (now - lastShowTime <= DEBOUNCE_MS && lastMessage == msg) return false
        lastMessage = msg
        lastShowTime = now
        return true
    }

    fun showShort(context: Context?, msg: String?) {
        if (context == null) return
        if (!shouldShow(msg)) return
        // msg is non-null here because shouldShow rejects null and empty text.
        displayShort(context, msg!!, defaultBuilder())
    }

    private fun displayShort(context: Context, msg: String, builder: ToastHelper.Builder) {
        builder.setDuration(Toast.LENGTH_SHORT)
        val toast = builder.build()
        toast.show(context.applicationContext, msg)
    }

    fun showLong(context: Context?, msg: String?) {
        if (context == null) return
        if (!shouldShow(msg)) return
        displayLong(context, msg!!, defaultBuilder())
    }

    private fun displayLong(context: Context, msg: String, builder: ToastHelper.Builder) {
        builder.setDuration(Toast.LENGTH_LONG)
        val toast = builder.build()
        toast.show(context.applicationContext, msg)
    }
}
