/*
 * At startup, checks the debuggable bit in the application's flags and passes the result, with the
 * application and report id, to CrashHandler's init.
 */
package base.startup

import android.app.Application
import android.content.pm.ApplicationInfo
import crash.handler.CrashHandler

/**
 * 应用启动任务：主进程启动时安装崩溃处理（崩溃上报 + 未捕获异常处理器）。
 */
object AppStartup {
    /** 崩溃上报的应用id：本项目源码中未给出 */
    private const val CRASH_REPORT_APP_ID = ""

    fun init(application: Application) {
        val debug = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        CrashHandler.instance.init(application, CRASH_REPORT_APP_ID, debug, null)
    }
}
