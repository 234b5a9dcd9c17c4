/*
 * Draws a clockwise arc starting at the top whose length follows a progress value out of 100, and
 * moves that value from 0 to a target either in one step or through a ValueAnimator. Every change
 * goes through setProgress, which redraws and tells the listener. setAnimated must be called
 * before startProgress to matter, since the flag is read when a run starts.
 */
package com.jaltador.blackhead.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度：从 0 开始在给定时长内走到目标进度（满值 100），每一步通知 ProgressListener。
 */
public class CircleProgressView extends View {

    public interface ProgressListener {
        void onProgressChanged(float progress, float max);
    }

    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private boolean animated;
    private ValueAnimator animator;
    private ProgressListener progressListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke 4 dp wide, converted to pixels for the current density.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        paint.setColor(0xFF56ACFC);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * 进度从 0 走到 target，动画开启时用 durationMs 毫秒，否则立即到位。
     */
    public void startProgress(float target, long durationMs) {
        if (animator != null) {
            // Stops an earlier run so two animators never feed setProgress at once; the ring keeps
            // the last value the cancelled run set until the new run moves it.
            animator.cancel();
        }
        if (!animated) {
            // With animation off the listener fires exactly once, with the target.
            setProgress(target);
            return;
        }
        // Each run restarts from 0, even when the ring already shows some progress.
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setProgress(float value) {
        progress = value;
        invalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(progress, MAX);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the padded area.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // Angle -90 is 12 o'clock; progress 25 gives a sweep of 360 × 25 / 100 = 90 degrees, a
        // quarter ring ending at 3 o'clock.
        canvas.drawArc(oval, -90f, 360f * progress / MAX, false, paint);
    }
}
