/*
 * Singleton camera controller that registers itself for native device callbacks and passes status,
 * frame and camera-info data to one programme object. Events come back through the observer and
 * are posted to a main-thread Handler. Going online starts a license check, and the check's result
 * is delivered later as message 102. A successful result sets the static mProgrammeType. Camera
 * control and capability methods act only while mProgrammeType is 1; otherwise they do nothing or
 * return a default. Callers register listeners through the observer keyed by event constant, and
 * the static holder builds the instance when it is first accessed.
 */
package com.example.i4seasoncameralib.cameramanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.example.i4seasoncameralib.cameramanager.handler.ICameraProgramme;
import com.example.i4seasoncameralib.cameramanager.i4season_new.I4seasonCameraNew;
import com.jni.CallBack.WifiCallBack;
import com.jni.I4ToolApi;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.WifiCameraInfo.WifiCameraPic;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;
import com.jni.logmanageWifi.LogWD;

/**
 *  相机管理类
 * <p>
 *  整合 上下线和license检验事件封装 回调
 *
 */

public class CameraManager implements WifiCallBack.DeviceStatusInterface {

    private UsbManager mUsbManager;

    /**
     * Assigned once in the constructor to an I4seasonCameraNew and never reassigned here, so the
     * casts to that class below hold.
     */
    private ICameraProgramme mI4seasonCameraNew;

    /**
     * Bound to the main looper, so every change that messages make to mProgrammeType and
     * mWifiCameraFirmInfo runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Online/offline change: the sender must put a Boolean in obj and the programme
                // type in arg1, because unboxing a null obj throws NullPointerException.
                case 101: {
                    boolean isOnline = (Boolean) msg.obj;
                    int programmeType = msg.arg1;
                    LogWD.writeMsg(this, 0xffffff, "上下线 programmeType = " +
                            programmeType + "    mProgrammeType: " + mProgrammeType);
                    online2LicenseChenck(isOnline, programmeType);

                    mCameraEventObserver.sendLicenseCheckSuccessfulObserver();
                }
                break;

                // License result: obj carries whether the check passed and arg1 the programme that
                // was checked.
                case 102: {
                    boolean isSuccessful = (Boolean) msg.obj;
                    int programeType = msg.arg1;
                    LogWD.writeMsg(this, 0xffffff, "license校验结果返回 isSuccessful： " + isSuccessful);
                    licenseCheckHandler(isSuccessful, programeType);
                }
                break;

                // Caches the latest firmware info for getDeviceFirmInfo; each new message replaces
                // the previous value.
                case 103: {
                    LogWD.writeMsg(this, 0xffffff, "获取固件信息 ");
                    mWifiCameraFirmInfo = (CameraFirmInfo) msg.obj;

                }
                break;

                // Only logged; online errors change no state.
                case 104: {
                    LogWD.writeMsg(this, 0xffffff, "上线错误信息 ");
                }
                break;

                // A device dropped. Its programme type is in arg1, and cached firmware info is
                // cleared whichever programme it was.
                case 105: {
                    LogWD.writeMsg(this, 0xffffff, "当前方案设备掉线 查看是否掉线还是更新上线设备信息 ");
                    int offLineProgrammeType = msg.arg1;
                    mWifiCameraFirmInfo = null;
                    // Example: with mProgrammeType 1, arg1 1 resets to 0 and notifies offline
                    // listeners; arg1 2 keeps 1 and sends a device-update event instead.
                    if (mProgrammeType == offLineProgrammeType) {
                        LogWD.writeMsg(this, 0xffffff, "当前方案设备掉线 掉线 ");
                        mProgrammeType = 0;
                        mCameraEventObserver.sendAllEventResponse2OfflineObserver();
                    } else {
                        LogWD.writeMsg(this, 0xffffff, "当前方案设备掉线 其他方案上线 更新设备信息 ");

                        mCameraEventObserver.sendAllEventResponse2UpdeviceObserver();
                    }

                }
                break;

                default:
                    break;
            }
        }
    };


    /**
     * The order matters: mHandler already exists from its field initializer, the observer needs
     * it, the programme needs the observer, and the native callback is registered last so that
     * incoming callbacks find mI4seasonCameraNew set.
     */
    public CameraManager() {

        mCameraEventObserver = new CameraEventObserver(mHandler);
        mI4seasonCameraNew = new I4seasonCameraNew(mCameraEventObserver);
        WifiCallBack.getInstance().setDeviceStatusInterface(this);
    }

    /**
     * Class initialization of the holder creates the instance on first access, and the JVM makes
     * that creation thread-safe.
     */
    public static CameraManager getInstance() {
        return CameraManagerWDHolder.instance;
    }

    public static class CameraManagerWDHolder {
        public static CameraManager instance = new CameraManager();
    }

