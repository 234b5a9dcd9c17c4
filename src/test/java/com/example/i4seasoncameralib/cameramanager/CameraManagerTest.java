/*
 * Runs the shared CameraManager against a simulated camera, switched on before the tests and off
 * after them, through one sequence: the licence check fails and reports connect error 0, forcing
 * programme type 1 lets firmware info arrive, and clearing the camera.sim property takes the
 * camera away so the manager reports offline and drops its state. waitFor polls between steps
 * because the answers arrive from other threads.
 */
package com.example.i4seasoncameralib.cameramanager;

import android.os.Looper;

import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.jni.SimCamera;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyApp starts the SDK with the simulated camera (DDL-CAM-001) in reach. */
@RunWith(RobolectricTestRunner.class)
public class CameraManagerTest {

    @BeforeClass
    public static void cameraOn() throws InterruptedException {
        SimCamera.on();
    }

    @AfterClass
    public static void cameraOff() throws InterruptedException {
        SimCamera.off();
    }

    @After
    public void reset() {
        // Resets the static programme type so a value forced here does not leak into other tests.
        CameraManager.mProgrammeType = 0;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 polls of 25 ms, about 10 s, idling the main looper each time so callbacks
        // posted there run; the final assert fails the test if the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void licenceRefusedThenFirmwareInfoThenOffline() throws InterruptedException {
        List<String> events = new ArrayList<>();
        CameraEventObserver.OfflineListener listener = new CameraEventObserver.OfflineListener() {
            public void onOfflineListener() { events.add("offline"); }
            public void onConnectingListener() { }
            public void onConnectErrorListener(int errorCode) { events.add("error " + errorCode); }
            public void onOnlineListener() { }
            public void onUpdataDeviceListener() { }
        };
        CameraManager manager = CameraManager.getInstance();
        manager.setOnOfflineListener(listener);
        waitFor(() -> events.contains("error 0"));
        // The programme type stays 0 after the refused licence.
        assertEquals(0, CameraManager.mProgrammeType);

        // Forced by hand so the firmware request is no longer held back.
        CameraManager.mProgrammeType = 1;
        CameraFirmInfo[] firm = new CameraFirmInfo[1];
        // A one-element array because the lambda can only write through an effectively final
        // variable; a failed answer stores null, so waitFor keeps waiting.
        CameraEventObserver.OnAcceptFwInfoListener fwListener = (ok, info) -> firm[0] = ok ? info : null;
        manager.acceptFwInfo(fwListener);
        waitFor(() -> firm[0] != null);
        assertEquals("DDL-CAM-001", firm[0].getssid());
        // The manager keeps the same firmware object it passed to the listener.
        assertSame(firm[0], manager.getDeviceFirmInfo());

        // Clearing camera.sim must lead to an offline event, after which the programme type is
        // back at 0 and the firmware info is gone.
        System.clearProperty("camera.sim");
        waitFor(() -> events.contains("offline"));
        assertEquals(0, CameraManager.mProgrammeType);
        assertNull(manager.getDeviceFirmInfo());
        // Removes the listeners so the shared manager does not keep them after the test.
        manager.removeEventObserverListenser(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, listener);
        manager.removeEventObserverListenser(CameraConstant.EVENT_FW_INFO, fwListener);
    }
}
