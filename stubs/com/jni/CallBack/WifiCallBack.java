// Stand-in for the camera SDK's callback hub (com.jni.CallBack.WifiCallBack): the SDK reports device
// status, frames and camera info through it to the one registered DeviceStatusInterface.
package com.jni.CallBack;

import com.jni.WifiCameraInfo.WifiCameraPic;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;

public class WifiCallBack {

    public interface DeviceStatusInterface {
        void getStatus(int dtype, int status);

        void getData(int dtype, WifiCameraPic deviceCameraData);

        void getCameraInfo(int dtype, WifiCameraStatusInfo wifiCameraStatusInfo);
    }

    private static final WifiCallBack INSTANCE = new WifiCallBack();
    private volatile DeviceStatusInterface mInterface;

    public static WifiCallBack getInstance() {
        return INSTANCE;
    }

    public void setDeviceStatusInterface(DeviceStatusInterface deviceStatusInterface) {
        mInterface = deviceStatusInterface;
    }

    /** Called by the SDK (here: the simulated camera in WifiCameraApi) on a status change. */
    public void onStatus(int dtype, int status) {
        DeviceStatusInterface i = mInterface;
        if (i != null) i.getStatus(dtype, status);
    }

    /** Called by the SDK for every frame. */
    public void onData(int dtype, WifiCameraPic pic) {
        DeviceStatusInterface i = mInterface;
        if (i != null) i.getData(dtype, pic);
    }
}
