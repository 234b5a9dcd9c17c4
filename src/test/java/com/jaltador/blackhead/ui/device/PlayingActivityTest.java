/*
 * Drives PlayingActivity under Robolectric against the simulated camera, which SimCamera switches
 * on once for the class and off after it. Each test builds the activity with the wifiName extra
 * after setting the static programme type to 1. Teardown destroys the activity, resets the type
 * and clears the registered codecs. Background work is awaited by polling: waitFor sleeps in real
 * time and drains the main looper, while idleUntil only moves the looper's clock, so a timer can
 * reach hours at once. Media records are read back through RealmManager: type 1 after a photo,
 * type 2 after a video.
 */
package com.jaltador.blackhead.ui.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.jaltador.blackhead.R;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.custom.YUVImageView;
import com.jaltador.blackhead.util.RealmManager;
import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.SimCamera;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live view with the simulated camera (DDL-CAM-001) in reach and the programme type set here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayingActivityTest {
    /**
     * Sent as the wifiName extra and used as the key of every media query below, so stored records
     * must carry exactly this name.
     */
    private static final String WIFI = "DDL-CAM-001";
    private ActivityController<PlayingActivity> controller;

    @BeforeClass
    public static void cameraOn() throws InterruptedException {
        SimCamera.on();
    }

    @AfterClass
    public static void cameraOff() throws InterruptedException {
        SimCamera.off();
    }

    @Before
    public void start() {
        // Set before the activity is built so its setup already runs with type 1; the field is
        // static, so finish puts it back to 0 for other test classes.
        CameraManager.mProgrammeType = 1;
        controller = Robolectric.buildActivity(PlayingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayingActivity.class).putExtra("wifiName", WIFI)).setup();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
        CameraManager.mProgrammeType = 0;
        ShadowMediaCodec.clearCodecs();
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 s of real time, draining the main looper
     * each round so results posted from other threads reach the views; the last assert fails the
     * test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Each round advances the main looper's clock by one second without sleeping, up to 4000 s;
     * 01:02:05 is 3725 s, so it fits inside that limit.
     */
    private static void idleUntil(TextView view, String text) {
        for (int i = 0; i < 4000 && !text.contentEquals(view.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(text, view.getText().toString());
    }

    /**
     * read gives -1 at end of file, so a file shorter than the prefix gives false; a file that is
     * missing takes the exception path and also gives false, and waitFor keeps polling.
     */
    private static boolean startsWith(File file, int... bytes) {
        try (FileInputStream in = new FileInputStream(file)) {
            for (int b : bytes) if (in.read() != b) return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void framesPhotoVideoAndLight() throws Exception {
        PlayingActivity activity = controller.get();
        Bitmap screen = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // The view's private holder is replaced by reflection so each lockCanvas returns a new
        // Canvas over the same bitmap, and drawn frames can be sampled there.
        Field holder = YUVImageView.class.getDeclaredField("holder");
        holder.setAccessible(true);
        holder.set(activity.findViewById(R.id.videoView), new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                return new Canvas(screen);
            }
        });
        // A new ARGB_8888 bitmap is all zeros, so a centre pixel that is neither 0 nor white shows
        // a frame with real content was drawn.
        waitFor(() -> screen.getPixel(320, 240) != 0 && screen.getPixel(320, 240) != Color.WHITE);

        activity.findViewById(R.id.tvPic).performClick();
        waitFor(() -> RealmManager.queryMediaByWifi(WIFI, 1).size() == 1);
        List<MediaEntity> photos = RealmManager.queryMediaByWifi(WIFI, 1);
        File png = new File(photos.get(0).getPath());
        assertEquals(photos.get(0).getFileName(), png.getName());
        // 0x89 followed by P, N, G opens every PNG file; waiting for it checks the file content
        // was written, not just the record.
        waitFor(() -> startsWith(png, 0x89, 'P', 'N', 'G'));

        // A pass-through video/avc encoder that copies each input buffer to its output, so
        // recording can run in the test; finish clears it.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(614400, 614400, (in, out) -> out.put(in)));
        View video = activity.findViewById(R.id.tvVideo);
        video.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llDate).getVisibility());
        // Gives background recording work real time to run before idleUntil moves the clock until
        // the timer reads two seconds.
        Thread.sleep(1000);
        idleUntil(activity.findViewById(R.id.tvDate), "00:00:02");
        video.performClick();
        waitFor(() -> !RealmManager.queryMediaByWifi(WIFI, 2).isEmpty());
        File mp4 = new File(RealmManager.queryMediaByWifi(WIFI, 2).get(0).getPath());
        assertTrue(mp4.getName().endsWith(".mp4") && mp4.length() > 0);

        activity.findViewById(R.id.ivBlue).performClick();
        WifiCameraLedStatus led = new WifiCameraLedStatus();
        // cameraLedStatusGet fills the object passed in, so the same object is reused for LED 1
        // and then LED 2.
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusGet(led, 1);
        assertEquals(1, led.ledStatus);
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusGet(led, 2);
        assertEquals(0, led.ledStatus);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mCircleProgressView).getVisibility());
    }

    @Test
    public void failedRecordingLeavesNoRecordAndTimerShowsHours() throws Exception {
        PlayingActivity activity = controller.get();
        View video = activity.findViewById(R.id.tvVideo);
        video.performClick();
        // Unlike the first test, no encoder is registered here, and stopping after the timer
        // reaches 01:02:05 must end in the failure toast with no type 2 record.
        Thread.sleep(500);
        idleUntil(activity.findViewById(R.id.tvDate), "01:02:05");
        video.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && "保存失败".equals(((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(R.id.toast_message_tv)).getText().toString()));
        assertTrue(RealmManager.queryMediaByWifi(WIFI, 2).isEmpty());
    }

    @Test
    public void videoAreaKeepsFourByThreeInsideTheRing() {
        // The portrait activity is given window focus and must span the full screen width; a
        // second one, built under landscape qualifiers without the extra, must not.
        assertVideoArea(controller.windowFocusChanged(true).get(), true);
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<PlayingActivity> wide = Robolectric.buildActivity(PlayingActivity.class).setup().windowFocusChanged(true);
        assertVideoArea(wide.get(), false);
        wide.pause().stop().destroy();
    }

    /**
     * For example 640 by 480 gives a ratio of 1.333, within 0.02 of 4/3; the progress ring must be
     * exactly 24 px taller than the video area.
     */
    private static void assertVideoArea(PlayingActivity activity, boolean fullWidth) {
        ViewGroup.LayoutParams video = activity.findViewById(R.id.videoView).getLayoutParams();
        assertEquals(fullWidth, video.width == activity.getResources().getDisplayMetrics().widthPixels);
        assertTrue(video.height > 100);
        assertEquals(4 / 3.0, video.width / (double) video.height, 0.02);
        assertEquals(video.height + 24, activity.findViewById(R.id.mCircleProgressView).getLayoutParams().height);
    }
}
