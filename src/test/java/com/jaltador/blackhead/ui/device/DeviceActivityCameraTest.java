/*
 * With the simulated camera switched on for the class, opening DeviceActivity while mProgrammeType
 * is 1 leads to the device being stored. The stored record has the camera's Wi-Fi name, the device
 * type and the default name string. MainActivity, opened afterwards, lists that device first.
 * After each test the camera is switched off and the static type is reset to 0.
 */
package com.jaltador.blackhead.ui.device;

import android.os.Looper;
import android.widget.TextView;

import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.jaltador.blackhead.MainActivity;
import com.jaltador.blackhead.R;
import com.jaltador.blackhead.bean.DeviceEntity;
import com.jaltador.blackhead.util.RealmManager;
import com.jni.SimCamera;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The simulated camera (Wi-Fi DDL-CAM-001) is in reach; its firmware info saves the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityCameraTest {

    @BeforeClass
    public static void cameraOn() throws InterruptedException {
        SimCamera.on();
    }

    @After
    public void cameraOff() throws InterruptedException {
        SimCamera.off();
        // mProgrammeType is a static field, so it is reset here to keep later tests in the same
        // process from seeing 1.
        CameraManager.mProgrammeType = 0;
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firmwareInfoSavesDeviceShownInListAfterReopening() throws InterruptedException {
        CameraManager.mProgrammeType = 1;
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        List<DeviceEntity> saved = RealmManager.queryDevices();
        // The save happens outside the test thread. The test polls up to 100 times, sleeping 50 ms
        // of real time each pass, about 5 seconds in total, and drains the main looper between
        // queries.
        for (int i = 0; i < 100 && saved.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            saved = RealmManager.queryDevices();
        }
        assertEquals(1, saved.size());
        assertEquals("DDL-CAM-001", saved.get(0).getDeviceWifi());
        assertEquals("DDL", saved.get(0).getDevice());
        assertEquals(activity.getString(R.string.device_name), saved.get(0).getDeviceName());
        assertTrue(activity.getConnected());
        assertEquals("DDL-CAM-001", ((TextView) activity.findViewById(R.id.tvWifiName)).getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(2, main.getDeviceList().size());
        assertEquals("DDL-CAM-001", main.getDeviceList().get(0).getDeviceWifi());
    }
}
