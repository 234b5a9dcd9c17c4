/*
 * Turns camera callbacks into work on one Handler. Connection states, license results and
 * successful firmware reads become numbered Messages for that Handler, while the other events, and
 * some connection outcomes, are posted as runnables that call each listener registered for the
 * matching event type. Listeners are stored as Object in one copy-on-write list per type and cast
 * to the event's interface only when called, so each listener must implement the interface of the
 * type it was added under, or the cast fails on the Handler's thread.
 */
package com.example.i4seasoncameralib.cameramanager.handler;

import android.graphics.Bitmap;
import android.os.Handler;

import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 相机事件分发
 * <p>
 * 上下线、license结果、固件信息以消息(101~105)交给CameraManager的主线程Handler；
 * 其他事件在主线程回调给按事件类型(CameraConstant.EVENT_*)登记的监听。
 */
public class CameraEventObserver {

    /**
     * Every Message and runnable goes to this Handler, so listener callbacks run on its thread in
     * the order they were queued.
     */
    private final Handler mHandler;
    /** One list per event type 1..13, made up front so the map itself never changes. */
    private final Map<Integer, List<Object>> mListeners = new HashMap<>();

    public CameraEventObserver(Handler handler) {
        mHandler = handler;
        // Only types from EVENT_FW_INFO to EVENT_DEVICE_INFO_CHANGE get a list; for any other type
        // get returns null, so adding, removing or posting for it throws NullPointerException.
        for (int eventType = CameraConstant.EVENT_FW_INFO; eventType <= CameraConstant.EVENT_DEVICE_INFO_CHANGE; eventType++) {
            mListeners.put(eventType, new CopyOnWriteArrayList<>());
        }
    }

    /** The same listener is kept once per event type. */
    public void addEventListener(int eventType, Object listener) {
        List<Object> list = mListeners.get(eventType);
        // contains uses equals, so a listener equal to one already listed is skipped as well.
        if (!list.contains(listener)) list.add(listener);
    }

    public void removerEventListener(int eventType, Object listener) {
        // Drops the first equal entry; a listener that is not listed leaves the list as it was.
        mListeners.get(eventType).remove(listener);
    }

    public List<Object> getOnAcceptBitmapListenerList() {
        // Returns the live list, so changes made through it add or remove bitmap listeners
        // directly.
        return mListeners.get(CameraConstant.EVENT_BITMAP);
    }

    private interface Call {
        void on(Object listener);
    }

    /** Calls every listener of the event type on the main thread. */
    private void post(int eventType, Call call) {
        // The list is read when the runnable runs, not when it is posted, so a listener added in
        // between is called; copy-on-write iteration lets a listener remove itself during its
        // callback.
        mHandler.post(() -> {
            for (Object listener : mListeners.get(eventType)) call.on(listener);
        });
    }

    // ------------------------------ 上下线与license --------------------------------------

    /**
     * 31 下线 → 105；32 连接中；33 上线 → 101；2、3 上线错误 → 104 并回调错误码
     */
    public void cameraOnlineOrOffline(int devcieStatus, int programmeType) {
        // Online and offline only send Messages here; listeners hear onOnlineListener and
        // onOfflineListener through the license and offline dispatchers below.
        switch (devcieStatus) {
            case CameraConstant.DEVICE_ONLINE:
                // Message 101 carries programmeType in arg1 and Boolean.TRUE as obj.
                mHandler.obtainMessage(101, programmeType, 0, Boolean.TRUE).sendToTarget();
                break;
            case CameraConstant.DEVICE_OFFLINE:
                mHandler.obtainMessage(105, programmeType, 0).sendToTarget();
                break;
            case CameraConstant.DEVICE_CONNECT:
                post(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, l -> ((OfflineListener) l).onConnectingListener());
                break;
            default:
                // Any status not matched above lands here: 104 carries the status in arg1 and
                // programmeType in arg2, and since it is queued first, the Handler sees it before
                // the listeners get the same status as their error code.
                mHandler.obtainMessage(104, devcieStatus, programmeType).sendToTarget();
                post(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, l -> ((OfflineListener) l).onConnectErrorListener(devcieStatus));
                break;
        }
    }

