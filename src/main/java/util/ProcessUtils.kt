/*
 * Decides whether the calling process is the app's main process by comparing the running process
 * name for this pid with the application's declared process name.
 */
package util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils

object ProcessUtils {
    /**
     * 获取进程名字。
     */
    fun getProcessName(context: Context): String {
        return try {
            // This is the application's declared process name, not the current process's name; any
            // failure yields an empty string.
            context.packageManager.getApplicationInfo(context.packageName, 0).processName
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取进程id。
     */
    fun getPid(): Int {
        return Process.myPid()
    }

    /**
     * 是否为主进程。
     */
    fun isMainProcess(context: Context): Boolean {
        return isProcessNamed(context, getPid(), getProcessName(context))
    }

    fun isProcessNamed(context: Context, pid: Int, processesName: String): Boolean {
        // An empty name, as from a failed lookup, never matches.
        if (TextUtils.isEmpty(processesName)) {
            return false
        }

        var isNamed = false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in am.runningAppProcesses) {
            if (processInfo.pid == pid) {
                isNamed = processInfo.processName == processesName
                break
            }
        }
        return isNamed
    }
}
