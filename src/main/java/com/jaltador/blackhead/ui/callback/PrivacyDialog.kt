/*
 * Builds an untitled dialog whose whole content is the inflated dialog_privacy layout, with all
 * setup done once in the initializer.
 */
package com.jaltador.blackhead.ui.callback

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.jaltador.blackhead.databinding.DialogPrivacyBinding

/**
 * 隐私协议弹窗（dialog_privacy）。按钮的行为由调用方通过 findViewById 设置；
 * 只能通过“退出”或“同意”关闭。
 */
class PrivacyDialog(context: Context) : Dialog(context) {

    init {
        // The window feature must be requested before setContentView, or Dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(DialogPrivacyBinding.inflate(layoutInflater).root)
        setCancelable(false)
    }
}
