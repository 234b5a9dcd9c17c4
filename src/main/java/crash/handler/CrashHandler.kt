/*
 * Installs a process-wide uncaught exception handler that first initialises CrashReport, then on
 * each uncaught throwable notifies an optional listener and passes the throwable on to whatever
 * default handler was installed before it. The single instance is created lazily on first access.
 */
package crash.handler

import android.content.Context

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    companion object {
        @JvmStatic
        val instance: CrashHandler by lazy {
            CrashHandler()
        }
    }

    private var listener: CrashListener? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context, appId: String, debug: Boolean, listener: CrashListener?) {
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(context, appId, debug)
        this.listener = listener
        // Captured before replacing it, so uncaughtException can chain to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The listener runs first, since the previous handler may kill the process.
        if (null != listener) {
            listener!!.onCrash(thread, throwable)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    interface CrashListener {
        fun onCrash(thread: Thread, throwable: Throwable)
    }
}
