/*
 * Checks that RealmManager.findOrCreateDevice keeps one stored device per Wi-Fi name and that it
 * keeps the first name given. It also checks that changes to the list queryDevices returns do not
 * reach storage. Realm is then started again and the devices are read back, checking what was
 * written and its order.
 */
package com.jaltador.blackhead.util;

import com.jaltador.blackhead.bean.DeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    private static DeviceEntity device(String wifi, String name) {
        DeviceEntity device = new DeviceEntity();
        device.setDeviceWifi(wifi);
        device.setDeviceName(name);
        return device;
    }

    @Test
    public void oneDevicePerWifiNameKeptForTheNextProcess() {
        RealmManager.findOrCreateDevice(device("DDL-CAM-001", "first"));
        RealmManager.findOrCreateDevice(device("DDL-CAM-001", "again"));
        RealmManager.findOrCreateDevice(device("DZ-CAM-002", "other"));
        List<DeviceEntity> devices = RealmManager.queryDevices();
        // Neither the added placeholder nor the rename may be stored: after the reload there are
        // still two devices and the first is still named first.
        devices.add(device("Add device", "Add device"));
        devices.get(0).setDeviceName("changed");
        // A second call for a name already stored must add no row.
        RealmManager.findOrCreateDevice(device("DZ-CAM-002", "again"));

        // a new process: Realm started again on the same files folder
        Realm.init(RuntimeEnvironment.getApplication());
        // The builder keeps its defaults, so the query below reads the default Realm file again.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        devices = RealmManager.queryDevices();
        assertEquals(2, devices.size());
        assertEquals("DDL-CAM-001", devices.get(0).getDeviceWifi());
        assertEquals("first", devices.get(0).getDeviceName());
        assertEquals("DZ-CAM-002", devices.get(1).getDeviceWifi());
    }
}
