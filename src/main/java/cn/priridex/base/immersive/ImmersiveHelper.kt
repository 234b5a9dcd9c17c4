/*
 * Makes the status bar transparent with content laid out beneath it, then pads the content view so
 * its edges stay clear of the bars.
 */
package cn.priridex.base.immersive

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * 沉浸式状态栏：内容延伸到透明状态栏之下。
 */
object ImmersiveHelper {

    /**
     * 透明状态栏并让内容铺到状态栏下，[offsetTop]/[offsetBottom] 为内容区上下留出的像素。
     */
    fun applyImmersive(activity: Activity, offsetTop: Int, offsetBottom: Int) {
        val window = activity.window
        // A translucent-status flag would override statusBarColor, and the window must draw bar
        // backgrounds for the transparent color to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Replaces all four paddings of the content view; left and right become 0.
        activity.findViewById<ViewGroup>(android.R.id.content).setPadding(0, offsetTop, 0, offsetBottom)
    }

    /**
     * 浅色状态栏背景上使用深色状态栏图标。
     */
    fun applyStatusBarStyle(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
