/*
 * Wraps the AutoSize library. init sets the global design size and scaling rules, while
 * resetFontScale and adaptDensity are called from getResources overrides to undo system font
 * scaling and reapply the adapted density.
 */
package cn.priridex.base.app

import android.app.Application
import android.content.res.Resources
import android.os.Looper
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

/**
 * @describe 基于AutoSize的屏幕适配
 */
object AutoSizeHelper {

    fun init(application: Application, designInDp: Int, baseOnWidth: Boolean) {
        AutoSize.checkAndInit(application)
        AutoSizeConfig.getInstance().setLog(!"release".equals("release", true))
            .setExcludeFontScale(true)
            .setBaseOnWidth(baseOnWidth)
        AutoSizeConfig.getInstance().unitsManager.setSupportSP(false)

        // designInDp is read as a width when baseOnWidth is true and as a height otherwise; for
        // example, 375 with true sets only designWidthInDp.
        if (baseOnWidth) {
            AutoSizeConfig.getInstance().designWidthInDp = designInDp
        } else {
            AutoSizeConfig.getInstance().designHeightInDp = designInDp
        }
    }

    /**
     * 还原字体缩放比为1f
     */
    fun resetFontScale(resources: Resources): Resources {
        resources.configuration?.run {
            // Changes the configuration in place and pushes it back only when scaling is present;
            // the same Resources object is returned either way.
            if (fontScale != 1f) {
                fontScale = 1f
                resources.updateConfiguration(this, resources.displayMetrics)
            }
        }
        return resources
    }

    /**
     * 仅在主线程上调整全局密度
     */
    fun adaptDensity(resources: Resources) {
        // Calls from any other thread return without adapting, so density is left as it was.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }
    }
}
