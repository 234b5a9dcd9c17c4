/*
 * Encodes queued Bitmaps into an H.264 MP4 on one worker thread. addFrame stamps and queues
 * frames, while stop() only raises a flag. run() feeds frames as NV12 until stopped with the queue
 * drained, then signals end of stream, drains the encoder into the muxer and tells the delegate
 * whether any sample was written.
 */
package com.example.i4seasoncameralib.cameramanager.recoder;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.example.i4seasoncameralib.cameramanager.util.LibImageUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 视频录制：帧在工作线程上转成 NV12，经 MediaCodec H.264 编码，由 MediaMuxer 写成 MP4；
 * 每帧的时间戳取其到达的时刻，停止后把剩余帧写完，再告诉 delegate 文件是否写成。
 */
public class RecoderVideoRunable implements Runnable {

    public interface RecoderDelegate {
        void onRecoderAddFrameFinish(boolean isSuccessFul);
    }

    private static final String MIME = "video/avc";
    private static final long TIMEOUT_US = 10000;

    private static class Frame {
        final Bitmap bitmap;
        final long timeUs;

        Frame(Bitmap bitmap, long timeUs) {
            this.bitmap = bitmap;
            this.timeUs = timeUs;
        }
    }

    private final int mWidth;
    private final int mHeight;
    private final boolean mCircle;
    private final String mPath;
    private final RecoderDelegate mDelegate;
    private final LinkedBlockingQueue<Frame> mFrames = new LinkedBlockingQueue<>();
    private volatile boolean mStopped = false;
    private long mStartNs = -1;

    public RecoderVideoRunable(int width, int height, boolean circle, String path, RecoderDelegate delegate) {
        mWidth = width;
        mHeight = height;
        mCircle = circle;
        mPath = path;
        mDelegate = delegate;
    }

    /**
     * Synchronized with stop, so once stop returns no further frame can enter the queue. The first
     * frame sets the clock, so a frame arriving 40 ms after it gets timeUs 40000.
     */
    public synchronized void addFrame(Bitmap bitmap) {
        if (mStopped) return;
        long now = System.nanoTime();
        if (mStartNs < 0) mStartNs = now;
        mFrames.offer(new Frame(bitmap, (now - mStartNs) / 1000));
    }

    public synchronized void stop() {
        mStopped = true;
    }

    @Override
    public void run() {
        boolean isSuccessFul = false;
        MediaCodec codec = null;
        MediaMuxer muxer = null;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, mWidth, mHeight);
            // Semi-planar YUV 4:2:0 matches the NV12 layout that toNv12 builds.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // Four bits per pixel per second: 640x480 gives 1228800.
            format.setInteger(MediaFormat.KEY_BIT_RATE, mWidth * mHeight * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(mPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            int written = 0;
            long lastUs = 0;
            boolean inputDone = false;
            // A frame taken from the queue waits here until an input buffer frees, so a timed-out
            // dequeue loses nothing.
            Frame pending = null;
            while (true) {
                if (!inputDone) {
                    if (pending == null) pending = mFrames.poll(20, TimeUnit.MILLISECONDS);
                    // End of stream comes only once stop was called and nothing is pending or
                    // queued, so frames already queued are all encoded.
                    boolean end = pending == null && mStopped && mFrames.isEmpty();
                    if (pending != null || end) {
                        int in = codec.dequeueInputBuffer(TIMEOUT_US);
                        if (in >= 0 && end) {
                            codec.queueInputBuffer(in, 0, 0, lastUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else if (in >= 0) {
                            byte[] nv12 = toNv12(pending.bitmap);
                            ByteBuffer buffer = codec.getInputBuffer(in);
                            buffer.clear();
                            buffer.put(nv12);
                            codec.queueInputBuffer(in, 0, nv12.length, pending.timeUs, 0);
                            lastUs = pending.timeUs;
                            pending = null;
                        }
                    }
                }
                // While input is open the output check does not wait, which keeps frames flowing;
                // after end of stream it waits up to 10 ms per try.
                int out = codec.dequeueOutputBuffer(info, inputDone ? TIMEOUT_US : 0);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer can start only after its track is added from the encoder's real
                    // output format.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (out >= 0) {
                    // Codec config data is already part of the track format, so it is not written
                    // as a sample.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) info.size = 0;
                    if (info.size > 0 && track >= 0) {
                        ByteBuffer data = codec.getOutputBuffer(out);
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                        written++;
                    }
                    codec.releaseOutputBuffer(out, false);
                    // The loop leaves only here, once the encoder has returned end of stream.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
            muxer.stop();
            // A stop before any frame gives end of stream at once, nothing written, and false.
            isSuccessFul = written > 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (codec != null) codec.release();
            if (muxer != null) muxer.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A failed recording, too, is reported only once stopped; frames still coming are dropped.
        while (!mStopped) {
            try {
                mFrames.poll(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                break;
            }
        }
        mFrames.clear();
        // The delegate runs on the thread executing run(), not on the caller of stop.
        mDelegate.onRecoderAddFrameFinish(isSuccessFul);
    }

    /** 帧缩放到录制尺寸（圆形录制先裁成圆），再转成 NV12：Y 平面后接 UV 交错 */
    private byte[] toNv12(Bitmap bitmap) {
        // Pixels outside the circle are transparent zero, which the formulas below turn into Y 16
        // with U and V 128, black in the video.
        if (mCircle) bitmap = LibImageUtil.toRoundBitmap(LibImageUtil.cropBitmap(bitmap));
        if (bitmap.getWidth() != mWidth || bitmap.getHeight() != mHeight)
            bitmap = Bitmap.createScaledBitmap(bitmap, mWidth, mHeight, true);
        int[] argb = new int[mWidth * mHeight];
        bitmap.getPixels(argb, 0, mWidth, 0, 0, mWidth, mHeight);
        // Y takes width times height bytes and the interleaved UV half as many: 640x480 gives
        // 460800 bytes.
        byte[] nv12 = new byte[mWidth * mHeight * 3 / 2];
        int uv = mWidth * mHeight;
        for (int y = 0; y < mHeight; y++) {
            for (int x = 0; x < mWidth; x++) {
                int c = argb[y * mWidth + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                // BT.601 studio range: white 255,255,255 gives ((56100+128)>>8)+16 = 235, and the
                // alpha byte is ignored.
                nv12[y * mWidth + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma comes from the top-left pixel of each 2x2 block, U before V, one pair per
                // block.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    nv12[uv++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    nv12[uv++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv12;
    }
}
