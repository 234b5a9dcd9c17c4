/*
 * Builds explicit Intents for a given class from any Context; @JvmStatic lets Java call
 * IntentUtils.newIntent without going through INSTANCE.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.Intent

object IntentUtils {
    /**
     * 创建打开指定页面的Intent；非Activity的上下文需要新任务标志才能启动页面。
     */
    @JvmStatic
    fun newIntent(context: Context, clazz: Class<*>): Intent {
        val intent = Intent(context, clazz)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }
}
