/*
 * Declares what a camera implementation must offer: entry points taking a device type with a
 * status, frame data or status info; setup with a Context, plus disconnect and reconnect calls;
 * connection, license, image, key, threshold, battery, prompt and device-info calls with
 * parameters like CameraEventObserver's dispatchers; LED set and get per type; and capture from a
 * Bitmap, plus video start and stop.
 */
package com.example.i4seasoncameralib.cameramanager.handler;

import android.content.Context;
import android.graphics.Bitmap;

import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.WifiCameraInfo.WifiCameraPic;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;

/**
 * 相机方案接口：SDK回调、设备控制与事件分发
 */
public interface ICameraProgramme {

    void setStatus(int dtype, int status);

    void setGyroscopeSwitch(boolean isSwitch);

    void setData(int dtype, WifiCameraPic deviceCameraData);

    void setCameraInfo(int dtype, WifiCameraStatusInfo wifiCameraStatusInfo);

    void initProgrammeSdk(Context context);

    void disconnectDev();

    void resetConnect2DevChange();

    void cameraOnlineOrOffline(int devcieStatus);

    void licenseCheck();

    void showBitmap(Bitmap bitmap);

    void acceptResolutionList();

    void acceptCurrentResolution();

    void resolutionSet();

    void gyroscopeChangeAngle(float angle, float bianhuaAngle);

    void acceptKeyPressStatus(int keyType);

    void acceptThreshold(int threshold);

    void sendLowerBattery(int programmeType);

    void sendBatteryAndChargingStatus(int programmeType, float batteryText, int batteryStatus);

    void sendLongTimePrompt(boolean isShow);

    void sendWifiCameraStatusInfo(int programmeType, WifiCameraStatusInfo wifiCameraStatusInfo);

    void ledOnOrOffSet(boolean isOn, int type);

    /**
     * Returns the LED state for the given type as a WifiCameraLedStatus.
     */
    WifiCameraLedStatus ledOnOrOffGet(int type);

    void acceptFwInfo();

    void takePhoto(Bitmap bitmap);

    void startVideoRecoder();

    void stopVideoRecoder();
}
