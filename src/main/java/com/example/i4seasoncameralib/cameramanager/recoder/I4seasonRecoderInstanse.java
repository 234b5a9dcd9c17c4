package com.example.i4seasoncameralib.cameramanager.recoder;

import android.graphics.Bitmap;

/**
 * 录像入口：一次一个录制，帧交给工作线程上的 RecoderVideoRunable
 */
public class I4seasonRecoderInstanse {

    private static final I4seasonRecoderInstanse INSTANCE = new I4seasonRecoderInstanse();
    /**
     * volatile lets addRecoderFrame read the current worker without taking the lock.
     */
    private volatile RecoderVideoRunable mRunable;

    public static I4seasonRecoderInstanse getInstance() {
        return INSTANCE;
    }

    /**
     * @param circle 录成圆形画面
     * @param flag   the caller passes false; nothing here depends on it
     */
    public synchronized void startRecoder(int width, int height, boolean circle, boolean flag, String path,
                                          RecoderVideoRunable.RecoderDelegate delegate) {
        // Any running recording is stopped first, so two workers never write at once.
        stopRecoder();
        mRunable = new RecoderVideoRunable(width, height, circle, path, delegate);
        new Thread(mRunable, "RecoderVideo").start();
    }

    public void addRecoderFrame(Bitmap bitmap) {
        // Read once into a local, so a concurrent stop cannot null the field between the check and
        // the call.
        RecoderVideoRunable runable = mRunable;
        if (runable != null) runable.addFrame(bitmap);
    }

    /** The worker writes the frames still queued, closes the file and then tells the delegate. */
    public synchronized void stopRecoder() {
        if (mRunable != null) {
            mRunable.stop();
            // Later frames go nowhere from here on; the old worker still finishes its file and
            // reports on its own thread.
            mRunable = null;
        }
    }
}
