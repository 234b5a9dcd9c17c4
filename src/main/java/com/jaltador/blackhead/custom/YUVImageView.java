/*
 * SurfaceView that shows frames handed to it as Bitmaps. drawBitmap locks the surface canvas,
 * clears it to white, draws the bitmap from a 640x480 source rectangle into a 640x480 destination
 * and posts the result. draw limits the view's own drawing to the largest 4:3 rectangle at its
 * top-left corner, sized from the dimensions recorded in onMeasure. The holder callbacks do
 * nothing, so drawing does not wait for the surface to exist, and a frame is skipped whenever no
 * canvas can be locked.
 */
package com.jaltador.blackhead.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class YUVImageView extends SurfaceView {
    private SurfaceHolder holder;
    private Canvas canvas;
    private Paint paint;
    private boolean ready = false;
    private Rect srcRect, dstRect;
    private Bitmap bitmap;
    private int viewHeight, viewWidth;

    public YUVImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YUVImageView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    private void setup() {
        holder = getHolder();
        // The buffer stays 640x480 whatever the view's size, and the system scales it to the
        // view's bounds.
        holder.setFixedSize(640, 480);
        holder.addCallback(surfaceCallback);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);


        srcRect = new Rect(0, 0, 640, 480);
        dstRect = new Rect(0, 0, 640, 480);
    }

    @Override
    public void draw(Canvas canvas) {
        Log.e("onDraw", "draw: test" + viewWidth + "  heightSize " + viewHeight);
        Path path = new Path();
        // Shrinks one side to reach a 4:3 ratio, truncating with integer division. For example, at
        // 1080x900 the check is 3240 >= 3600, which is false, so the height becomes 1080/4*3 =
        // 810. These fields stay overwritten until the next onMeasure.
        if (viewWidth * 3 >= viewHeight * 4) {
            viewWidth = viewHeight / 3 * 4;
        } else {
            viewHeight = viewWidth / 4 * 3;
        }
        final RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
        path.addRect(rectF, Path.Direction.CCW);
        // From API 28, clipPath with an expanding op such as REPLACE throws for apps targeting
        // that level, so newer versions use the one-argument form, which intersects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }
        super.draw(canvas);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void drawBitmap(Bitmap mBitmap) {

        if (holder != null) {
            // lockCanvas returns null when the surface is not created yet or has been destroyed.
            // In that case the frame is dropped.
            canvas = holder.lockCanvas();
        }
        if (holder == null || canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.WHITE); //清除背景
            // Keeps the last bitmap passed in. A null bitmap leaves the surface cleared to white.
            bitmap = mBitmap;

            if (bitmap != null) {
                canvas.drawBitmap(mBitmap, srcRect, dstRect, paint);
            } else {
                Log.d("YUVImageView", "create bitmap from yuvData array failed");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("YUVImageView", "drawYUV error ", e);
        } finally {
            // Unlocking in finally pairs every successful lock with a post, even if drawing
            // throws. The surface needs this before it can be locked again.
            if (canvas != null && holder != null)
                holder.unlockCanvasAndPost(canvas);
        }
    }
}
