/*
 * Looks up Toast's private mTN field and its mHandler field once, by reflection, and lets callers
 * swap that handler for a wrapper that swallows exceptions raised while dispatching messages.
 */
package ui.toast

import android.os.Handler
import android.os.Message
import android.widget.Toast
import java.lang.reflect.Field

object ToastCompat {
    private var tnField: Field? = null
    private var handlerField: Field? = null

    /**
     * If either lookup fails, the fields stay null, and replaceHandler's null assertions then
     * throw inside its try, making hook a no-op.
     */
    init {
        try {
            tnField = Toast::class.java.getDeclaredField("mTN")
            tnField!!.let {
                it.isAccessible = true
                handlerField = it.type.getDeclaredField("mHandler")
                handlerField!!.isAccessible = true
            }
        } catch (e: Exception) {
            // ignore all the exception
        }
    }

    fun hook(toast: Toast) {
        replaceHandler(toast)
    }

    private fun replaceHandler(toast: Toast) {
        try {
            val tn = tnField!!.get(toast)
            val preHandler = handlerField!!.get(tn) as Handler
            handlerField!!.set(tn, SafeHandler(preHandler))
        } catch (e: Exception) {
            // ignore all the exception
        }
    }

    private class SafeHandler(private val impl: Handler) : Handler() {

        /**
         * Runs the wrapped handler's dispatch, so its own callbacks still handle the message.
         */
        override fun dispatchMessage(msg: Message) {
            try {
                impl.dispatchMessage(msg)
            } catch (e: Exception) {
                // ignore all the exception
            }
        }

        override fun handleMessage(msg: Message) {
            impl.handleMessage(msg)
        }
    }
}
