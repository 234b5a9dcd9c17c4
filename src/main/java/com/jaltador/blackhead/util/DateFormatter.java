/*
 * Turns a timestamp into a section title: its day key under dayPattern in the default locale is
 * compared with the keys for now and for 24 hours earlier, and otherwise the full date is written
 * in the Chinese or English pattern.
 */
package com.jaltador.blackhead.util;

import android.content.Context;

import com.jaltador.blackhead.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 媒体列表的日期标题：同一天（由 dayPattern 判定）的条目得到同一个标题。
 */
public class DateFormatter {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    public static String formatDisplayDate(long time, String dayPattern, Context context) {
        // With yyyyMMdd the keys compare calendar days; a coarser pattern such as yyyyMM would
        // title a whole month as today.
        SimpleDateFormat day = new SimpleDateFormat(dayPattern, Locale.getDefault());
        String key = day.format(new Date(time));
        long now = System.currentTimeMillis();
        if (key.equals(day.format(new Date(now)))) {
            return context.getString(R.string.today);
        }
        if (key.equals(day.format(new Date(now - DAY_MS)))) {
            return context.getString(R.string.yesterday);
        }
        SimpleDateFormat display = AppUtils.isChineseMainlandLocale(context)
                ? new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE)
                : new SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH);
        return display.format(new Date(time));
    }
}
