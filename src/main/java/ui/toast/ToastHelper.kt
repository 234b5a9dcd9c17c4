/*
 * Shows toasts either in the system's default style or from a custom layout with a chosen text
 * view, as configured by a Builder. show drops null or empty messages and, off the main thread,
 * posts the work to a main-looper handler; showToast then calls configureToast to prepare the
 * Toast before setting text and showing it. Each toast passes through ToastCompat.hook, and the
 * last toast, inflated view and text view are kept in fields between calls.
 */
package ui.toast

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

class ToastHelper private constructor(private val builder: Builder) {

    companion object {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        fun createDefault(): Builder {
            return Builder()
        }

        fun createWithLayout(layoutId: Int, tvId: Int): Builder {
            return Builder(isDefault = false, layoutId = layoutId, tvId = tvId)
        }

        private val lazyInstance: Lazy<ToastHelper> = lazy {
            createDefault().build()
        }

        /**
         * Converts to the application context, as the main-thread branch of show does.
         */
        private fun showOnMainThread(helper: ToastHelper, context: Context, message: String) {
            val appContext = context.applicationContext
            helper.showToast(appContext, message)
        }

    }

    private var toast: Toast? = null
    private var view: View? = null
    private var messageView: TextView? = null

    fun show(context: Context, message: String?) {
        if (message.isNullOrEmpty()) {
            return
        }
        // 如果是主线程，直接调用。否则切换到主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val appContext = context.applicationContext
            showToast(appContext, message)
        } else {
            mainHandler.post { showOnMainThread(this, context, message) }
        }
    }

    private fun showToast(context: Context, message: String) {
        configureToast(context)
        if (builder.isDefault) {
            toast?.setText(message)
            toast?.show()
        } else {
            // In custom mode the text goes to the view found by tvId; if it was not found,
            // messageView is null and the toast shows the layout unchanged.
            messageView?.text = message
            toast?.show()
        }
    }

    private fun configureToast(context: Context) {
        // Android P 及以上每次重新创建 Toast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cancelling first stops the previous toast before a new one replaces it.
            toast?.cancel()
            toast = Toast(context)
        } else if (toast == null) {
            toast = Toast(context)
        }
        if (builder.isDefault) {
            // Default mode replaces the toast created above with a fresh makeText toast on every
            // call, with empty text to be set by showToast.
            toast = Toast.makeText(context, "", builder.duration)
        } else {
            // A supplied layout view is reused; otherwise layoutId is inflated anew on each call.
            val layout = builder.layout ?: LayoutInflater.from(context).inflate(builder.layoutId, null)
            view = layout
            messageView = layout?.findViewById(builder.tvId)
            toast?.view = view
            toast?.duration = builder.duration
        }
        // The hook is applied to the toast that is shown, in either mode.
        toast?.let { ToastCompat.hook(it) }
        // No gravity means no position was set, so the system default placement is kept.
        if (builder.gravity != Gravity.NO_GRAVITY) {
            toast?.setGravity(builder.gravity, builder.offsetX, builder.offsetY)
        }
    }

    class Builder(
        val isDefault: Boolean = true,
        val layout: View? = null,
        val layoutId: Int = 0,
        val tvId: Int = 0
    ) {
        /**
         * Defaults are a short duration and NO_GRAVITY, which leaves placement to the system.
         */
        private var _duration: Int = Toast.LENGTH_SHORT
        private var _gravity: Int = Gravity.NO_GRAVITY
        private var _offsetX: Int = 0
        private var _offsetY: Int = 0

        val duration: Int get() = _duration
        val gravity: Int get() = _gravity
        val offsetX: Int get() = _offsetX
        val offsetY: Int get() = _offsetY

        fun setDuration(duration: Int): Builder {
            _duration = duration
            return this
        }

        fun setPosition(gravity: Int, offsetX: Int, offsetY: Int): Builder {
            _gravity = gravity
            _offsetX = offsetX
            _offsetY = offsetY
            return this
        }

        fun build(): ToastHelper = ToastHelper(this)
    }
}
