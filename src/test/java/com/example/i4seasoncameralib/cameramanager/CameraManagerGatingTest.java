/*
 * Runs with no simulated camera in reach and CameraManager's programme type still 0. It stores an
 * LED status straight through the SDK, asks the manager to switch the LED, and reads the status
 * back; then it registers firmware and capture listeners, asks for firmware info, a photo and a
 * recording, and checks that no listener fires and the manager reports no device.
 */
package com.example.i4seasoncameralib.cameramanager;

import android.graphics.Bitmap;
import android.os.Looper;

import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** No camera in reach and no licensed programme (type 0): device calls must not reach the SDK. */
@RunWith(RobolectricTestRunner.class)
public class CameraManagerGatingTest {

    @Test
    public void deviceCallsDoNothingWithoutProgramme() throws InterruptedException {
        CameraManager manager = CameraManager.getInstance();
        // Written through the SDK directly so the read-back below shows whether the manager's call
        // changed anything.
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusSet(new WifiCameraLedStatus(), 1);
        manager.ledOnOrOffSet(true, 1);
        WifiCameraLedStatus led = new WifiCameraLedStatus();
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusGet(led, 1);
        // Still 0, so ledOnOrOffSet did not reach the camera.
        assertEquals(0, led.ledStatus);

        List<String> told = new ArrayList<>();
        CameraEventObserver.OnAcceptFwInfoListener fw = (ok, info) -> told.add("firmware");
        CameraEventObserver.OnTakePhotoOrRecoderListener take = (ok, path, type) -> told.add("take " + type);
        manager.acceptFwInfo(fw);
        manager.takePhoto(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), take);
        manager.startVideoRecoder();
        manager.stopVideoRecoder(take);
        // The pause gives background work time to run, and idling the main looper then delivers
        // anything it posted, so an empty list means no callback was made at all.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.isEmpty());
        assertFalse(manager.getDeviceOnlineStatus());
        assertEquals("", manager.getCurrentDeviceWifiSsid());
        assertNull(manager.getWifiCameraStatusInfo());
        // Removing both listeners keeps the shared instance from carrying them into other tests.
        manager.removeEventObserverListenser(CameraConstant.EVENT_FW_INFO, fw);
        manager.removeEventObserverListenser(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO, take);
    }
}
