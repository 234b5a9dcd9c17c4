// Stand-in for the camera SDK's firmware record (com.jni.WifiCameraInfo.WifiCameraFirmInfo): Wi-Fi
// name, firmware version, vendor, product and the capability bits the camera reports.
package com.jni.WifiCameraInfo;

public class WifiCameraFirmInfo {
    public static final int CAMCAP_MOTOR = 0x01;
    public static final int CAMCAP_MODE = 0x02;
    public static final int CAMCAP_ADEFFECT = 0x04;

    public String ssid = "";
    public String version = "";
    public String vendor = "";
    public String product = "";
    public int capability;

    public String getssid() {
        return ssid;
    }

    public String getversion() {
        return version;
    }

    public String getvendor() {
        return vendor;
    }

    public String getproduct() {
        return product;
    }

    public boolean suportCheck(int cap) {
        return (capability & cap) != 0;
    }
}
