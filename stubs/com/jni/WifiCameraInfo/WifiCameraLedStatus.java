// Stand-in for the camera SDK's LED record (com.jni.WifiCameraInfo.WifiCameraLedStatus): on/off and
// brightness of one LED.
package com.jni.WifiCameraInfo;

public class WifiCameraLedStatus {
    public int ledStatus;
    public int lightValue;
}
