/*
 * Bridges a native Wi-Fi camera SDK to the listeners held by CameraEventObserver. SDK callbacks
 * (setStatus, setData, setCameraInfo) update mOnlineStatus, and that value gates whether frames
 * and status info reach the observer. Each accepted frame is decoded, rotated or mirrored
 * according to the current switches, and passed to the observer; while a recording is running it
 * also goes to the recorder singleton. Photos and videos are saved to paths chosen by SAVE_SELF
 * and the Android version, and the saved path is reported through FILE_SAVE_PATH. initProgrammeSdk
 * must run first, because it stores the Context used for saving and starts the SDK connection.
 */
package com.example.i4seasoncameralib.cameramanager.i4season_new;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.example.i4seasoncameralib.cameramanager.bean.CameraFirmInfo;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.example.i4seasoncameralib.cameramanager.handler.ICameraProgramme;
import com.example.i4seasoncameralib.cameramanager.recoder.I4seasonRecoderInstanse;
import com.example.i4seasoncameralib.cameramanager.recoder.RecoderVideoRunable;
import com.example.i4seasoncameralib.cameramanager.util.LibFileUtil;
import com.example.i4seasoncameralib.cameramanager.util.LibImageUtil;
import com.jni.I4ToolApi;
import com.jni.WifiCameraApi;
import com.jni.WifiCameraInfo.WifiCameraFirmInfo;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.WifiCameraInfo.WifiCameraLicInfo;
import com.jni.WifiCameraInfo.WifiCameraPic;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;
import com.jni.WifiCameraInfo.WifiScreenParameters;
import com.jni.logmanageWifi.LogWD;

import java.io.File;
import java.io.IOException;

/**
 * Implements the recorder delegate so the recorder can call onRecoderAddFrameFinish when a
 * recording ends.
 */
public class I4seasonCameraNew implements ICameraProgramme, RecoderVideoRunable.RecoderDelegate {

    private Context mContext;
    private CameraEventObserver mCameraEventObserver;
    /**
     * Holds the most recent non-empty frame and is replaced on each accepted frame.
     */
    private WifiCameraPic mAoaDeviceCameraData = new WifiCameraPic();

    private WifiCameraFirmInfo wifiCameraFirmInfo;
    private WifiCameraStatusInfo wifiCameraStatusInfo;

    /**
     * Frames and status info are delivered only while this equals DEVICE_ONLINE. Once it is 2,
     * cameraOnlineOrOffline leaves it unchanged, and only setmOnlineStatus can move it off 2.
     */
    private int mOnlineStatus = CameraConstant.DEVICE_OFFLINE;

    private boolean SUPPORT_ANGLE = false;
    private float mLastAngle = 0;

    private int ACCEPT_NUM = 0;

    /**
     * Path handed to the recorder; on Android Q and later with SAVE_SELF off, it is the private
     * file that gets copied when recording finishes.
     */
    private String mVideoSavePath = "";

    /**
     * Path of the last successful photo or video save, reported to the observer. Failed saves do
     * not reset it, so a failure reports whatever path was stored before.
     */
    private String FILE_SAVE_PATH = "";

    /**
     * Set true only after startRecoder and false before stopRecoder; videoRecorder reads it for
     * every shown frame.
     */
    private boolean IS_RECODEER = false;
    private boolean mDevViceoFirstClick = true;
    /**
     * Flips on every accepted frame, so acceptThreshold forwards only every other call.
     */
    private boolean mIsThreshold = true;
    private int mResolutionPostion = 0;
    /**
     * Raw state code from the last SDK callback: 1, 3 or 4 as received, 2 only when deviceOnline
     * reads firmware info, and 3 when that read fails.
     */
    private int SDKCallbackOnlineStatus = 0;
    /**
     * One of three conditions that must all hold before a frame is rotated by its gyroscope angle.
     */
    private boolean isShowCirle = true;

