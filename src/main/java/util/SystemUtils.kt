/*
 * Small system helpers for hiding the soft keyboard for a view and reading the app's version name.
 */
package util

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.InputMethodManager

object SystemUtils {

    /**
     * 隐藏系统键盘。
     */
    fun hideKeyboard(focus: View) {
        // With as?, a result that is not an InputMethodManager turns the call into a no-op.
        val imm = focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * 获取版本名字。
     */
    fun getVersionName(context: Context): String {
        // Stays empty if the package lookup throws NameNotFoundException.
        var verName = ""
        try {
            verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return verName
    }
}
