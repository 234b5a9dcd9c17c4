// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat), not served here:
// sets the density of the given resources and of the application so that the configured design
// width (or height) in dp spans the whole screen width (or height).
package me.jessyan.autosize;

import android.util.DisplayMetrics;
import android.util.Log;
import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInit()) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int designInDp = config.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        if (designInDp <= 0) {
            return;
        }
        int screenPx = config.isBaseOnWidth() ? metrics.widthPixels : metrics.heightPixels;
        float density = (float) screenPx / designInDp;
        // sp follows the new density only when the units manager supports it; the system font
        // scale is kept unless it is excluded.
        float scaledDensity = !config.getUnitsManager().isSupportSP() ? config.getInitScaledDensity()
                : density * (config.isExcludeFontScale() ? 1f : config.getInitScaledDensity() / config.getInitDensity());
        apply(metrics, density, scaledDensity);
        apply(config.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
        if (config.isLog()) {
            Log.d("AutoSize", "density = " + density + ", scaledDensity = " + scaledDensity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }
}