    public I4seasonCameraNew(CameraEventObserver cameraEventObserver) {
        this.mCameraEventObserver = cameraEventObserver;
    }


    @Override
    public void setStatus(int dtype, int status) {
        // Status 1 announces a connection, 2 runs deviceOnline (which queries firmware first), 3
        // is forwarded as the literal 3, and 4 announces offline; any other value is ignored.
        switch (status) {
            case 1:
                SDKCallbackOnlineStatus =1;
                cameraOnlineOrOffline(CameraConstant.DEVICE_CONNECT);
                break;
            case 2:
                deviceOnline();
                break;
            case 3:
                SDKCallbackOnlineStatus =3;
                cameraOnlineOrOffline(3);
                break;
            case 4:
                SDKCallbackOnlineStatus =4;
                cameraOnlineOrOffline(CameraConstant.DEVICE_OFFLINE);
                break;
        }

    }

    @Override
    public void setGyroscopeSwitch(boolean isSwitch) {
        isShowCirle = isSwitch;
    }

    @Override
    public void setData(int dtype, WifiCameraPic deviceCameraData) {
        // Frames are dropped unless the device is online and at least one bitmap listener is
        // registered. Exceptions are caught here so a bad frame does not escape into the SDK
        // callback.
        try {
            if(mOnlineStatus == CameraConstant.DEVICE_ONLINE &&
                    mCameraEventObserver.getOnAcceptBitmapListenerList().size() > 0)
                acceptImageData(dtype, deviceCameraData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setCameraInfo(int dtype, WifiCameraStatusInfo wifiCameraStatusInfo) {
        Log.d("liusheng","setCameraInfo mIsOnline: "+mOnlineStatus);
        // Status info received while not online is discarded and not cached.
        if(mOnlineStatus == CameraConstant.DEVICE_ONLINE) {
            this.wifiCameraStatusInfo = wifiCameraStatusInfo;
            sendWifiCameraStatusInfo(1, wifiCameraStatusInfo);
        }
    }

    private void acceptImageData(int dtype, WifiCameraPic deviceCameraData) {
        byte[] data = deviceCameraData.data;
        // An empty payload returns before anything is updated, so the frame counter and the
        // threshold toggle do not advance.
        if (data.length == 0)
            return;
        mAoaDeviceCameraData = deviceCameraData;
        ACCEPT_NUM++;

        //获取画面大小
        acceptThreshold(data.length);
        // The value reported as the threshold is the byte length of the encoded frame; for
        // example, a 40000-byte frame reports 40000, but only on alternate frames.
        physicalKeysHandler();

        Bitmap bitmap = LibImageUtil.byteToBitmap(mAoaDeviceCameraData.data);
        // If decoding fails the method returns after the threshold step has already run, so the
        // frame is counted but never shown or recorded.
        if(bitmap == null)
            return;
        // Transforms run in a fixed order: the frame's own angle (only when hasg is 1 and both
        // switches are on), then the mirror, then the user rotation. Changing the order changes
        // the result, because mirroring after a rotation reverses that rotation's direction.
        if(mAoaDeviceCameraData.hasg == 1 && isShowCirle && CameraConstant.GYROSCOPE_SWITCH)
            bitmap = LibImageUtil.rotateBitmap(bitmap,mAoaDeviceCameraData.angle);

        if(mirrorSwitch)
            bitmap = LibImageUtil.mirrorBitmap(bitmap,true,false);

        bitmap = LibImageUtil.rotateBitmap(bitmap, rotateAngle);
        //返回出去
        showBitmap(bitmap);
    }

    /**
     * Firmware info is read before the device is announced; on success it replaces any cached
     * copy, even when the device is already online.
     */
    private void deviceOnline() {
        LogWD.writeMsg(this, 0xffffff, "设备上线成功");
        wifiCameraFirmInfo = new WifiCameraFirmInfo();
        int errcode = WifiCameraApi.getInstance().gWifiCamera.cameraFirmInfoGet(wifiCameraFirmInfo);
        if (errcode == 0) {
            String ssid = wifiCameraFirmInfo.getssid();    //获取wifi名称
            LogWD.writeMsg(this, 0xffffff, "从设备获取到的设备ssid：  " + ssid);
            SDKCallbackOnlineStatus =2;
            // Repeated online callbacks refresh the firmware info, but the online event is only
            // announced once.
            if(mOnlineStatus != CameraConstant.DEVICE_ONLINE){
                WifiScreenParameters screenParameters =  new WifiScreenParameters();
                  int code = WifiCameraApi.getInstance().gWifiCamera.screenParametersGet(screenParameters);
                LogWD.writeMsg(this, 16777215,"T12 获取偏移量 code:"+code);
                // The screen parameters are only logged; their width is written to the log only
                // when the read returns 0.
                if(code == 0)
                LogWD.writeMsg(this, 16777215,"T12 获取偏移量 value :"+screenParameters.GetWide());
                cameraOnlineOrOffline(CameraConstant.DEVICE_ONLINE);
            }
        } else {
            SDKCallbackOnlineStatus =3;
            // Set to 2 before the call so that cameraOnlineOrOffline keeps 2 rather than
            // overwriting it.
            mOnlineStatus =2;
            cameraOnlineOrOffline(2);
        }
    }

    private void physicalKeysHandler() {
    }


    /**
     * 获取设备的license，最多尝试三次
     */
    private boolean acceptWifiLicense() {
        WifiCameraLicInfo aoaDeviceFirmInfo = new WifiCameraLicInfo();
        int errCode = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(aoaDeviceFirmInfo);
        LogWD.writeMsg(this, 0xffffff, "errorCode = " + errCode);
        if (errCode == 0) {
            return wifiLicenseCheck(aoaDeviceFirmInfo);
        }
        errCode = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(aoaDeviceFirmInfo);
        LogWD.writeMsg(this, 0xffffff, "errorCode = " + errCode);
        if (errCode == 0) {
            return wifiLicenseCheck(aoaDeviceFirmInfo);
        }
        errCode = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(aoaDeviceFirmInfo);
        LogWD.writeMsg(this, 0xffffff, "errorCode = " + errCode);
        if (errCode == 0) {
            return wifiLicenseCheck(aoaDeviceFirmInfo);
        }
        return true;
    }

    /**
     * The product string comes from cached firmware info, or is an empty string when nothing is
     * cached; the license passes only when checkLic10 returns 0.
     */
    private boolean wifiLicenseCheck(WifiCameraLicInfo aoaDeviceFirmInfo) {
        boolean licFlage = false;
        //通过license校验设备的product
        int code = I4ToolApi.getInstance().gI4Tool.checkLic10(aoaDeviceFirmInfo.getLicense(), aoaDeviceFirmInfo.getLicense().length
                , wifiCameraFirmInfo == null ? "" : wifiCameraFirmInfo.getproduct());

        LogWD.writeMsg(this, 0xffffff, "license校验结果  code : " + code);

        if (code == 0) {
            licFlage = true;
        } else {
            licFlage = false;
        }
        return licFlage;
    }

    @Override
    public void initProgrammeSdk(Context context) {

        // The context must be stored before connecting, because photo saving and the
        // post-recording copy on Q and later read mContext.
        this.mContext = context;
        //初始化sdk
        connectDev2IP();
    }

    /**
     * After init and caStart, connection progress comes back asynchronously through setStatus.
     */
    private void connectDev2IP() {
        LogWD.writeMsg(this, 0xffffff, "四季方案初始化");
        Log.d("liusheng","四季方案初始化");
        WifiCameraApi.getInstance().init(mContext);
        //开启连接 WifiCameraApi回调出设备连接状态
        WifiCameraApi.getInstance().gWifiCamera.caStart();
    }

    @Override
    public void disconnectDev() {
    }

    @Override
    public void resetConnect2DevChange() {
    }


    //设备上线事件分发
    @Override
    public void cameraOnlineOrOffline(int devcieStatus) {
        // Going offline clears the cached info, so getCurrentDeviceSsid returns an empty string,
        // the isSuppor* checks return false, and getWifiCameraStatusInfo queries the device again.
        if (devcieStatus == CameraConstant.DEVICE_OFFLINE) {
            wifiCameraFirmInfo = null;        //状态变化相机固件信息清空
            wifiCameraStatusInfo = null;
        }
        // A stored status of 2 is kept; every other stored value is replaced by the incoming one.
        mOnlineStatus = mOnlineStatus == 2 ? mOnlineStatus : devcieStatus;

        // The observer always receives the requested status, even when mOnlineStatus stayed at 2.
        mCameraEventObserver.cameraOnlineOrOffline(devcieStatus, 1);
    }

    @Override
    public void licenseCheck() {
        // Runs on the caller's thread and may make up to three native license reads before the
        // observer is notified.
        boolean wifiLicense = acceptWifiLicense();
        LogWD.writeMsg(this, 16777215, "licenseCheckCommand： = " + wifiLicense);
        mCameraEventObserver.sendAllEventResponse2LicenseCheckObserver(wifiLicense, 1);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        // The last shown frame is kept for getmBitmap, and it is queued for recording before
        // listeners receive it.
        mBitmap = bitmap;
        videoRecorder(bitmap);
        mCameraEventObserver.sendAllEventResponse2ShowBitmapObserver(bitmap, 1);
    }

    @Override
    public void acceptResolutionList() {

    }

    @Override
    public void acceptCurrentResolution() {

    }

    @Override
    public void resolutionSet() {

    }

    @Override
    public void gyroscopeChangeAngle(float angle, float bianhuaAngle) {
        float tempAngle = bianhuaAngle;
        // Changes under 0.8 degrees in magnitude are reported as 0 and leave mLastAngle unchanged.
        // For example, 0.5 gives 5 < 8 and reports 0, while 1.2 gives 12, so it is forwarded and
        // mLastAngle is updated; the absolute angle is always forwarded.
        if (Math.abs(bianhuaAngle * 10) < 8) {
            bianhuaAngle = 0;
        } else {
            mLastAngle = angle;
        }
        System.out.println("角度：" + angle + "  去抖变化角度：" + bianhuaAngle + "  变化角度： " + tempAngle);
        mCameraEventObserver.sendAllEventResponse2GyroscopeObserver(angle, bianhuaAngle, 1);
    }

    @Override
    public void acceptKeyPressStatus(int keyType) {
        mCameraEventObserver.sendAllEventKeyPressStatus2ResolutionObserver(keyType, 1);
    }

    @Override
    public void acceptThreshold(int threshold) {
        if (mIsThreshold)
            mCameraEventObserver.sendAllEventResponse2ThresoldObserver(threshold, 1);
        // The check comes before the flip, so calls 1, 3, 5 and so on are forwarded and calls 2, 4
        // and so on are skipped.
        mIsThreshold = !mIsThreshold;
    }

    @Override
    public void sendLowerBattery(int programmeType) {
        mCameraEventObserver.sendAllEventResponse2LowerBatteryObserver(programmeType);
    }

    @Override
    public void sendBatteryAndChargingStatus(int programmeType, float batteryText, int batteryStatus) {
        mCameraEventObserver.sendAllEventResponse2BatteryAndChargingObserver(programmeType, batteryText, batteryStatus);
    }

    @Override
    public void sendLongTimePrompt(boolean isShow) {
        mCameraEventObserver.sendAllEventResponse2LongTimeObserver(isShow);
    }

    @Override
    public void sendWifiCameraStatusInfo(int programmeType, WifiCameraStatusInfo wifiCameraStatusInfo) {

        mCameraEventObserver.sendAllEventResponse2DeviceInfoObserver(wifiCameraStatusInfo);
    }

    @Override
    public void ledOnOrOffSet(boolean isOn, int type) {
        WifiCameraLedStatus wifiCameraLedStatus = new WifiCameraLedStatus();
        // On sends status 1 at brightness 100, off sends status 0 at brightness 0; the result of
        // the set call is not checked.
        if (isOn) {
            wifiCameraLedStatus.ledStatus = 0x01;
            wifiCameraLedStatus.lightValue = 100;
        } else {
            wifiCameraLedStatus.ledStatus = 0x00;
            wifiCameraLedStatus.lightValue = 0;
        }
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusSet(wifiCameraLedStatus, type);

    }

    @Override
    public WifiCameraLedStatus ledOnOrOffGet(int type) {
        WifiCameraLedStatus wifiCameraLedStatus = new WifiCameraLedStatus();
        // The return code is ignored, so a failed read returns the object as constructed.
        WifiCameraApi.getInstance().gWifiCamera.cameraLedStatusGet(wifiCameraLedStatus, type);
        return wifiCameraLedStatus;
    }

    @Override
    public void acceptFwInfo() {
        // Runs on a new thread, so the observer is called from that thread and not from the
        // caller's.
        Thread fwInfThread = new Thread() {
            @Override
            public void run() {
                CameraFirmInfo cameraFirmInfo = new CameraFirmInfo();
                WifiCameraFirmInfo firmInfo = wifiCameraFirmInfo;
                // When nothing is cached, a new object is fetched and cached whatever the fetch
                // returns, and later getters see that object.
                if (firmInfo == null) {
                    firmInfo = wifiCameraFirmInfo = new WifiCameraFirmInfo();
                    WifiCameraApi.getInstance().gWifiCamera.cameraFirmInfoGet(firmInfo);
                }

                cameraFirmInfo.setSsid(firmInfo.getssid());
                cameraFirmInfo.setVersion(firmInfo.getversion());
                cameraFirmInfo.setVendor(firmInfo.getvendor());
                cameraFirmInfo.setProduct(firmInfo.getproduct());
                //lic
                WifiCameraLicInfo aoaDeviceFirmInfo = new WifiCameraLicInfo();
                int errCode = WifiCameraApi.getInstance().gWifiCamera.cameraLicInfoGet(aoaDeviceFirmInfo);
                cameraFirmInfo.setLicense(aoaDeviceFirmInfo.getLicense());
                cameraFirmInfo.setSn(aoaDeviceFirmInfo.getSn());
                // The success flag reflects only the license read, not the firmware read.
                mCameraEventObserver.sendAllEventResponse2FWObserver(errCode == 0, cameraFirmInfo, 1);
            }
        };
        fwInfThread.start();
    }

    @Override
    public void takePhoto(Bitmap bitmap) {
        // A null bitmap or a failed save reports false, together with FILE_SAVE_PATH as it stands
        // then.
        Thread takePhotoThread = new Thread() {
            @Override
            public void run() {
                boolean saveIsSuccful = false;
                saveIsSuccful = (bitmap == null || !isSavePhotoSuccful(bitmap)) ? false : true;
                mCameraEventObserver.sendAllTakePhotoRecoder2FWObserver(saveIsSuccful, FILE_SAVE_PATH, 1);
            }
        };
        takePhotoThread.start();
    }

    @Override
    public void startVideoRecoder() {
        startSendRecoder();
    }

    @Override
    public void stopVideoRecoder() {
        sendFinishRecoder();
    }

    private boolean isSavePhotoSuccful(Bitmap bitmap) {
        boolean saveIsSuccful = false;
        try {
            // The file name is the current epoch milliseconds, so a photo taken at 123456789 ms is
            // named Pic_123456789.
            String savePhotoTime = String.valueOf(System.currentTimeMillis()).replace(":", "_");
            File savePathFile = new File(LibFileUtil.getSaveCameraDataPath2AndroidO());
            // The folder is created if missing before any branch runs, because every branch writes
            // into it or records a path built on it.
            if (!savePathFile.exists())
                LibFileUtil.createFolderInSdcard(LibFileUtil.getSaveCameraDataPath2AndroidO());
            Bitmap roateBm = bitmap;
            // With SAVE_CIRCLE, the image is cropped and then made round before saving.
            if (CameraConstant.SAVE_CIRCLE) {
                roateBm = LibImageUtil.cropBitmap(bitmap);
                roateBm = LibImageUtil.toRoundBitmap(roateBm);
            }


            if (CameraConstant.SAVE_SELF) {
                saveIsSuccful = takePhoto2Self(savePhotoTime, roateBm);
            } else {
                // Q and later save through the context-based helper; older versions write the file
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveIsSuccful = takePhoto2HightVersion(savePhotoTime, roateBm);
                } else {
                    saveIsSuccful = takePhoto2LowerVersion(savePhotoTime, roateBm);
                }
            }
            LogWD.writeMsg(this, 16777215, "take photo save: " + saveIsSuccful);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveIsSuccful;
    }

    private boolean takePhoto2HightVersion(String savePhotoTime, Bitmap roateBm) {
        boolean saveIsSuccful;
        saveIsSuccful = LibFileUtil.saveBitmap(mContext, roateBm, "Pic_" + savePhotoTime);
        if (saveIsSuccful) {
            // The reported path is built from the same folder and name plus the photo suffix, and
            // is set only when the save succeeds.
            FILE_SAVE_PATH = LibFileUtil.getSaveCameraDataPath2AndroidO() + File.separator + "Pic_" + savePhotoTime + CameraConstant.SAVE_PHOTO_SUFFIX;
        }
        return saveIsSuccful;
    }

    private boolean takePhoto2LowerVersion(String savePhotoTime, Bitmap roateBm) {
        boolean saveIsSuccful;
        String savePath = LibFileUtil.getSaveCameraDataPath2AndroidO() + File.separator + "Pic_" + savePhotoTime + CameraConstant.SAVE_PHOTO_SUFFIX;
        LogWD.writeMsg(this, 16777215, "take photo savePath: " + savePath);
        saveIsSuccful = LibFileUtil.createFileInfSdcard(savePath);
        LogWD.writeMsg(this, 16777215, "take photo creat savePath: " + saveIsSuccful);
        // The creation result is overwritten here, so only the write decides success.
        saveIsSuccful = LibFileUtil.saveBitmapToFile(roateBm, savePath);
        if (saveIsSuccful) {
            FILE_SAVE_PATH = savePath;
        }
        return saveIsSuccful;
    }

    private boolean takePhoto2Self(String savePhotoTime, Bitmap roateBm) {
        boolean saveIsSuccful;
        String savePathName;
        // A custom name is used unchanged, so every save shares one path while it is set.
        if (TextUtils.isEmpty(CameraConstant.CUSTOMIZE_FILE_NAME))
            savePathName = "Pic_" + savePhotoTime;
        else
            savePathName = CameraConstant.CUSTOMIZE_FILE_NAME;
        String savePath = LibFileUtil.getSaveCameraDataPath2AndroidO() + File.separator + savePathName + CameraConstant.SAVE_PHOTO_SUFFIX;
        LogWD.writeMsg(this, 16777215, "take photo savePath: " + savePath);
        saveIsSuccful = LibFileUtil.createFileInfSdcard(savePath);
        LogWD.writeMsg(this, 16777215, "take photo creat savePath: " + saveIsSuccful);
        saveIsSuccful = LibFileUtil.saveBitmapToFile(roateBm, savePath);
        if (saveIsSuccful) {
            FILE_SAVE_PATH = savePath;
        }
        return saveIsSuccful;
    }



    private void startSendRecoder() {
        String savePhotoTime = String.valueOf(System.currentTimeMillis()).replace(":", "_");
        if (CameraConstant.SAVE_SELF) {
            String savePathName;
            if (TextUtils.isEmpty(CameraConstant.CUSTOMIZE_FILE_NAME))
                savePathName = "Mov_" + savePhotoTime;
            else
                savePathName = CameraConstant.CUSTOMIZE_FILE_NAME;
            String saveCameraDataPath = LibFileUtil.getSaveCameraDataPath2AndroidO();
            File videoPath = new File(saveCameraDataPath);
            if (!videoPath.exists()){
                videoPath.mkdirs();
            }

            // Any existing file of that name is deleted and an empty file created; if creation
            // fails the error is only printed, and the path is still handed to the recorder.
            File videoFile = new File(saveCameraDataPath, savePathName + CameraConstant.SAVE_VIDEO_SUFFIX);
            if (videoFile.exists()) {
                videoFile.delete();
            }
            try {
                videoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mVideoSavePath = videoFile.getAbsolutePath();
            FILE_SAVE_PATH = mVideoSavePath;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the video is written to the app's private Movies folder, and
                // FILE_SAVE_PATH is set only in onRecoderAddFrameFinish after the copy.
                String saveCameraDataPath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                File videoPath = new File(saveCameraDataPath);
                if (!videoPath.exists()) {
                    videoPath.mkdirs();
                }
                File videoFile = new File(saveCameraDataPath, "Mov_" + savePhotoTime + CameraConstant.SAVE_VIDEO_SUFFIX);
                if (videoFile.exists()) {
                    videoFile.delete();
                }
                try {
                    videoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mVideoSavePath = videoFile.getAbsolutePath();
            } else {
                // On older versions the file is not created here; the recorder receives only the
                // path.
                String savePath = LibFileUtil.getSaveCameraDataPath2AndroidO() + File.separator + "Mov_" + savePhotoTime + CameraConstant.SAVE_VIDEO_SUFFIX;
                LogWD.writeMsg(this, 16777215, "take photo savePath: " + savePath);
                mVideoSavePath = savePath;
                FILE_SAVE_PATH = mVideoSavePath;
            }
        }
        //开启视频录制
        if(CameraConstant.SAVE_CIRCLE){
            CameraConstant.BITMAP_WIDTH = 480;
            CameraConstant.BITMAP_HEIGHT = 480;
        }else{
            CameraConstant.BITMAP_WIDTH = 640;
            CameraConstant.BITMAP_HEIGHT = 480;
        }
        I4seasonRecoderInstanse.getInstance().startRecoder(CameraConstant.BITMAP_WIDTH, CameraConstant.BITMAP_HEIGHT, CameraConstant.SAVE_CIRCLE,false, mVideoSavePath, this);
        // Set only after startRecoder, so frames are appended only once the recorder exists.
        IS_RECODEER = true;
    }


    @Override
    public void onRecoderAddFrameFinish(boolean isSuccessFul) {
        // With SAVE_SELF the path set at start is reported. On Q and later the private file is
        // copied out, deleted, and reported under the camera data folder with the same file name.
        // Older versions keep the path set at start.
        if (CameraConstant.SAVE_SELF) {
            FILE_SAVE_PATH = mVideoSavePath;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = new File(mVideoSavePath);
            LibFileUtil.copyPrivateToPictures(mContext, file.getAbsolutePath(), file.getName());
            file.delete();
            FILE_SAVE_PATH = LibFileUtil.getSaveCameraDataPath2AndroidO() + File.separator + file.getName();
        }

        // Video results are reported with 2, photos with 1.
        mCameraEventObserver.sendAllTakePhotoRecoder2FWObserver(isSuccessFul, FILE_SAVE_PATH, 2);
    }


    /**
     * 内部数据录制
     */
    private void videoRecorder(Bitmap bitmap) {
        LogWD.writeMsg(this,16777215, "videoRecorder: "+IS_RECODEER);
        if (IS_RECODEER)
            I4seasonRecoderInstanse.getInstance().addRecoderFrame(bitmap);
    }

    private void sendFinishRecoder() {
        // The flag is cleared first so showBitmap stops appending frames before the recorder is
        // stopped.
        IS_RECODEER = false;
        I4seasonRecoderInstanse.getInstance().stopRecoder();
        LogWD.writeMsg(this,16777215, "sendFinishRecoder: ");
    }




    private Bitmap mBitmap;

    /**
     * The only way to move mOnlineStatus off 2, since cameraOnlineOrOffline keeps that value.
     */
    public void setmOnlineStatus(int mOnlineStatus) {
        this.mOnlineStatus = mOnlineStatus;
    }

    public int getmOnlineStatus() {
        LogWD.writeMsg(this, 16777215, "getmOnlineStatus： " + mOnlineStatus);
        return mOnlineStatus;
    }
    public int getSDKCallbackOnlineStatus() {
        return SDKCallbackOnlineStatus;
    }

    public WifiCameraStatusInfo getWifiCameraStatusInfo(){
        // Cached info is returned directly; otherwise the device is queried, and the result is
        // cached and returned only when the query returns 0, with null on failure.
        if(wifiCameraStatusInfo!=null)
            return wifiCameraStatusInfo;

        WifiCameraStatusInfo statusInfo = new WifiCameraStatusInfo();
        int errcode = WifiCameraApi.getInstance().gWifiCamera.cameraStatusInfoGet(statusInfo);
        if (errcode == 0) wifiCameraStatusInfo = statusInfo;
        return errcode == 0?statusInfo:null;
    }

    public void updateCameraStatus(int mode){
        // Changes only the cached copy and sends nothing to the device; it does nothing when
        // nothing is cached.
        if(wifiCameraStatusInfo!=null){
            wifiCameraStatusInfo.SetworkMode(mode);
        }
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public String getCurrentDeviceSsid(){
        if(wifiCameraFirmInfo !=null ){
            return  wifiCameraFirmInfo.getssid();
        }
        return  "";
    }

    public boolean isSupportMotor(){
        // Capability checks read the cached firmware info, so they return false before the device
        // is online or after it goes offline.
        if(wifiCameraFirmInfo != null){

            Log.d("liusheng","当前设备是否支持马达:"+wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MOTOR));
            return wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MOTOR);
        }else{

            return false;
        }
    }

    public boolean isSupporModel(){
        if(wifiCameraFirmInfo != null){
            Log.d("liusheng","当前设备是否支持切换模式:"+wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MODE));
            return wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_MODE);
        }else{

            return false;
        }
    }

    public boolean isSupporFilter(){
        if(wifiCameraFirmInfo != null){

            Log.d("liusheng","当前设备是否支持滤镜:"+wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_ADEFFECT));
            return wifiCameraFirmInfo.suportCheck(wifiCameraFirmInfo.CAMCAP_ADEFFECT);
        }else{

            return false;
        }
    }

    public WifiCameraFirmInfo getWifiCameraFirmInfo() {
        return wifiCameraFirmInfo;
    }

    /**
     * Read for every frame in acceptImageData, so a change applies from the next frame on.
     */
    private boolean mirrorSwitch =false;
    public void mirrorSwitch(boolean isOpen){
        this.mirrorSwitch = isOpen;
    }


    private boolean topBottomMirror = false;

    //上下
    public void setTopBottomMirror(boolean  flag){
        this.topBottomMirror=flag;
    }
    /**
     * Applied last to every shown frame; 0 by default.
     */
    private int rotateAngle = 0;

    public void rotateAngleSet(int rotateAngle) {
        this.rotateAngle = rotateAngle;
    }
}
