/*
 * Base View.OnClickListener that forwards every click to the subclass's onViewClick.
 */
package ui.click

import android.view.View

/**
 * 点击监听基类，子类在 onViewClick 中处理点击。
 */
abstract class BaseClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        onViewClick(v)
    }

    abstract fun onViewClick(v: View)
}
