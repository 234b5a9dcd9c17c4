/*
 * Shows the bundled terms page in a WebView created in code, added to the layout's container and
 * destroyed with the screen. The title bar's back icon closes it, and only the title string and
 * asset file differ from PrivacyPolicyActivity.
 */
package com.jaltador.blackhead.ui.login

import android.os.Bundle
import android.webkit.WebView
import com.jaltador.blackhead.R
import com.jaltador.blackhead.base.AppActivity
import com.jaltador.blackhead.databinding.ActivityTermsBinding

/**
 * 用户协议：显示随应用发布的 assets/terms.html
 */
class TermsActivity : AppActivity<ActivityTermsBinding>() {

    /**
     * Assigned in onCreate and read by onDestroy.
     */
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBarMainTitleTv.text = getString(R.string.terms_title)
        binding.titleBarBackIv.setOnClickListener { finish() }
        webView = WebView(this)
        binding.webViewContainer.addView(webView)
        webView.loadUrl("file:///android_asset/terms.html")
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
