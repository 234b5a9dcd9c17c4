/*
 * Drives a live camera preview screen. Frames arrive through onAcceptBitmap and are posted as
 * message 100 to uiHandler, which draws them into the video view and keeps the latest one for
 * taking a photo. Button clicks take photos, start or stop recording, toggle the two lights and
 * open the album. Save results come back through onTakePhotoOrRecoderListener as messages 102 and
 * 104, which write media records through RealmManager. A separate timer handler, driven by
 * PlayingMessageCallback, shows the recording time once per second, and onStop ends recording,
 * turns the light off and removes the camera listeners that onResume registers again.
 */
package com.jaltador.blackhead.ui.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.priridex.ui.countdown.CountDownView;
import cn.priridex.ui.countdown.CountDownHelper;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.base.AppActivity;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.databinding.ActivityPlayingBinding;
import com.jaltador.blackhead.util2.ToastUtil;
import com.jaltador.blackhead.util.AppUtils;
import com.jaltador.blackhead.util.RealmManager;
import com.jaltador.blackhead.util.ScreenUtils;
import com.jaltador.blackhead.ui.photo.DangdangliAlbumActivity;
import com.jaltador.blackhead.widget.CircleProgressView;
import com.example.i4seasoncameralib.cameramanager.CameraManager;
import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;
import com.example.i4seasoncameralib.cameramanager.handler.CameraEventObserver;
import com.jni.WifiCameraInfo.WifiCameraLedStatus;

import java.util.Locale;

import util.IntentUtils;

@SuppressLint("CheckResult")
public class PlayingActivity extends AppActivity<ActivityPlayingBinding> implements View.OnClickListener, CameraEventObserver.OnAcceptBitmapListener, CameraEventObserver.OnKeyPhotoOrRecoderListener, CameraEventObserver.OnTakePhotoOrRecoderListener {
    /**
     * What value of the timer handler's only message; each one updates the shown time and
     * schedules the next.
     */
    private static final int MESSAGE_UPDATE_TIMER = 1;

    /**
     * True between startVideoRecording and stopVideoRecording; onClick uses it to choose start or
     * stop, and toggleLed and onStop read it.
     */
    private boolean videoRecording = false;
    /**
     * Set only while the light is on; the progress listener restarts the ring each time it fills
     * while this holds, so the ring keeps cycling until the light goes off.
     */
    private boolean circleProgressActive = false;
    private String wifiName;

    /**
     * Created with the activity, so camera callbacks that post here are handled on the activity's
     * thread, where views may be touched.
     */
    private final UiHandler uiHandler = new UiHandler(this);

    Handler timerHandler;
    private int recordSeconds = 0;
    CountDownView countDownView;

    /**
     * When set, the next successful photo save resets the countdown, clears this flag and shows
     * the blue-light check toast instead of the plain one.
     */
    boolean blueCheckPending = false;

    /**
     * Latest frame drawn by message 100 and handed to takePhoto; it stays null until a first frame
     * arrives.
     */
    private Bitmap lastBitmap;
    /**
     * Record for the photo awaiting its save result; set on each shutter press and cleared once
     * saved, so a failed save leaves it for the next press to overwrite.
     */
    private MediaEntity pendingPhoto;

