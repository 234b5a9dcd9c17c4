// Stand-in for the camera SDK's status record (com.jni.WifiCameraInfo.WifiCameraStatusInfo): the
// camera's work mode.
package com.jni.WifiCameraInfo;

public class WifiCameraStatusInfo {
    public int workMode;

    public void SetworkMode(int workMode) {
        this.workMode = workMode;
    }
}
