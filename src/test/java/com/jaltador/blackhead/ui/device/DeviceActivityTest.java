/*
 * Tests DeviceActivity with the phone's Wi-Fi faked through MainActivityTest.setPhoneWifi. open()
 * passes the same extras a device row in MainActivity sends. answer() plays the system permission
 * screen, granting or denying every requested permission. The tests cover a start on the camera's
 * network that leads to PlayingActivity, a start elsewhere that only shows a hint, the dialog
 * shown after a denial, and the about page.
 */
package com.jaltador.blackhead.ui.device;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    /**
     * Uses the extras a saved-device row sends: its Wi-Fi name and isHaswifi true.
     */
    private static DeviceActivity open(String savedWifi) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceActivity.class)
                .putExtra("wifiName", savedWifi).putExtra("isHaswifi", true);
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(DeviceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers the permission request the start button made (the permission controller's screen). */
    private static void answer(DeviceActivity activity, boolean grant) {
        // Robolectric records requestPermissions as a started-for-result activity for the
        // permission controller.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The same request also sits in the plain started-activity queue, so it is removed here;
        // later getNextStartedActivity calls then return the activity's own next start.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertTrue(Arrays.asList(names).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // A new int array is all zeros, which is PERMISSION_GRANTED, so the grant branch leaves
        // every result granted. It also grants the permissions at the app level so that
        // checkSelfPermission agrees.
        int[] results = new int[names.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // No real permission screen exists, so the result callback is called directly with the
        // request's code.
        activity.onRequestPermissionsResult(request.requestCode, names, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onCameraWifiStartOpensLiveViewOncePermissionsGranted() {
        MainActivityTest.setPhoneWifi("DDL-CAM-001");
        DeviceActivity activity = open("DDL-CAM-001");
        // Connected because the phone's SSID equals the saved device's Wi-Fi name.
        assertTrue(activity.getConnected());
        assertEquals("DDL-CAM-001", text(activity, R.id.tvWifiName));
        assertEquals(activity.getString(R.string.main_link), text(activity, R.id.tvWifiJunp));

        activity.findViewById(R.id.rlStart).performClick();
        answer(activity, true);
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("DDL-CAM-001", live.getStringExtra("wifiName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void elsewhereStartOnlyHints() {
        MainActivityTest.setPhoneWifi("HomeNet");
        DeviceActivity activity = open("DDL-CAM-001");
        assertFalse(activity.getConnected());
        assertEquals(activity.getString(R.string.main_link_none), text(activity, R.id.tvWifiJunp));

        activity.findViewById(R.id.rlStart).performClick();
        // Nothing is started, not even a permission request; only a toast repeats main_link_none.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.main_link_none), ((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(R.id.toast_message_tv)).getText().toString());
    }

    @Test
    public void deniedPermissionsAskBeforeGoingOn() {
        MainActivityTest.setPhoneWifi("DZ-CAM-7");
        // Built without extras, so the name shown comes from the phone's current network.
        DeviceActivity activity = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DZ-CAM-7", text(activity, R.id.tvWifiName));

        activity.findViewById(R.id.rlStart).performClick();
        answer(activity, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button opens the app's details screen in system settings.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        // The positive button goes on to PlayingActivity even though the permissions were denied.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndWifiName() {
        MainActivityTest.setPhoneWifi("DDL-CAM-001");
        DeviceActivity device = open("DDL-CAM-001");
        // The right icon starts AboutActivity, and the test builds it from that intent. The test
        // expects the Wi-Fi name in tvVersion and "1.0" in tvAppVersion.
        device.findViewById(R.id.iv_right).performClick();
        Intent intent = shadowOf(device).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("DDL-CAM-001", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());
    }
}