    public void sendAllEventResponse2LicenseCheckObserver(boolean isSuccessful, int programmeType) {
        // isSuccessful is boxed into obj; arg1 is programmeType.
        mHandler.obtainMessage(102, programmeType, 0, isSuccessful).sendToTarget();
    }

    public void sendLicenseCheckSuccessfulObserver() {
        post(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, l -> ((OfflineListener) l).onOnlineListener());
    }

    public void sendLicenseCheckErrorObserver() {
        // License failure reaches listeners as the error code CameraConstant.LICENSE_CHECK_ERROR,
        // through the same callback as connection errors.
        post(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, l -> ((OfflineListener) l).onConnectErrorListener(CameraConstant.LICENSE_CHECK_ERROR));
    }

    public void sendAllEventResponse2OfflineObserver() {
        post(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, l -> ((OfflineListener) l).onOfflineListener());
    }

    public void sendAllEventResponse2UpdeviceObserver() {
        post(CameraConstant.EVENT_ONLINE_OFFLINE_CHANGE, l -> ((OfflineListener) l).onUpdataDeviceListener());
    }

    // ------------------------------ 其他事件 --------------------------------------

    /** A successful read is also cached by CameraManager (message 103) before the listeners hear it. */
    public void sendAllEventResponse2FWObserver(boolean isSuccessful, CameraFirmInfo cameraFirmInfo, int programmeType) {
        if (isSuccessful) mHandler.obtainMessage(103, programmeType, 0, cameraFirmInfo).sendToTarget();
        // Listeners hear both outcomes; on failure cameraFirmInfo is passed on as given, and no
        // Message is sent.
        post(CameraConstant.EVENT_FW_INFO, l -> ((OnAcceptFwInfoListener) l).onOnAcceptFwInfoListener(isSuccessful, cameraFirmInfo));
    }

    public void sendAllEventResponse2ShowBitmapObserver(Bitmap bitmap, int programmeType) {
        // Each frame is posted as its own runnable, so a slow listener delays every later event on
        // this Handler.
        post(CameraConstant.EVENT_BITMAP, l -> ((OnAcceptBitmapListener) l).onAcceptBitmap(bitmap));
    }

    /** takeType 1 photo, 2 video */
    public void sendAllTakePhotoRecoder2FWObserver(boolean isSuccessful, String savePath, int takeType) {
        post(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO, l -> ((OnTakePhotoOrRecoderListener) l).onTakePhotoOrRecoderListener(isSuccessful, savePath, takeType));
    }

    public void sendAllEventResponse2GyroscopeObserver(float angle, float changeAngle, int programmeType) {
        post(CameraConstant.EVENT_GYROCOPE, l -> ((OnGyroscopeAngleListener) l).onGyroscopeAngle(angle, changeAngle));
    }

    /** Photo and record keys go to the key listeners, the zoom keys to the zoom listeners. */
    public void sendAllEventKeyPressStatus2ResolutionObserver(int keyType, int programmeType) {
        // Only the five key types below do anything; any other keyType is dropped without a
        // callback.
        switch (keyType) {
            case CameraConstant.KEY_TYPE_TAKEPHOTO:
                post(CameraConstant.EVENT_KEY_PHOTO_RECORDER, l -> ((OnKeyPhotoOrRecoderListener) l).onKeyTakePhoto());
                break;
            case CameraConstant.KEY_TYPE_RECODE_BEGIN:
                post(CameraConstant.EVENT_KEY_PHOTO_RECORDER, l -> ((OnKeyPhotoOrRecoderListener) l).onKeyRecoderBegin());
                break;
            case CameraConstant.KEY_TYPE_RECODER_END:
                post(CameraConstant.EVENT_KEY_PHOTO_RECORDER, l -> ((OnKeyPhotoOrRecoderListener) l).onKeyRecoderEnd());
                break;
            case CameraConstant.KEY_TYPE_ZOOM_MAGNIFY:
            case CameraConstant.KEY_TYPE_ZOOM_SMALL:
                // Both zoom keys share one callback: true for KEY_TYPE_ZOOM_MAGNIFY, false for
                // KEY_TYPE_ZOOM_SMALL.
                post(CameraConstant.EVENT_KEY_ZOOM, l -> ((OnKeyZoomListener) l).onKeyZoom(keyType == CameraConstant.KEY_TYPE_ZOOM_MAGNIFY));
                break;
            default:
                break;
        }
    }

