/*
 * Reads this app's version code as a long through PackageInfoCompat, which also includes the major
 * part where the platform has one.
 */
package com.jaltador.blackhead.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppVersionUtils {
    /** 本应用安装包的版本号 */
    fun getVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
