// Stand-in for the camera SDK's frame record (com.jni.WifiCameraInfo.WifiCameraPic): one JPEG frame
// with the gyroscope flag and angle the camera sends along with it.
package com.jni.WifiCameraInfo;

public class WifiCameraPic {
    public byte[] data = new byte[0];
    public int hasg;
    public float angle;
}
