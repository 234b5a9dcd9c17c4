/*
 * Base activity that works around the Android 8.0 orientation crash for translucent or floating
 * activities and applies AutoSize adaptation on every resources read. Both 8.0 paths depend on
 * isTranslucentOrFloating, which asks a hidden platform method through reflection and falls back
 * to false on any error, in which case neither workaround applies.
 */
package cn.priridex.base.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import base.log.Logger
import ui.keyboard.hideInputMethod

open class BaseActivity : FragmentActivity() {
    //兼容  Android 8.0 系统的bug
    override fun onCreate(savedInstanceState: Bundle?) {
        //强制设置方向为不固定，防止在8.0手机上崩溃
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            Logger.i("BaseActivity", "onCreate: 强制设定方向为不固定，防止在8.0手机上崩溃")
            // Runs before super.onCreate because the platform's orientation check for such
            // activities happens during that call.
            clearFixedOrientation()
        }
        super.onCreate(savedInstanceState)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Orientation requests are dropped entirely in this case, so a translucent activity on 8.0
        // keeps the unspecified orientation set in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            Logger.i("BaseActivity", "setRequestedOrientation: 在8.0手机上，透明或悬浮activity，禁用此方法")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * 是否是透明或悬浮activity
     */
    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRes = window.windowStyle
            // The method is static, hence invoke with a null receiver; it is given the window's
            // style attributes.
            val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            method.isAccessible = true
            isTranslucentOrFloating = method.invoke(null, styleableRes) as Boolean
            method.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTranslucentOrFloating
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun clearFixedOrientation() {
        try {
            val fromClass = Activity::class.java
            // Rewrites the orientation inside the Activity's own ActivityInfo; if the field lookup
            // fails, the trace is printed and the fixed orientation stays.
            val field = fromClass.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(this) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @CallSuper
    override fun onDestroy() {
        // Hides the soft keyboard from whichever view holds focus before teardown; with no focused
        // view, nothing happens.
        currentFocus?.hideInputMethod()
        super.onDestroy()
    }

    ///-----------------AutoSize----------------------
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            // The value is discarded; reading resources goes through getResources below, so the
            // font scale and density are reset as a side effect.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        return AutoSizeHelper.run {
            // Each read resets the font scale to 1 and then adapts density, which happens only on
            // the main thread; the same Resources object is returned.
            val resources = super.getResources()
            val fontScaleRestoredResources = resetFontScale(resources)
            adaptDensity(fontScaleRestoredResources)
            fontScaleRestoredResources
        }
    }
}
