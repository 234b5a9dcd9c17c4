package cn.priridex.ui.widget

import android.text.Editable

class SearchInputView :ClearEditText() {

    /**
     * This only calls super, so behaviour is the same as ClearEditText.
     */
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
    }


    companion object {

    }
}
