// Stand-in for the camera SDK's screen record (com.jni.WifiCameraInfo.WifiScreenParameters): the
// picture width the camera reports.
package com.jni.WifiCameraInfo;

public class WifiScreenParameters {
    public int wide;

    public int GetWide() {
        return wide;
    }
}
