/*
 * Converts between dp and pixels using the system display density, rounding to the nearest whole
 * pixel, and reads the screen width in pixels.
 */
package com.jaltador.blackhead.util;

import android.content.res.Resources;

/**
 * 屏幕尺寸换算，按系统显示密度计算。
 */
public class ScreenUtils {

    public static int dpToPx(int dp) {
        // With density 2.75, 10 dp gives 27.5, which Math.round turns into 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
