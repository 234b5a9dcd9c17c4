/*
 * Extension that hides the soft keyboard using this view's window.
 */
package ui.keyboard

import android.view.View
import util.SystemUtils

fun View.hideInputMethod() {
    SystemUtils.hideKeyboard(this)
}
