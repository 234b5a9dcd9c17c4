// Stand-in for the camera maker's native Wi-Fi camera SDK (com.jni.WifiCameraApi): the camera and its
// SDK can't be had here, so gWifiCamera simulates one. The system property camera.sim says whether a
// camera is in reach: absent or empty = none, "true" = the default Wi-Fi name, any other value = the
// camera's Wi-Fi name. caStart() reports the camera online (status 2) or offline (status 4) through
// WifiCallBack and, while the property stays set, sends about five JPEG frames a second that it draws
// with a running frame count; clearing the property reports offline and stops the frames.
package com.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jni.CallBack.WifiCallBack;
import com.jni.WifiCameraInfo.WifiCameraFirmInfo;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;
import com.jni.WifiCameraInfo.WifiCameraLicInfo;
import com.jni.WifiCameraInfo.WifiCameraPic;
import com.jni.WifiCameraInfo.WifiCameraStatusInfo;
import com.jni.WifiCameraInfo.WifiScreenParameters;

import java.io.ByteArrayOutputStream;

public class WifiCameraApi {

    public static String APP_SDCARD = "";
    private static final WifiCameraApi INSTANCE = new WifiCameraApi();
    public final WifiCamera gWifiCamera = new WifiCamera();

    public static WifiCameraApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public static class WifiCamera {
        private static final int DTYPE = 1;
        private static final int WIDTH = 640;
        private static final int HEIGHT = 480;
        private final WifiCameraLedStatus[] mLeds = {new WifiCameraLedStatus(), new WifiCameraLedStatus(), new WifiCameraLedStatus()};
        private Thread mWorker;

        /** The simulated camera's Wi-Fi name, or null when no camera is in reach. */
        private static String simSsid() {
            String value = System.getProperty("camera.sim");
            if (value == null || value.isEmpty()) return null;
            return "true".equals(value) ? "DDL-CAM-001" : value;
        }

        public synchronized int caStart() {
            if (mWorker != null && mWorker.isAlive()) return 0;
            mWorker = new Thread(this::run, "WifiCameraSim");
            mWorker.setDaemon(true);
            mWorker.start();
            return 0;
        }

        private void run() {
            WifiCallBack callBack = WifiCallBack.getInstance();
            if (simSsid() == null) {
                callBack.onStatus(DTYPE, 4);
                return;
            }
            callBack.onStatus(DTYPE, 2);
            Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(40);
            for (int count = 1; simSsid() != null; count++) {
                canvas.drawColor(Color.rgb(230, 190, 170));
                paint.setColor(Color.rgb(120, 70, 60));
                canvas.drawCircle(WIDTH / 2f, HEIGHT / 2f, 60 + (count % 20) * 4, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText("frame " + count, 30, 60, paint);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                WifiCameraPic pic = new WifiCameraPic();
                pic.data = out.toByteArray();
                callBack.onData(DTYPE, pic);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
            callBack.onStatus(DTYPE, 4);
        }

        public int cameraFirmInfoGet(WifiCameraFirmInfo info) {
            String ssid = simSsid();
            if (ssid == null) return -1;
            info.ssid = ssid;
            info.version = "1.0.0";
            info.vendor = "SIM";
            info.product = "DDL";
            info.capability = 0;
            return 0;
        }

        public int screenParametersGet(WifiScreenParameters parameters) {
            if (simSsid() == null) return -1;
            parameters.wide = WIDTH;
            return 0;
        }

        /** The licence read always succeeds; whether the licence is good is I4ToolApi's call. */
        public int cameraLicInfoGet(WifiCameraLicInfo info) {
            info.license = "SIM-DDL-LICENSE-0001".getBytes();
            info.sn = "SIM0000001";
            return 0;
        }

        public synchronized int cameraLedStatusSet(WifiCameraLedStatus status, int index) {
            mLeds[index].ledStatus = status.ledStatus;
            mLeds[index].lightValue = status.lightValue;
            return 0;
        }

        public synchronized int cameraLedStatusGet(WifiCameraLedStatus status, int index) {
            status.ledStatus = mLeds[index].ledStatus;
            status.lightValue = mLeds[index].lightValue;
            return 0;
        }

        public int cameraStatusInfoGet(WifiCameraStatusInfo info) {
            if (simSsid() == null) return -1;
            return 0;
        }
    }
}
