/*
 * Dialog whose show and dismiss do nothing when its context is an Activity that ActivityUtils
 * reports as finishing; other contexts behave like a plain Dialog.
 */
package ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import util.ActivityUtils

open class SafeDialog(
    private val context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    override fun dismiss() {
        if (context is Activity) {
            val finishing = ActivityUtils.isFinishing(context)
            if (!finishing) {
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    override fun show() {
        if (context is Activity) {
            val finishing = ActivityUtils.isFinishing(context)
            // Showing also needs the Activity to have a window.
            if (finishing || context.window == null) {
                return
            }
            super.show()
        } else {
            super.show()
        }
    }
}
