// Stand-in for the camera SDK's licence record (com.jni.WifiCameraInfo.WifiCameraLicInfo): the licence
// bytes and serial number read from the camera.
package com.jni.WifiCameraInfo;

public class WifiCameraLicInfo {
    public byte[] license = new byte[0];
    public String sn = "";

    public byte[] getLicense() {
        return license;
    }

    public String getSn() {
        return sn;
    }
}
