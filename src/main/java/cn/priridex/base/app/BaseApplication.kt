/*
 * Base Application that sets up logging, runs its startup work only in the main process, and keeps
 * the application-level font scale at 1 whenever resources are read.
 */
package cn.priridex.base.app

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import base.log.Logger
import base.startup.AppStartup
import util.ProcessUtils

/**
 * @describe 基础Application
 */

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Logger.setEnabled(!"release".equals("release", true))
        // Secondary processes skip both the activity stack callbacks and AppStartup, so anything
        // depending on them exists only in the main process.
        if (isMainProcess()) {
            ActivityStackMgr.instance.register(this)

            AppStartup.init(this)
        }
    }

    fun isMainProcess(): Boolean = ProcessUtils.isMainProcess(this)

    ///-----------------AutoSize----------------------
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        /**
         * APP全局屏幕适配
         */
        AutoSizeHelper.run {
            // Unlike BaseActivity, only the font scale is reset here, and density is not adapted.
            // The return exits getResources from inside the inline run block.
            val resources = super.getResources()
            resetFontScale(resources)
            return resources
        }
    }
}
