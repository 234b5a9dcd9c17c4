/*
 * Tracks the app's activities and whether it is in the foreground, through one lifecycle callback
 * registered on the Application. Created activities are pushed onto a stack and removed when
 * destroyed. Start and stop events move a visible-activity counter, and its crossings between zero
 * and one are logged as entering the foreground or the background. Nothing changes until register
 * is called on the shared instance.
 */
package cn.priridex.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import base.log.Logger
import java.util.Stack

/**
 * @describe  应用内Activity任务栈管理者
 */

class ActivityStackMgr private constructor() {
    /**
     * 放置Activity的栈
     */
    private val activityStack = Stack<Activity>()

    /**
     * 可见的activity count
     * */
    private var visibleCount = 0

    /**
     * 注册栈管理器
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Logger.d(TAG, "$activity create")
                //将Activity添加到栈管理
                activityStack.push(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                visibleCount++
                Logger.d(TAG, "$activity start visible count = $visibleCount")
                // Only the crossing from 0 to 1 counts as entering the foreground: starting A
                // gives 1 and logs, and starting B on top gives 2 and logs nothing.
                if (visibleCount == 1) {
                    logForegroundState(true)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                Logger.d(TAG, "$activity resume")
            }

            override fun onActivityPaused(activity: Activity) {
                Logger.d(TAG, "$activity pause")
            }

            override fun onActivityStopped(activity: Activity) {
                visibleCount--
                Logger.d(TAG, "$activity stop visible count = $visibleCount")
                // Mirrors the start logic: with A and B started, stopping A gives 1 silently, and
                // stopping B gives 0, which is logged as going to the background.
                if (visibleCount == 0) {
                    logForegroundState(false)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Logger.d(TAG, "$activity saveInstanceState")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logger.d(TAG, "$activity destroy")
                //将Activity移出栈管理
                activityStack.remove(activity)
            }
        })
    }

    private fun logForegroundState(isForeground: Boolean) {
        Logger.d(TAG, if (isForeground) "应用切到前台" else "应用退到后台")
    }

    /**
     * The private constructor leaves this holder as the only place an instance is made, so all
     * callers share one.
     */
    private object InstanceHolder {
        private val instance = ActivityStackMgr()

        fun getInstance() = instance
    }

    companion object {
        private const val TAG = "ActivityStackMgr"

        val instance = InstanceHolder.getInstance()
    }

}
