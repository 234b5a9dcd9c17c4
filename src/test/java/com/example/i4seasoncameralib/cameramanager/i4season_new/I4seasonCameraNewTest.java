/*
 * Checks the order of camera events by sending handler messages and offline-listener callbacks
 * into one shared events list. Handler messages are recorded as "what obj" and listener calls as
 * single words, so each assertion covers both channels in the order they arrived. Each test must
 * idle the main looper before asserting, because handler messages wait in its queue until then.
 */
package com.example.i4seasoncameralib.cameramanager.i4season_new;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** No camera in reach: the firmware read fails; the licence stand-in refuses. */
@RunWith(RobolectricTestRunner.class)
public class I4seasonCameraNewTest {
    private final List<String> events = new ArrayList<>();
    private I4seasonCameraNew camera;

    @Before
    public void setUp() {
        // The callback returns the result of List.add, which is true, so each message counts as
        // handled once it is logged.
        Handler handler = new Handler(Looper.getMainLooper(), m -> events.add(m.what + " " + m.obj));
        CameraEventObserver observer = new CameraEventObserver(handler);
        observer.addEventListener(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, new CameraEventObserver.OfflineListener() {
            public void onOfflineListener() { events.add("offline"); }
            public void onConnectingListener() { events.add("connecting"); }
            public void onConnectErrorListener(int errorCode) { events.add("error " + errorCode); }
            public void onOnlineListener() { events.add("online"); }
            public void onUpdataDeviceListener() { events.add("update"); }
        });
        camera = new I4seasonCameraNew(observer);
    }

    @Test
    public void licenceIsRefused() {
        camera.licenseCheck();
        // Runs the queued handler messages; without this the list would still be empty at the
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("102 false"), events);
    }

    @Test
    public void failedConnectReportsErrorThenOffline() {
        // The statuses go 1, then 2, then 4. The expected list shows listener words and handler
        // messages interleaved, and the last status set is the one reported back.
        camera.setStatus(1, 1);
        camera.setStatus(1, 2);
        camera.setStatus(1, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("connecting", "104 null", "error 2", "105 null"), events);
        assertEquals(4, camera.getSDKCallbackOnlineStatus());
    }
}
