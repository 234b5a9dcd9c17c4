/*
 * Shows an About screen with the app version and links to the privacy policy and user terms
 * screens. The only input is a name passed by the caller under the "wifiname" extra. The companion
 * Launcher writes that extra and onCreate reads it into the version row, so the key must match in
 * both places.
 */
package com.jaltador.blackhead.ui.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import util.IntentUtils
import util.SystemUtils
import com.jaltador.blackhead.R
import com.jaltador.blackhead.base.AppActivity
import com.jaltador.blackhead.databinding.ActivityAboutBinding
import com.jaltador.blackhead.ui.login.PrivacyPolicyActivity
import com.jaltador.blackhead.ui.login.TermsActivity

class AboutActivity : AppActivity<ActivityAboutBinding>() {
    private var wifiName: String? = null

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when the screen is started without the extra. In that case the version row
        // is left empty.
        wifiName = intent.getStringExtra("wifiname")
        // Hides the right icon so this screen cannot open itself again from its own title bar.
        binding.mTitleBar.getRightIcon().visibility = View.GONE
        binding.mTitleBar.getBackIcon().setOnClickListener { finish() }

        binding.mTitleBar.getTitleView().text = resources.getString(R.string.about_title)
        
        // Shows the installed app version, read at runtime rather than from the passed name.
        binding.tvAppVersion.text = SystemUtils.getVersionName(this)
        binding.tvVersion.text = wifiName
        
        //隐私政策
        binding.tvPrivacy.setOnClickListener{
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }
        //用户协议
        binding.tvUser.setOnClickListener{
            val intent = Intent(this, TermsActivity::class.java)
            startActivity(intent)
        }
    }

    companion object Launcher {
        fun start(context: Context?,wifiname:String?) {
            // Returns silently on a null context, so nothing starts and no error is raised.
            if (context == null) return
            val intent = IntentUtils.newIntent(context, AboutActivity::class.java)
            intent.putExtra("wifiname",wifiname)
            context.startActivity(intent)
        }
    }
}
