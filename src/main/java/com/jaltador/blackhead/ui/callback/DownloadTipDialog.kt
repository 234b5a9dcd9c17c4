/*
 * Builds a yes/no confirmation dialog with the download tip text. Only confirming calls the
 * callback, with null since its type is Void, while cancelling does nothing extra.
 */
package com.jaltador.blackhead.ui.callback

import android.content.Context
import com.jaltador.blackhead.R
import ui.dialog2.CommonDialog

/**
 * 下载提示确认弹窗
 * [context]  上下文
 * [action]   确认回调
 */
class DownloadTipDialog(context: Context, action: ValueCallback<Void>) : CommonDialog(context) {

    init {
        val title = context.getString(R.string.tip_title)
        setTitleText(title)
        val description: String = context.getString(R.string.tip_download)
        setMessage(description)


        setCancelAction(context.getString(R.string.no)) {}
        setConfirmAction(context.getString(R.string.yes)) { action.accept(null) }
    }

}