    public void sendAllEventResponse2ThresoldObserver(int threshold, int programmeType) {
        post(CameraConstant.EVENT_THRESHOLD, l -> ((OnThresholdListener) l).onThreshold(threshold));
    }

    public void sendAllEventResponse2LowerBatteryObserver(int programmeType) {
        // Low battery and battery level share EVENT_BATTERY_CHARGING, so one listener type handles
        // both calls.
        post(CameraConstant.EVENT_BATTERY_CHARGING, l -> ((OnBatteryAndChargingListener) l).onLowerBattery());
    }

    public void sendAllEventResponse2BatteryAndChargingObserver(int programmeType, float battery, int chargingStatus) {
        post(CameraConstant.EVENT_BATTERY_CHARGING, l -> ((OnBatteryAndChargingListener) l).onBatteryAndCharging(battery, chargingStatus));
    }

    public void sendAllEventResponse2LongTimeObserver(boolean isShow) {
        post(CameraConstant.EVENT_LONG_TIMEPROMPT, l -> ((LongTimePromptListener) l).onLongTimePrompt(isShow));
    }

    public void sendAllEventResponse2DeviceInfoObserver(WifiCameraStatusInfo wifiCameraStatusInfo) {
        // The status object goes to listeners as it is; no copy is made here.
        post(CameraConstant.EVENT_DEVICE_INFO_CHANGE, l -> ((OnWifiCameraInfoListener) l).onWifiCameraInfo(wifiCameraStatusInfo));
    }

    // ------------------------------ 监听 --------------------------------------

    /** 上下线 (12) */
    public interface OfflineListener {
        /**
         * Called by sendAllEventResponse2OfflineObserver; onConnectingListener comes from the
         * DEVICE_CONNECT status in cameraOnlineOrOffline.
         */
        void onOfflineListener();

        void onConnectingListener();

        /** errorCode: CameraConstant.LICENSE_CHECK_ERROR or the device status 2 / 3 */
        void onConnectErrorListener(int errorCode);

        void onOnlineListener();

        /**
         * Called by sendAllEventResponse2UpdeviceObserver, which sends no Message.
         */
        void onUpdataDeviceListener();
    }

    /** 固件信息 (1) */
    public interface OnAcceptFwInfoListener {
        void onOnAcceptFwInfoListener(boolean isSuccessful, CameraFirmInfo cameraFirmInfo);
    }

    /** 图像 (2) */
    public interface OnAcceptBitmapListener {
        void onAcceptBitmap(Bitmap bitmap);
    }

    /** 拍照、录像结果 (3) */
    public interface OnTakePhotoOrRecoderListener {
        void onTakePhotoOrRecoderListener(boolean isSuccess, String savePath, int takeType);
    }

    /** 陀螺仪 (4) */
    public interface OnGyroscopeAngleListener {
        void onGyroscopeAngle(float angle, float changeAngle);
    }

    /** 按键拍照、录像 (5) */
    public interface OnKeyPhotoOrRecoderListener {
        void onKeyTakePhoto();

        void onKeyRecoderBegin();

        void onKeyRecoderEnd();
    }

    /** 按键放大缩小 (6) */
    public interface OnKeyZoomListener {
        void onKeyZoom(boolean isMagnify);
    }

    /** 画面数据大小 (8) */
    public interface OnThresholdListener {
        /**
         * Called by sendAllEventResponse2ThresoldObserver with the threshold as received.
         */
        void onThreshold(int threshold);
    }

    /** 电量与充电 (9) */
    public interface OnBatteryAndChargingListener {
        /**
         * Takes no level; the level comes only through onBatteryAndCharging.
         */
        void onLowerBattery();

        void onBatteryAndCharging(float battery, int chargingStatus);
    }

    /** 长时间使用提示 (11) */
    public interface LongTimePromptListener {
        void onLongTimePrompt(boolean isShow);
    }

    /** 设备信息 (13) */
    public interface OnWifiCameraInfoListener {
        void onWifiCameraInfo(WifiCameraStatusInfo wifiCameraStatusInfo);
    }
}