    /**
     * Does nothing for a null context; wifiName travels as the extra that onCreate reads and that
     * tags every saved record and album count.
     */
    public static void launch(Context context, String wifiName) {
        if (context == null) {
            return;
        }

        Intent intent = IntentUtils.newIntent(context, PlayingActivity.class);
        intent.putExtra("wifiName", wifiName);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wifiName = getIntent().getStringExtra("wifiName");
        //初始化点击
        binding.titleBar.getRightIcon().setOnClickListener(this);
        binding.titleBar.getBackIcon().setOnClickListener(this);
        binding.ivBlue.setOnClickListener(this);
        binding.tvPic.setOnClickListener(this);
        binding.tvVideo.setOnClickListener(this);
        binding.tvAlbum.setOnClickListener(this);
        binding.tvTurn.setOnClickListener(this);
        binding.titleBar.getTitleView().setText(getResources().getString(R.string.device_name));
        binding.titleBar.getRightIcon().setVisibility(View.GONE);

        // When the ring reaches its maximum while the light is on, it is restarted with the same
        // arguments toggleLed uses, so it loops; once the light is off it stops at full.
        binding.mCircleProgressView.setAnimated(true);
        binding.mCircleProgressView.setProgressListener(new CircleProgressView.ProgressListener() {
            @Override
            public void onProgressChanged(float progress, float max) {
                Log.d ("TAG", "onProgressChanged: aaaaa" + max + "    " + progress);
                if(max == progress && circleProgressActive){
                    binding.mCircleProgressView.setProgressColor(0xFF56ACFC);
                    binding.mCircleProgressView.startProgress(100,2000);
                }
            }
        });

        // Reads the first light's state from the device so the button matches the hardware when
        // the screen opens.
        WifiCameraLedStatus wifiCameraLedStatus = CameraManager.getInstance().ledOnOrOffGet(1);
        // ledOn is true while the first light (the blue one toggleLed switches on) is lit.
        ledOn = wifiCameraLedStatus.ledStatus == 1;
        if (ledOn) {
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue2);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_3E4A64));
            binding.ivBlueBg.setVisibility(View.VISIBLE);
        } else {
            binding.ivBlueBg.setVisibility(View.GONE);
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_B3B7C9));
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // vH is the space from the title bar top down to tvView minus 68 dp; the 4:3 video is
        // fitted to whichever of width or height runs out first, recalculated on every focus
        // change.
        int vW = ScreenUtils.getScreenWidth();
        // 减去视频控件纵向之外的高度
        int vH = binding.tvView.getTop() - binding.titleBar.getTop() - ScreenUtils.dpToPx(68);
        Log.d ("TAG", "onWindowFocusChanged: aaaaaaa" + vW + "   " + vH + "   " + ScreenUtils.pxToDp(Double.valueOf(vH / 1.15).intValue()));
        // 先假设宽度占满，按照4:3算出预计高度
        if (vW * 3 >= vH * 4) {
            // 导致高度满格，反推宽度
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) binding.videoView.getLayoutParams();
            // Height-bound case: with vW 1080 and vH 700, 3240 >= 2800, so the video is 932 x 700,
            // since 700 / 3 truncates to 233 before the multiply by 4.
            videoParams.width = vH / 3 * 4;
            videoParams.height = vH;
            binding.videoView.setLayoutParams(videoParams);
            Log.d ("TAG", "onWindowFocusChanged: bbbbbb" + vW + "   " + vH + "   " + Double.valueOf(vH / 1.15).intValue());
            // The frame overlay spans the full width but only the video's height.
            ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) binding.ivVideoYuan.getLayoutParams();
            frameParams.width = vW;
            frameParams.height = vH;
            binding.ivVideoYuan.setLayoutParams(frameParams);
            // The ring is 24 dp wider and taller than the video height, so it encloses a square of
            // side vH.
            ConstraintLayout.LayoutParams ringParams = (ConstraintLayout.LayoutParams) binding.mCircleProgressView.getLayoutParams();
            ringParams.width = ScreenUtils.dpToPx(24) + vH;
            ringParams.height = ScreenUtils.dpToPx(24) + vH;
            binding.mCircleProgressView.setLayoutParams(ringParams);
        } else {
            // 没有导致高度满格，以宽度为标准
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) binding.videoView.getLayoutParams();
            // Width-bound case: with vW 1080 and vH 900, 3240 < 3600, so the video is 1080 x 810.
            videoParams.width = vW;
            videoParams.height = vW / 4 * 3;
            binding.videoView.setLayoutParams(videoParams);
            ConstraintLayout.LayoutParams frameParams = (ConstraintLayout.LayoutParams) binding.ivVideoYuan.getLayoutParams();
            frameParams.width = vW;
            frameParams.height = vW / 4 * 3;
            binding.ivVideoYuan.setLayoutParams(frameParams);
            Log.d ("TAG", "onWindowFocusChanged: ccccc" + vW + "   " + frameParams.width + "   " + vH + "   " + Double.valueOf(vH / 1.15).intValue());
            ConstraintLayout.LayoutParams ringParams = (ConstraintLayout.LayoutParams) binding.mCircleProgressView.getLayoutParams();
            ringParams.width = vW / 4 * 3 + ScreenUtils.dpToPx(24);
            ringParams.height = vW / 4 * 3  + ScreenUtils.dpToPx(24);
            binding.mCircleProgressView.setLayoutParams(ringParams);
        }
    }

    /**
     * Runs on every onResume because onStop removes the listeners; it also resets the global
     * rotation and circle-save settings and builds a new countdown view each time.
     */
    private void initCamera() {
        CameraManager.getInstance().setOnAcceptBitmapListener(this);
        CameraManager.getInstance().setOnOnKeyPhotoOrRecoderListener(this);
        // 旋转角度180
        CameraManager.getInstance().rotateAngleSet(180);
        // 不保存为圆形
        CameraConstant.SAVE_CIRCLE = false;

        // 创建倒计时视图
        countDownView = new CountDownView(this);
        // 最大10秒
        countDownView.setMaxCountDown(10);
        countDownView.setCountDownInterval(1);
        countDownView.setCallback(new CountDownHelper.Callback() {
        });
    }

    @Override
    public void onAcceptBitmap(Bitmap bitmap) {
        // Frames are not drawn here; message 100 moves drawing and the lastBitmap update onto
        // uiHandler's thread.
        uiHandler.sendMessage(uiHandler.obtainMessage(100, bitmap));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: 页面的");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("TAG", "onStop: 页面的");
        // Leaving the screen ends any recording, restores the controls and stops the timer before
        // the listeners are removed.
        if (videoRecording) {
            stopVideoRecording();
        }
        if (countDownView != null) {
            countDownView.reset();
        }
        // Turns the light off through toggleLed if it is on, so the device lights do not stay lit
        // after the screen stops.
        resetVideoUi();
        stopTimer();
        // 释放相机事件监听
        CameraManager.getInstance().removeEventObserverListenser(CameraConstant.EVENT_TAKE_PHOTO_RECORDERO, this);
        CameraManager.getInstance().removeEventObserverListenser(CameraConstant.EVENT_BITMAP, this);
    }

    /**
     * Mirror of the first light's state; set from the device in onCreate and flipped only inside
     * toggleLed.
     */
    private boolean ledOn = false;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBlue:
                AppUtils.isFastClickWithin(binding.ivBlue, 3000L);
                toggleLed();
                break;
            case R.id.title_bar_back_iv:
                finish();
                break;
            case R.id.tvPic:
                // These camera settings are static and global, so photo and video presses each
                // overwrite the path and name the other set.
                CameraConstant.SAVE_PATH_CUSTOMIZE = true;

                long timestamp = System.currentTimeMillis();

                // The record below stores this directory plus fileName as the photo's full path.
                String savePathPic = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                // 文件名称
                String fileName = timestamp + CameraConstant.SAVE_PHOTO_SUFFIX;
                // CUSTOMIZE_FILE_NAME is the bare timestamp; the suffixed name is built only for the
                // database record.
                CameraConstant.CUSTOMIZE_PATH = savePathPic;
                CameraConstant.CUSTOMIZE_FILE_NAME = timestamp + "";
                AppUtils.isFastClick(v);
                // The last preview frame is passed in; the save result comes back through
                // onTakePhotoOrRecoderListener and is handled as message 102.
                CameraManager.getInstance().takePhoto(lastBitmap, this);
                // The media record and the album count wait for message 102 and are written only
                // when the save succeeded.
                pendingPhoto = new MediaEntity(1, savePathPic + "/" + fileName, fileName, 1, timestamp, wifiName);
                break;
            case R.id.tvVideo:
                CameraConstant.SAVE_PATH_CUSTOMIZE = true;

                long videoTimestamp = System.currentTimeMillis();

                // The timestamp becomes the video's file name, which message 104 later parses back
                // out of the saved path.
                String videoSavePath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
                CameraConstant.CUSTOMIZE_PATH = videoSavePath;
                CameraConstant.CUSTOMIZE_FILE_NAME = videoTimestamp + "";
                AppUtils.isFastClick(v);
                // Only the start press starts the timer; stopVideoRecording stops it.
                if (videoRecording) {
                    stopVideoRecording();
                } else {
                    startVideoRecording();
                    startTimer();
                }
                break;
            case R.id.tvAlbum:
                AppUtils.isFastClick(v);
                DangdangliAlbumActivity.launch(this, wifiName);
                break;
            default:
                break;
        }
    }

    /**
     * 灯光切换功能
     */
    private void toggleLed() {
        // 切换两只灯的状态
        CameraManager.getInstance().ledOnOrOffSet(!ledOn, 1);
        CameraManager.getInstance().ledOnOrOffSet(ledOn, 2);
        // The field flips only after both device calls, so the branch below reads the new state.
        ledOn = !ledOn;
        if (ledOn) {
            circleProgressActive = true;
            binding.mCircleProgressView.setVisibility(View.VISIBLE);
            binding.mCircleProgressView.setProgressColor(0xFF56ACFC);
            binding.mCircleProgressView.startProgress(100,2000);
            binding.tvCheck.setVisibility(View.VISIBLE);
            // Starting a video is disabled while the light and progress ring are active; a running
            // recording can still be stopped.
            binding.tvVideo.setEnabled(videoRecording);
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue2);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_3E4A64));
            binding.ivBlueBg.setVisibility(View.VISIBLE);
        } else {
            // Clearing this flag stops the progress listener from restarting the ring.
            circleProgressActive = false;
            binding.mCircleProgressView.setVisibility(View.GONE);
            binding.tvCheck.setVisibility(View.GONE);
            binding.tvVideo.setEnabled(true);
            binding.ivBlueBg.setVisibility(View.GONE);
            binding.ivBlue.setImageResource(R.drawable.ic_playing_blue);
            binding.tvBlue.setTextColor(getResources().getColor(R.color.color_B3B7C9));
        }
    }

    /**
     * Hides the ring and check label directly, then turns the light off if it is on; toggleLed's
     * off branch repeats these steps and also restores the blue button.
     */
    private void resetVideoUi() {
        binding.mCircleProgressView.setVisibility(View.GONE);
        binding.tvCheck.setVisibility(View.GONE);
        binding.tvVideo.setEnabled(true);
        if (ledOn) toggleLed();
    }

    /**
     * 相机事件回调
     */
    @Override
    public void onKeyTakePhoto() {
        Log.d ("TAG", "onLongClick: 3333333333");
    }

    @Override
    public void onKeyRecoderBegin() {
        Log.d ("TAG", "onLongClick: 111111111");
    }

    @Override
    public void onKeyRecoderEnd() {
        Log.d ("TAG", "onLongClick: 22222222");
    }

    /**
     * The flag is set before the device call, so the next press of the video button goes to
     * stopVideoRecording.
     */
    private void startVideoRecording() {
        videoRecording = true;
        setControlsEnabled(false);
        binding.llDate.setVisibility(View.VISIBLE);
        CameraManager.getInstance().startVideoRecoder();
    }

    private void stopVideoRecording() {
        // Controls and timer are restored before the guard, so calling this while not recording
        // still re-enables them; only hiding the time and the device stop need an active
        // recording.
        setControlsEnabled(true);
        stopTimer();
        if (!videoRecording) return;
        videoRecording = false;
        binding.llDate.setVisibility(View.INVISIBLE);
        // The save result arrives through onTakePhotoOrRecoderListener with takeType 2.
        CameraManager.getInstance().stopVideoRecoder(this);
    }

    /**
     * Disables back and album during recording but only swaps the icons of the video and photo
     * buttons, so both stay tappable; each drawable gets explicit bounds because
     * setCompoundDrawables draws with whatever bounds are already set.
     */
    private void setControlsEnabled(boolean isEnabled) {
        binding.titleBar.getBackIcon().setEnabled(isEnabled);

        // 相册
        binding.tvAlbum.setEnabled(isEnabled);
        Drawable albumRecordingIcon = getResources().getDrawable(R.drawable.ic_playing_photo_recording);
        albumRecordingIcon.setBounds(0, 0, albumRecordingIcon.getIntrinsicWidth(), albumRecordingIcon.getIntrinsicHeight());
        Drawable albumIcon = getResources().getDrawable(R.drawable.ic_playing_photo);
        albumIcon.setBounds(0, 0, albumIcon.getIntrinsicWidth(), albumIcon.getIntrinsicHeight());
        binding.tvAlbum.setCompoundDrawables(null, isEnabled? albumIcon : albumRecordingIcon, null, null);

        // 视频
        Drawable videoRecordingIcon = getResources().getDrawable(R.drawable.ic_playing_video_recording);
        videoRecordingIcon.setBounds(0, 0, videoRecordingIcon.getIntrinsicWidth(), videoRecordingIcon.getIntrinsicHeight());
        Drawable videoIcon = getResources().getDrawable(R.drawable.ic_playing_video);
        videoIcon.setBounds(0, 0, videoIcon.getIntrinsicWidth(), videoIcon.getIntrinsicHeight());
        binding.tvVideo.setCompoundDrawables(null, isEnabled? videoIcon : videoRecordingIcon, null, null);

        // 拍摄
        Drawable takeRecordingIcon = getResources().getDrawable(R.drawable.ic_playing_take_recording);
        takeRecordingIcon.setBounds(0, 0, takeRecordingIcon.getIntrinsicWidth(), takeRecordingIcon.getIntrinsicHeight());
        Drawable takeIcon = getResources().getDrawable(R.drawable.ic_playing_take);
        takeIcon.setBounds(0, 0, takeIcon.getIntrinsicWidth(), takeIcon.getIntrinsicHeight());
        binding.tvPic.setCompoundDrawables(null, isEnabled? takeIcon : takeRecordingIcon, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "onDestroy: 页面的");
    }


    /**
     * @param isSuccess 是否保存成功
     * @param savePath  保持成功后存储的文件绝对地址
     * @param takeType  操作的类型 1：拍照 2：录制
     */
    @Override
    public void onTakePhotoOrRecoderListener(boolean isSuccess, String savePath, int takeType) {
        // obj carries the boxed success flag that case 102 unboxes, and arg1 carries takeType.
        Message resultMessage = Message.obtain();
        resultMessage.what = 102;
        resultMessage.obj = isSuccess;
        resultMessage.arg1 = takeType;
        // A saved recording gets two messages: 104 with the file path for the media record is
        // posted before 102 with the success flag, so the record is written before the toast is
        // shown; a failed one gets no record.
        if (takeType == 2 && isSuccess) {
            // 视频存储的回调
            Message pathMessage = Message.obtain();
            pathMessage.what = 104;
            pathMessage.obj = savePath;
            uiHandler.sendMessage(pathMessage);
        }
        Log.d ("TAG", "onTakePhotoOrRecoderListener: " + savePath + "    " + takeType + "   " + CameraConstant.CUSTOMIZE_PATH + CameraConstant.CUSTOMIZE_FILE_NAME);
        uiHandler.sendMessage(resultMessage);
    }


    /**
     * Message codes: 1 sets the blue button from a text label, 100 draws a frame, 102 reports save
     * results, 104 records a saved video, and 2 only logs.
     */
    private class UiHandler extends Handler {
        public UiHandler(PlayingActivity activity) {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    Log.d ("TAG", "handleMessage: ccccccccc");
                    break;
                case 1:
                    // 蓝光检测
                    if (msg.obj.equals("蓝光")) {
                        binding.ivBlue.setImageResource(R.drawable.ic_playing_blue2);
                        binding.tvBlue.setTextColor(getResources().getColor(R.color.color_3E4A64));
                        binding.ivBlueBg.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivBlueBg.setVisibility(View.GONE);
                        binding.ivBlue.setImageResource(R.drawable.ic_playing_blue);
                        binding.tvBlue.setTextColor(getResources().getColor(R.color.color_B3B7C9));
                    }
                    break;
                case 100:
                    // 显示视频图像
                    Bitmap bitmap = (Bitmap) msg.obj;
                    lastBitmap = bitmap;
                    binding.videoView.drawBitmap(bitmap);
                    break;
                case 102:
                    // 拍照、视频保存的回调
                    boolean isSuccess = (boolean)msg.obj;
                    int takeType = msg.arg1;
                    if (isSuccess) {
                        Log.d ("TAG", "handleMessage: aaaaaaaaa" + blueCheckPending + takeType);
                        // The record is written only for a photo still pending, so a repeated
                        // success for the same press cannot save it twice.
                        if (takeType == 1 && pendingPhoto != null) {
                            RealmManager.saveMedia(pendingPhoto);
                            // Album counts are keyed by the device name plus Photo or Video.
                            RealmManager.incrementAlbumCount(wifiName + "Photo");
                            pendingPhoto = null;
                        }
                        // 蓝光检查的保存，停止倒计时
                        if (takeType == 1 && blueCheckPending) {
                            countDownView.reset();
                            blueCheckPending = false;
                            ToastUtil.INSTANCE.showShort(PlayingActivity.this, "蓝光检查结果保存成功");
                        } else if (takeType == 1) {
                            // 点击拍摄按钮后
                            ToastUtil.INSTANCE.showShort(PlayingActivity.this, "保存成功");
                        } else if (takeType == 2) {
                            ToastUtil.INSTANCE.showShort(PlayingActivity.this, "保存成功");
                        }
                    } else {
                        ToastUtil.INSTANCE.showShort(PlayingActivity.this, "保存失败");
                    }
                    break;
                case 104:
                    try {
                        String filePath = (String)msg.obj;
                        // For a path ending in 12345.mp4 the name is 12345.mp4 and the timestamp
                        // 12345; a name that is not a number throws, is caught, and neither record
                        // nor count is written.
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        long timestamp = Long.parseLong(fileName.replace(".mp4", ""));
                        RealmManager.saveMedia(new MediaEntity(2, filePath, fileName, 2, timestamp, wifiName));
                        RealmManager.incrementAlbumCount(wifiName + "Video");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // ---------------------------------------- Timer ----------------------------------------

    private void startTimer() {
        // 秒的显示
        recordSeconds = 0;
        // Clears any earlier timer's pending message so two tick chains never run at once.
        if (timerHandler != null) stopTimer();
        // PlayingMessageCallback routes each timer message back to onTimerMessage.
        timerHandler = new Handler(new PlayingMessageCallback(this));
        timerHandler.sendEmptyMessage(MESSAGE_UPDATE_TIMER);
    }

    private boolean updateTimer(Message msg) {
        // 3725 seconds shows as "01:02:05".
        int minute = recordSeconds / 60 % 60;
        int second = recordSeconds % 60;
        String date = String.format(Locale.getDefault(), "%02d:%02d:%02d", recordSeconds / 3600, minute, second);
        binding.tvDate.setText(date);
        recordSeconds++;
        // Each tick schedules the next one 1000 ms later; since recordSeconds grows after display,
        // the first shown time is 00:00:00.
        timerHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_TIMER, 1000L);
        return false;
    }

    private void stopTimer() {
        if (timerHandler != null) {
            timerHandler.removeMessages(MESSAGE_UPDATE_TIMER);
            // Nulling the handler makes repeated calls from startTimer, stopVideoRecording and
            // onStop do nothing.
            timerHandler = null;
        }
    }

    /**
     * Returning false lets the timer handler's own handleMessage run as well, which a plain
     * Handler leaves empty.
     */
    public boolean onTimerMessage(Message msg) {
        updateTimer(msg);
        return false;
    }
}
