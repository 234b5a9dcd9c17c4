package com.jaltador.blackhead.ui.photo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaltador.blackhead.R;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.bean.SectionEntity;
import com.jaltador.blackhead.util.EventBus;
import com.jaltador.blackhead.util.PlayerManager;
import com.jaltador.blackhead.util.RealmManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MediaScreensTest {
    private static final String WIFI = "DDL-CAM-001";
    /**
     * OLD is 3 × 86400000 ms, three days, earlier, so it is never Today or Yesterday and gets its
     * own date header.
     */
    private static final long NOW = System.currentTimeMillis(), OLD = NOW - 3 * 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A plain activity to launch from; the intents it starts are read back.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void forgetProcessState() {
        // Static across tests: FileProvider's roots (each test has its own files dir) and the event
        // channels, whose undelivered posts of an earlier test would hold back later ones.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.<Map<?, ?>>getField(EventBus.getInstance(), "channels").clear();
    }

    /**
     * Type 2 is written under Movies, any other type under Pictures; the file holds 3 bytes, and
     * the album id is the wifi name plus "Video" or "Photo", e.g. "DDL-CAM-001Photo".
     */
    private MediaEntity media(int type, String name, long time, String wifi) throws Exception {
        File file = new File(app.getExternalFilesDir(type == 2 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        MediaEntity m = new MediaEntity(type, file.getPath(), name, type, time, wifi);
        RealmManager.saveMedia(m);
        RealmManager.incrementAlbumCount(wifi + (type == 2 ? "Video" : "Photo"));
        return m;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling 0 ms runs work that is already due without moving the clock.
        idle(0);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Throws here if the position has no laid-out view holder, since
     * findViewHolderForAdapterPosition returns null for it.
     */
    private static View row(Activity a, int id, int position) {
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Headers come out as "# " plus their value, media as file names, e.g. ["# Today", "v3.mp4"].
     */
    private static List<String> rows(Activity a, int id) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData()) {
            Object v = ((SectionEntity) o).getObject();
            out.add(v instanceof MediaEntity ? ((MediaEntity) v).getFileName() : "# " + v);
        }
        return out;
    }

    /**
     * The title is the second child of the title bar.
     */
    private static String titleOf(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString();
    }

    /**
     * The format older date headers use, e.g. "March 05,2020".
     */
    private static String day(long time) {
        return new SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH).format(new Date(time));
    }

    @Test
    public void albumShowsBothCountsAndOpensEachList() throws Exception {
        MediaEntity gone = media(2, "v1.mp4", NOW, WIFI);
        // The video's file is gone: reading it fails, as on a phone.
        assertTrue(new File(gone.getPath()).delete());
        // The album must still count the video though reading its file throws.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(gone.getPath()), new IllegalArgumentException());
        media(1, "p1.png", NOW, WIFI);
        // A photo from another camera must not be counted, so photos show 02.
        media(1, "p2.png", NOW, "OTHER-CAM");
        media(1, "p3.png", NOW, WIFI);
        DangdangliAlbumActivity.launch(caller, WIFI);
        DangdangliAlbumActivity album = open(DangdangliAlbumActivity.class, shadowOf(caller).getNextStartedActivity());
        String[] expected = {"Video 01", "Photo 02"};
        Class<?>[] lists = {DangdangliVideoListActivity.class, DangdangliPictureListActivity.class};
        for (int i = 0; i < 2; i++) {
            View card = row(album, R.id.rv_album, i);
            assertEquals(expected[i], ((TextView) card.findViewById(R.id.tv_name)).getText() + " "
                    + ((TextView) card.findViewById(R.id.tv_count)).getText());
            card.findViewById(R.id.lay_root).performClick();
            Intent next = shadowOf(album).getNextStartedActivity();
            assertEquals(lists[i].getName(), next.getComponent().getClassName());
            assertEquals(WIFI, next.getStringExtra("wifiName"));
        }
    }

    @Test
    public void videoListGroupsByDayAndEditsSavesDeletes() throws Exception {
        MediaEntity v1 = media(2, "v1.mp4", OLD, WIFI), v2 = media(2, "v2.mp4", NOW, WIFI), v3 = media(2, "v3.mp4", NOW, WIFI);
        DangdangliVideoListActivity.start(caller, WIFI);
        DangdangliVideoListActivity list = open(DangdangliVideoListActivity.class, shadowOf(caller).getNextStartedActivity());
        // Newest first within a day, and today's group comes before older days.
        assertEquals(List.of("# Today", "v3.mp4", "v2.mp4", "# " + day(OLD), "v1.mp4"), rows(list, R.id.rv_video));

        ((ViewGroup) ((ViewGroup) list.findViewById(R.id.titleBar)).getChildAt(2)).getChildAt(0).performClick();
        // The click above opens edit mode.
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_edit).getVisibility());
        View selectAll = list.findViewById(R.id.lay_all_select);
        selectAll.performClick();
        assertEquals("3 selected", titleOf(list));
        assertTrue(selectAll.isSelected());

        list.findViewById(R.id.lay_share).performClick();
        List<String> saved = new ArrayList<>();
        // Saving sends each video to the MediaStore video collection; names are sorted so insert
        // order does not matter.
        for (ShadowContentResolver.InsertStatement s : shadowOf(app.getContentResolver()).getInsertStatements()) {
            assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, s.getUri());
            saved.add(s.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }
        Collections.sort(saved);
        assertEquals(List.of("v1.mp4", "v2.mp4", "v3.mp4"), saved);

        // Deleting removes both the files and their records at once.
        list.findViewById(R.id.lay_delete).performClick();
        for (MediaEntity m : new MediaEntity[]{v1, v2, v3}) {
            assertFalse(new File(m.getPath()).exists());
        }
        assertTrue(RealmManager.queryMediaByWifi(WIFI, 2).isEmpty());
        // The list and title refresh only after looper time passes; 600 ms is waited here.
        idle(600);
        assertTrue(rows(list, R.id.rv_video).isEmpty());
        assertEquals("Select items", titleOf(list));
    }

    @Test
    public void videoScreenPlaysSharesAndDeletes() throws Exception {
        MediaEntity v = media(2, "v1.mp4", NOW, WIFI);
        DangdangliVideoListActivity.start(caller, WIFI);
        DangdangliVideoListActivity list = open(DangdangliVideoListActivity.class, shadowOf(caller).getNextStartedActivity());
        // Position 0 is the "Today" header, so the only video is at 1.
        row(list, R.id.rv_video, 1).findViewById(R.id.lay_root).performClick();
        DangdangliVideoActivity screen = open(DangdangliVideoActivity.class, shadowOf(list).getNextStartedActivity());
        // The shared player must hold the file's own URI.
        assertEquals(Uri.fromFile(new File(v.getPath())),
                PlayerManager.getInstance().getPlayer(app).getCurrentMediaItem().playbackProperties.uri);

        screen.findViewById(R.id.lay_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        // This URI depends on the files dir of the current test, which is why the FileProvider
        // roots are cleared before each test.
        assertEquals("content://com.jaltador.blackhead.fileprovider/media/Movies/v1.mp4",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        screen.findViewById(R.id.lay_delete).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(new File(v.getPath()).exists());
        assertTrue(RealmManager.queryMediaByWifi(WIFI, 2).isEmpty());
    }

    @Test
    public void bothScreensShowTwelveOClockAsTwelve() throws Exception {
        Calendar noon = Calendar.getInstance();
        // 12:05 in the afternoon must read "12:05 PM", not "00:05 PM".
        noon.set(2026, Calendar.MARCH, 3, 12, 5);
        MediaEntity v = media(2, "v1.mp4", noon.getTimeInMillis(), WIFI), p = media(1, "p1.png", noon.getTimeInMillis(), WIFI);
        DangdangliVideoActivity.start(caller, v);
        Activity video = open(DangdangliVideoActivity.class, shadowOf(caller).getNextStartedActivity());
        DangdangliPictureActivity.start(caller, p);
        Activity photo = open(DangdangliPictureActivity.class, shadowOf(caller).getNextStartedActivity());
        for (Activity screen : new Activity[]{video, photo}) {
            assertEquals("12:05 PM", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        }
    }

    @Test
    public void photoListAndScreen() throws Exception {
        MediaEntity p1 = media(1, "p1.png", OLD, WIFI), p2 = media(1, "p2.png", NOW, WIFI);
        DangdangliPictureListActivity.start(caller, WIFI);
        DangdangliPictureListActivity list = open(DangdangliPictureListActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals(List.of("# Today", "p2.png", "# " + day(OLD), "p1.png"), rows(list, R.id.rv_picture));

        row(list, R.id.rv_picture, 1).findViewById(R.id.lay_root).performClick();
        DangdangliPictureActivity screen = open(DangdangliPictureActivity.class, shadowOf(list).getNextStartedActivity());
        // The single-photo screen shows the full date, never "Today".
        assertEquals(day(NOW), ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        screen.findViewById(R.id.lay_share).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("content://com.jaltador.blackhead.fileprovider/media/Pictures/p2.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        screen.findViewById(R.id.lay_delete).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(new File(p2.getPath()).exists());
        // Once the list refreshes, the Today header goes with its only photo.
        idle(600);
        assertEquals(List.of("# " + day(OLD), "p1.png"), rows(list, R.id.rv_picture));

        // A long click opens edit mode with that one row selected.
        assertTrue(row(list, R.id.rv_picture, 1).findViewById(R.id.lay_root).performLongClick());
        assertEquals(View.VISIBLE, list.findViewById(R.id.lay_edit).getVisibility());
        assertEquals("1 selected", titleOf(list));
        list.findViewById(R.id.lay_delete).performClick();
        assertFalse(new File(p1.getPath()).exists());
        assertTrue(RealmManager.queryMediaByWifi(WIFI, 1).isEmpty());
    }
}
