/*
 * Exercises RealmManager's media and album rules and DateFormatter's date headers. Four media rows
 * over two Wi-Fi names and two types are saved, each with an album count bump. Queries must then
 * filter by both name and type, and albums for a name come back as Video then Photo with ids 0 and
 * 1, even for a name with no media. Deleting by file name and setting a count are checked last.
 * Date headers must read Today, Yesterday or a full date, in English and in simplified Chinese.
 */
package com.jaltador.blackhead.util;

import android.content.Context;
import android.content.res.Configuration;

import com.jaltador.blackhead.bean.AlbumEntity;
import com.jaltador.blackhead.bean.MediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    /**
     * Keeps the order RealmManager returns, so the list asserts check ordering too.
     */
    private static List<String> names(String wifi, int type) {
        List<String> names = new ArrayList<>();
        for (MediaEntity m : RealmManager.queryMediaByWifi(wifi, type)) {
            names.add(m.getFileName());
        }
        return names;
    }

    /**
     * Renders each album as id:name=count joined by spaces, e.g. "0:AVideo=1 1:APhoto=2", so one
     * string compare checks order, ids and counts.
     */
    private static String albums(String wifi) {
        StringBuilder out = new StringBuilder();
        for (AlbumEntity a : RealmManager.queryAlbums(wifi)) {
            out.append(a.getAlbumId()).append(':').append(a.getAlbumName()).append('=').append(a.getCount()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void mediaQueriesKeepToTheirWifiAndTypeAndCountsAreKept() {
        String[][] rows = {{"A", "p1", "1"}, {"A", "v1", "2"}, {"B", "p2", "1"}, {"A", "p3", "1"}};
        for (String[] r : rows) {
            // A row is Wi-Fi name, file name and type; the album key is the name plus Video for
            // type 2, else Photo, so A gets AVideo once and APhoto twice.
            RealmManager.saveMedia(new MediaEntity(0, "/x/" + r[1], r[1], Integer.parseInt(r[2]), 1L, r[0]));
            RealmManager.incrementAlbumCount(r[0] + ("2".equals(r[2]) ? "Video" : "Photo"));
        }
        assertEquals(List.of("p1", "p3"), names("A", 1));
        assertEquals(List.of("v1"), names("A", 2));
        assertEquals(List.of("p2"), names("B", 1));
        assertEquals("0:AVideo=1 1:APhoto=2", albums("A"));
        // C has no media and no counts, yet both albums are listed with 0.
        assertEquals("0:CVideo=0 1:CPhoto=0", albums("C"));

        RealmManager.deleteMediaByFileName("p1");
        assertEquals(List.of("p3"), names("A", 1));
        assertEquals(List.of("p2"), names("B", 1));
        // Only p3 is left for A, so the count is set to 1.
        RealmManager.setAlbumCount("APhoto", names("A", 1).size());
        assertEquals("0:AVideo=1 1:APhoto=1", albums("A"));
    }

    @Test
    public void dateHeadersNameTodayYesterdayAndOlderDaysPerLocale() {
        Context app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        Calendar older = Calendar.getInstance();
        // Calendar.set keeps the seconds and milliseconds of now; only the day matters to the
        // expected text.
        older.set(2020, Calendar.MARCH, 5, 23, 59);
        assertEquals("Today", DateFormatter.formatDisplayDate(now, "yyyyMMdd", app));
        // 86400000 ms is 24 hours, so this falls on the previous day.
        assertEquals("Yesterday", DateFormatter.formatDisplayDate(now - 86400000L, "yyyyMMdd", app));
        assertEquals("March 05,2020", DateFormatter.formatDisplayDate(older.getTimeInMillis(), "yyyyMMdd", app));
        // A copied configuration with the locale changed, used through createConfigurationContext,
        // gives the Chinese form without touching the app's own locale.
        Configuration zh = new Configuration(app.getResources().getConfiguration());
        zh.setLocale(Locale.SIMPLIFIED_CHINESE);
        assertEquals("2020年03月05日", DateFormatter.formatDisplayDate(older.getTimeInMillis(), "yyyyMMdd", app.createConfigurationContext(zh)));
    }
}
