/*
 * Dialog base that applies a default style and, at construction, sizes its window to a fixed
 * dimension width with wrapped height, centred on screen.
 */
package ui.dialog2

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import base.R
import ui.dialog.SafeDialog

/**
 * @describe Dialog基类
 */
open class BaseDialog constructor(context: Context,
                                  @StyleRes themeResId: Int = R.style.BaseDialogStyle)
    : SafeDialog(context, themeResId) {

    init {
        // If the dialog has no window, the sizing is skipped.
        window?.attributes?.run {
            width = context.resources.getDimensionPixelOffset(R.dimen.dialog_width)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }
}
