/*
 * Tests MainActivity's device list, built from devices stored through RealmManager, and its
 * two-press back exit. The static helpers fake the phone's current Wi-Fi and store devices;
 * DeviceActivityTest reuses setPhoneWifi. Each row shows whether the phone is on that device's
 * network, and the list ends with an add tile. Clicking a row or the tile opens DeviceActivity
 * with or without that device's extras.
 */
package com.jaltador.blackhead;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltador.blackhead.bean.DeviceEntity;
import com.jaltador.blackhead.ui.device.DeviceActivity;
import com.jaltador.blackhead.util.RealmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fakes the connection info the WifiManager reports, so any code asking which network the
     * phone is on gets this SSID.
     */
    public static void setPhoneWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    static void saveDevice(String wifi) {
        DeviceEntity device = new DeviceEntity();
        device.setDeviceWifi(wifi);
        device.setDeviceName("Cam " + wifi);
        device.setDevice("DDL");
        // Stores the device through RealmManager, which is where MainActivity reads its list.
        RealmManager.findOrCreateDevice(device);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void savedDevicesListedWithAddTileAndOpenTheirPage() {
        saveDevice("DDL-CAM-001");
        saveDevice("DDL-CAM-002");
        setPhoneWifi("DDL-CAM-001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rvData);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivAddnone).getVisibility());
        // RecyclerView creates its rows only during layout, so without measure and layout the
        // child count would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Three children: the two saved devices followed by the add tile.
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0), second = list.getChildAt(1), add = list.getChildAt(2);
        assertEquals("DDL-CAM-001", text(first, R.id.tvDevice));
        // The first row matches the phone's Wi-Fi and shows main_link; the second does not and
        // shows main_link_none.
        assertEquals(activity.getString(R.string.main_link), text(first, R.id.tvDeviceLink));
        assertEquals(activity.getString(R.string.main_link_none), text(second, R.id.tvDeviceLink));
        // The add tile uses the row layout with its device part hidden and its add part shown.
        assertEquals(View.GONE, add.findViewById(R.id.rlItem).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.rlAdd).getVisibility());

        // A device row passes its Wi-Fi name and isHaswifi true, while the add tile passes neither
        // extra.
        second.performClick();
        Intent device = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("DDL-CAM-002", device.getStringExtra("wifiName"));
        assertTrue(device.getBooleanExtra("isHaswifi", false));

        add.performClick();
        Intent empty = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), empty.getComponent().getClassName());
        assertNull(empty.getStringExtra("wifiName"));
        assertFalse(empty.getBooleanExtra("isHaswifi", false));
    }

    @Test
    public void secondBackWithinTwoSecondsExitsSlowerOneOnlyHints() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String hint = activity.getString(R.string.double_click_exit);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(hint, ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message_tv)).getText().toString());

        Thread.sleep(2100); // MainActivity times the presses with System.currentTimeMillis()
        // The sleep moves System.currentTimeMillis past the two-second window; this call also
        // advances the looper's own clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // More than two seconds have passed since the last press, so this counts as a first press
        // again: a second hint, and no finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // Comes straight after the previous press, within two seconds, so the activity finishes
        // without showing another hint.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
