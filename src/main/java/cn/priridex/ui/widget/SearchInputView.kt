/*
 * A ClearEditText subclass whose text-change hook only defers to the parent; @JvmOverloads
 * produces both the one- and two-argument constructors that code and XML inflation call.
 */
package cn.priridex.ui.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet

class SearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :ClearEditText(context, attrs) {

    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
    }


    companion object {

    }
}
