/*
 * One check for an Activity that is finishing or already destroyed.
 */
package util

import android.app.Activity

object ActivityUtils {
    /**
     * 页面是否正在结束或已销毁。
     */
    fun isFinishing(activity: Activity): Boolean {
        return activity.isFinishing || activity.isDestroyed
    }
}
