/*
 * Title and message dialog with a cancel and confirm button pair, configured through chained
 * setters that each return the dialog. Construction inflates the layout and binds the views before
 * any setter can run. It then installs a default cancel action, so the cancel button dismisses
 * even if the caller never sets one. Both buttons run the caller's listener first and then
 * dismiss.
 */
package ui.dialog2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import base.R
import ui.click.BaseClickListener

/**
 * @describe 公共Dialog
 */
open class CommonDialog(context: Context) : BaseDialog(context) {

    private lateinit var mTitleTv: TextView
    private lateinit var mMessageTv: TextView
    private lateinit var mCancelTv: TextView
    private lateinit var mConfirmTv: TextView
    private lateinit var mDoubleActionView: View
    private lateinit var mSingleTv: TextView

    init {
        // Views must be bound here, since every setter writes to lateinit fields and would throw
        // if called before initViews.
        val rootView = layoutInflater.inflate(R.layout.dialog_layout, null)
        setContentView(rootView)
        initViews(rootView)
    }

    private fun initViews(view: View) {
        mTitleTv = view.findViewById(R.id.dialog_title_tv)
        mMessageTv = view.findViewById(R.id.dialog_message_tv)
        mCancelTv = view.findViewById(R.id.dialog_cancel_tv)
        mConfirmTv = view.findViewById(R.id.dialog_confirm_tv)
        mDoubleActionView = view.findViewById(R.id.dialog_double_action_ll)
        mSingleTv = view.findViewById(R.id.dialog_confirm_single_tv)
        // The default call with empty text keeps the cancel label from the layout and sets a
        // listener that only dismisses.
        setCancelAction()
    }

    open fun setCancelAction(text: CharSequence? = "", listener: ((View) -> Unit)? = null): CommonDialog {
        mSingleTv.visibility = View.GONE
        mDoubleActionView.visibility = View.VISIBLE
        // Null or empty text leaves the current label unchanged, but the listener is still
        // replaced, so a later call overrides an earlier one.
        if (text.isNullOrEmpty().not()) {
            mCancelTv.text = text
        }
        mCancelTv.setOnClickListener(CancelClickListener(listener, this))
        return this
    }

    open fun setConfirmAction(text: CharSequence?, listener: ((View) -> Unit)?): CommonDialog {
        // Shows the two-button row and hides the single-button view, the same as setCancelAction.
        mSingleTv.visibility = View.GONE
        mDoubleActionView.visibility = View.VISIBLE
        if (text.isNullOrEmpty().not()) {
            mConfirmTv.text = text
        }
        mConfirmTv.setOnClickListener(ConfirmClickListener(listener, this))
        return this
    }

    open fun setMessage(message: CharSequence, gravity: Int = Gravity.CENTER): CommonDialog {
        // An empty message hides the view; gravity is applied only when text is shown.
        if (message.isNotEmpty()) {
            mMessageTv.text = message
            mMessageTv.visibility = View.VISIBLE
            mMessageTv.gravity = gravity
        } else {
            mMessageTv.visibility = View.GONE
        }
        return this
    }

    open fun setTitleText(title: CharSequence): CommonDialog {
        // An empty title hides the title view rather than showing a blank line.
        if (title.isNotEmpty()) {
            mTitleTv.text = title
            mTitleTv.visibility = View.VISIBLE
        } else {
            mTitleTv.visibility = View.GONE
        }
        return this
    }

    private class CancelClickListener(private val listener: ((View) -> Unit)?,
                                      private val dialog: CommonDialog) : BaseClickListener() {
        override fun onViewClick(v: View) {
            // The caller's listener runs before dismiss; a null listener just dismisses.
            listener?.invoke(v)
            dialog.dismiss()
        }
    }

    private class ConfirmClickListener(private val listener: ((View) -> Unit)?,
                                       private val dialog: CommonDialog) : BaseClickListener() {
        override fun onViewClick(v: View) {
            listener?.invoke(v)
            dialog.dismiss()
        }
    }
}