    /**
     * Built in the constructor with mHandler; it holds every listener added below, keyed by event
     * constant.
     */
    private CameraEventObserver mCameraEventObserver;


    /**
     * 当前方案
     * 0： 无
     */
    public static int mProgrammeType = 0;

    /**
     * Null until a message 103 arrives; it is cleared again when the device goes offline and on
     * every message 105.
     */
    public CameraFirmInfo mWifiCameraFirmInfo;

    /**
     * 初始化SDK
     */
    public void initProgrammeSdk(Context context) {

        // Runs on the caller's thread and needs external storage, since a null files directory
        // would throw NullPointerException here.
        I4ToolApi.getInstance().initApi(context, context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), 0);
        LogWD.writeMsg(this, 0xffffff, "initProgrammeSdk ");
        // Programme setup runs on a new thread, so this method returns before the SDK is ready;
        // readiness is reported later through the handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != mI4seasonCameraNew) {
                    mI4seasonCameraNew.initProgrammeSdk(context);
                }
            }
        }).start();

    }

    /**
     * 重新掉线重连
     */
    public void resetConnect2DevChange() {
        LogWD.writeMsg(this, 0xffffff, "resetConnect2DevChange ");
        // Reconnects on a background thread, so the caller is not blocked and gets no completion
        // result here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null != mI4seasonCameraNew) {
                    mI4seasonCameraNew.resetConnect2DevChange();
                }
            }
        }).start();
    }

    /**
     * 断开相机
     */
    public void disconnectDev() {
        LogWD.writeMsg(this, 0xffffff, "resetConnect2DevChange ");
        // Runs synchronously on the caller's thread, unlike the reconnect above.
        mI4seasonCameraNew.disconnectDev();
    }

    /**
     * 底层协议
     * 底层回调状态
     *
     * @param status
     */
    @Override
    public void getStatus(int dtype, int status) {

        LogWD.writeMsg(this, 0xffffff, "底层回调状态   dtype： " + dtype + "   status:  " + status);

        // Native status codes are passed on unchanged; the programme object turns them into the
        // handler messages above.
        if (null != mI4seasonCameraNew) {
            mI4seasonCameraNew.setStatus(dtype, status);
        }
    }

    /**
     * 底层协议
     * 图像数据返回
     */
    @Override
    public void getData(int dtype, WifiCameraPic deviceCameraData) {
        Log.d("TAG", "handleMessage: aaaaaaaaaaaa");
        // Every frame from the native layer is passed to the programme, whatever mProgrammeType
        // is.
        if (null != mI4seasonCameraNew) {
            mI4seasonCameraNew.setData(dtype, deviceCameraData);
        }
    }

    @Override
    public void getCameraInfo(int dtype, WifiCameraStatusInfo wifiCameraStatusInfo) {

        // Only camera info with dtype 0x03 is passed on; any other dtype is dropped.
        if (dtype == 0x03) {
            if (null != mI4seasonCameraNew) {
                mI4seasonCameraNew.setCameraInfo(dtype, wifiCameraStatusInfo);
            }
        }
    }


    /**
     * 获取当前固件的信息
     *
     * @return
     */
    public CameraFirmInfo getDeviceFirmInfo() {
        return mWifiCameraFirmInfo;
    }


    /**
     * 获取WifiCameraStatusInfo
     */
    public WifiCameraStatusInfo getWifiCameraStatusInfo() {

        // Returns null when no programme is active, so callers must check the result for null.
        if (mProgrammeType == 1) {

            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
            return i4seasonCameraNew.getWifiCameraStatusInfo();

        }
        return null;
    }

    public void updateCameraStatus(int type) {

        if (mProgrammeType == 1) {
            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
            i4seasonCameraNew.updateCameraStatus(type);

        }
    }

    /**
     * 是否支持马达
     *
     * @return
     */
    public boolean getIsSupportMotor() {

        // Capability queries report false while no programme is active, not an error.
        if (mProgrammeType == 1) {

            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
            return i4seasonCameraNew.isSupportMotor();

        }
        return false;
    }

    /**
     * 是否支持Model
     *
     * @return
     */
    public boolean getIsSupporModel() {

        if (mProgrammeType == 1) {

            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
            return i4seasonCameraNew.isSupporModel();

        }
        return false;

    }

    /**
     * 是否支持滤镜
     *
     * @return
     */
    public boolean getIsSupporFilter() {
        if (mProgrammeType == 1) {

            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
            return i4seasonCameraNew.isSupporFilter();

        }
        return false;
    }

    /**
     * 获取设备在线状态
     *
     * @return isOnline
     */
    public boolean getDeviceOnlineStatus() {

        LogWD.writeMsg(this, 0xffffff, "getDeviceOnlineStatus mProgrammeType： " + mProgrammeType);
        if (mProgrammeType == 1) {
            if (mI4seasonCameraNew != null) {
                I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;

                // Status DEVICE_ONLINE means online; every other value, and any programme other
                // than 1, reads as offline.
                return i4seasonCameraNew.getmOnlineStatus() == CameraConstant.DEVICE_ONLINE ? true : false;
            }
        }
        return false;
    }


    /**
     * 获取SDK返回的设备状态
     *
     * @return
     */
    public int getSDKCallbackOnlineStatus() {

        // Returns 0 when inactive, so callers cannot tell that default apart from a status of 0
        // reported by the SDK.
        if (mProgrammeType == 1) {
            if (mI4seasonCameraNew != null) {

                I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
                return i4seasonCameraNew.getSDKCallbackOnlineStatus();
            }
        }
        return 0;
    }

    /**
     * 获取当前相机的Wifi名称
     *
     * @return
     */
    public String getCurrentDeviceWifiSsid() {
        if (mProgrammeType == 1) {
            if (mI4seasonCameraNew != null) {

                I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
                return i4seasonCameraNew.getCurrentDeviceSsid();
            }

        }
        // Returns an empty string, never null, when no programme is active.
        return "";
    }


    /**
     * 上下线处理
     *
     * @param isOnline
     * @param programmeType
     */
    private void online2LicenseChenck(boolean isOnline, int programmeType) {
        LogWD.writeMsg(this, 0xffffff, "首次使用或与当前使用的一致才处理");
        // The license check only starts here; mProgrammeType stays as it was until message 102
        // reports the result.
        if (isOnline) {
            LogWD.writeMsg(this, 0xffffff, "上线");
            //开始检验license
            licenseCheckCommand(programmeType);

        } else {
            LogWD.writeMsg(this, 0xffffff, "下线");
            // Going offline disables every gated method at once and drops cached firmware info.
            mProgrammeType = 0;
            mWifiCameraFirmInfo = null;
        }
    }

    /**
     * license校验结果返回
     *
     * @param isSuccessful
     * @param programeType
     */
    private void licenseCheckHandler(boolean isSuccessful, int programeType) {
        // On failure mProgrammeType is left untouched, so a previously active programme stays
        // enabled.
        if (isSuccessful) {
            //校验通过
            mProgrammeType = programeType;
            mCameraEventObserver.sendLicenseCheckSuccessfulObserver();
        } else {
            //校验失败
            mCameraEventObserver.sendLicenseCheckErrorObserver();
        }
    }


    /**
     * 对license 校验
     *
     * @param programmeType
     */
    private void licenseCheckCommand(int programmeType) {
        LogWD.writeMsg(this, 0xffffff, "校验开关 打开");
        mI4seasonCameraNew.licenseCheck();
        LogWD.writeMsg(this, 0xffffff, "licenseCheck： ");
    }


    /**
     * 陀螺仪开关
     */
    public void gyroscopeSwitch(boolean isSwitch) {

        // Calls through the interface without a cast, unlike the mirror and rotation methods
        // below.
        if (mProgrammeType == 1) {

            mI4seasonCameraNew.setGyroscopeSwitch(isSwitch);

        }
    }

    /**
     * 镜像
     * 此处开关是获取布尔值表示左右镜像(X轴)
     */
    public void mirrorSwitch(boolean isSwitch) {

        if (mProgrammeType == 1) {
            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
            i4seasonCameraNew.mirrorSwitch(isSwitch);
        }

    }

    /**
     * 上下翻转镜像
     * 此处开关是获取布尔值表示上下镜像(Y轴)
     */
    public void mirrorSwitchForY(boolean isSwitch) {

        if (mProgrammeType == 1) {
            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;
            i4seasonCameraNew.setTopBottomMirror(isSwitch);
        }

    }

    /**
     * 旋转角度
     */
    public void rotateAngleSet(int rotateAngle) {

        if (mProgrammeType == 1) {
            I4seasonCameraNew i4seasonCameraNew = (I4seasonCameraNew) mI4seasonCameraNew;

            i4seasonCameraNew.rotateAngleSet(rotateAngle);

        }

    }


    /**
     * led   光灯开或关
     */
    public void ledOnOrOffSet(boolean isOn, int index) {

        if (mProgrammeType == 1) {
            mI4seasonCameraNew.ledOnOrOffSet(isOn, index);

        }
    }

    /**
     * 获取led   光灯开关状态
     */
    public WifiCameraLedStatus ledOnOrOffGet(int index) {
        if (mProgrammeType == 1) {
            return mI4seasonCameraNew.ledOnOrOffGet(index);
        }

        // Returns a new default status object instead of null when inactive, so callers can always
        // read it.
        return new WifiCameraLedStatus();
    }

    // ------------------------------ 回调 --------------------------------------

    /**
     * 获取固件信息
     */
    public void acceptFwInfo(CameraEventObserver.OnAcceptFwInfoListener onAcceptFwInfoListener) {
        // The listener is registered before the request so that the reply cannot arrive unheard.
        // It is registered even when inactive, so it also stays for later events.
        addEventObserverListenser(CameraConstant.EVENT_FW_INFO, onAcceptFwInfoListener);
        if (mProgrammeType == 1) {
            mI4seasonCameraNew.acceptFwInfo();
        }
    }


    /**
     * 拍照
     *
     * @param bitmap
     * @param onTakePhotoOrRecoderListener
     */
    public void takePhoto(Bitmap bitmap, CameraEventObserver.OnTakePhotoOrRecoderListener onTakePhotoOrRecoderListener) {
        // Shares EVENT_TAKE_PHOTO_RECORDERO with stopVideoRecoder, so one listener on that event
        // hears both photo and recording results.
        addEventObserverListenser(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO, onTakePhotoOrRecoderListener);
        if (mProgrammeType == 1) {
            mI4seasonCameraNew.takePhoto(bitmap);
        }
    }

    /**
     * 开始 录像
     */
    public void startVideoRecoder() {
        // Takes no listener; the result of a recording is delivered to the listener passed to
        // stopVideoRecoder.
        if (mProgrammeType == 1) {
            mI4seasonCameraNew.startVideoRecoder();
        }

    }

    /**
     * 结束录像
     *
     * @param onTakePhotoOrRecoderListener
     */
    public void stopVideoRecoder(CameraEventObserver.OnTakePhotoOrRecoderListener onTakePhotoOrRecoderListener) {
        addEventObserverListenser(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO, onTakePhotoOrRecoderListener);
        if (mProgrammeType == 1) {
            mI4seasonCameraNew.stopVideoRecoder();
        }
    }


    /**
     * 获取Bitmap
     *
     * @param onAcceptBitmapListener
     */
    public void setOnAcceptBitmapListener(CameraEventObserver.OnAcceptBitmapListener onAcceptBitmapListener) {
        // These setters only register listeners and send no command, so they work before a device
        // comes online.
        addEventObserverListenser(CameraConstant.EVENT_BITMAP, onAcceptBitmapListener);
    }


    public void setOnGyroscopeAngleListener(CameraEventObserver.OnGyroscopeAngleListener onGyroscopeAngleListener) {
        addEventObserverListenser(CameraConstant.EVENT_GYROCOPE, onGyroscopeAngleListener);

    }

    public void setOnOnKeyPhotoOrRecoderListener(CameraEventObserver.OnKeyPhotoOrRecoderListener onKeyPhotoOrRecoderListener) {
        addEventObserverListenser(CameraConstant.EVENT_KEY_PHOTO_RECORDER, onKeyPhotoOrRecoderListener);

    }

    /**
     * 放大倍镜
     *
     * @param onKeyZoomListener
     */
    public void setOnKeyZoomListener(CameraEventObserver.OnKeyZoomListener onKeyZoomListener) {
        addEventObserverListenser(CameraConstant.EVENT_KEY_ZOOM, onKeyZoomListener);
    }

    public void seOnThresholdListener(CameraEventObserver.OnThresholdListener onThresholdListener) {
        addEventObserverListenser(CameraConstant.EVENT_THRESHOLD, onThresholdListener);
    }

    public void setOnBatteryAndChargingListener(CameraEventObserver.OnBatteryAndChargingListener onBatteryAndChargingListener) {
        addEventObserverListenser(CameraConstant.EVENT_BATTERY_CHARGING, onBatteryAndChargingListener);
    }

    public void setOnLongTimePromptListener(CameraEventObserver.LongTimePromptListener longTimePromptListener) {
        addEventObserverListenser(CameraConstant.EVENT_LONG_TIMEPROMPT, longTimePromptListener);

    }

    public void setOnOfflineListener(CameraEventObserver.OfflineListener onOfflineListener) {
        addEventObserverListenser(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, onOfflineListener);
    }


    public void setDeviceInfoChange(CameraEventObserver.OnWifiCameraInfoListener onWifiCameraInfoListener) {
        addEventObserverListenser(CameraConstant.EVENT_DEVICE_INFO_CHANGE, onWifiCameraInfoListener);
    }

    /**
     * The listener is typed Object, so a listener of the wrong type for eventType is not caught at
     * compile time.
     */
    private void addEventObserverListenser(int eventType, Object observerListener) {
        mCameraEventObserver.addEventListener(eventType, observerListener);
    }

    /**
     * To remove a listener, pass the same event constant and the same listener instance that were
     * used to register it.
     */
    public void removeEventObserverListenser(int eventType, Object observerListener) {
        mCameraEventObserver.removerEventListener(eventType, observerListener);
    }

}
