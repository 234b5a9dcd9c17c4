/*
 * Static helpers that keep no state of their own: the SSID from the app-wide WifiManager, a
 * per-view click lock, an intent for this app's settings page, a mainland-China locale test used
 * for date formats, and a video frame grab.
 */
package com.jaltador.blackhead.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.jaltador.blackhead.MyApp;

import java.io.IOException;
import java.util.Locale;

/**
 * 应用通用工具：Wi-Fi 名称、防重复点击、设置页、地区判断、视频封面。
 */
public class AppUtils {

    /**
     * Lock length used by isFastClick.
     */
    private static final long FAST_CLICK_MS = 1000L;

    /**
     * 手机当前连接的 Wi-Fi 名称，带系统给出的引号（如 "\"DDL_1234\""）。
     */
    public static String getWiFiSsid() {
        WifiManager wifiManager = (WifiManager) MyApp.instance.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getSSID();
    }

    public static boolean isFastClick(View view) {
        return isFastClickWithin(view, FAST_CLICK_MS);
    }

    /**
     * The view takes no clicks for the next ms milliseconds; returns true when it was still blocked
     * by an earlier call.
     */
    public static boolean isFastClickWithin(View view, long ms) {
        // A call at t=0 locks the view and returns false. A call at t=400 finds it unclickable,
        // returns true and schedules one more unlock, but the first unlock at t=1000 already
        // re-enables the view.
        boolean fast = !view.isClickable();
        view.setClickable(false);
        view.postDelayed(() -> view.setClickable(true), ms);
        return fast;
    }

    /**
     * 本应用的系统设置详情页（权限被拒后引导用户开启）。
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean isChineseMainlandLocale(Context context) {
        // Only the first configured locale counts, so zh-TW or en-CN give false.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry());
    }

    /**
     * 取视频的一帧作为相册封面；取不到时返回 null。
     */
    public static Bitmap extractVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
