/*
 * Scrolls a single line of text horizontally through the TextView's own Scroller. startMarquee
 * scrolls from the stored position by the text width minus that position. When that scroll
 * finishes while still marked as scrolling, computeScroll restarts it from one view width left of
 * the origin, so the text enters again from the right edge. stopMarquee clears the flag and the
 * position and snaps the scroller back to zero. The text width is measured again on each text
 * change, and startMarquee has to run first because it creates the scroller.
 */
package cn.priridex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <p>
 * 跑马灯TextView 实现原理:
 *
 * <p>
 * 1. 通过onTextChanged监听文字改变，判断是否需要滚动。
 * 2. 通过Scroller来实现滚动。
 * 3. 重写computeScroll方法来逻辑处理滚动。
 *
 * </p>
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * 跑马灯模式<br>
     * forver:跑马灯一直滚动<br>
     * once:单个循环跑马灯<br>
     */
    public enum ScrollMode {
        forver, once
    }

    private Scroller scroller;
    /** 当前滚动位置 */
    private int position;
    /** 是否正在滚动 */
    private boolean scrolling;
    /** 字符串宽度 */
    private int scrollWidth;

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The width is measured before the empty check, so the next startMarquee uses the width of
        // the current text. Empty text measures 0.
        scrollWidth = (int) getPaint().measureText(text.toString());
        //字符串为空时停止跑马灯
        if (text.length() <= 0) {
            // Empty text ends a running marquee and puts the position back to 0.
            stopMarquee();
        } else if (!scrolling) {//当前没有进行跑马灯时同样停止跑马灯
            stopMarquee();
        }
    }

    /**
     * Example: for text 500 px wide at position 0, the scroll covers 500 px in 10000 ms. A restart
     * from position -300 in a 300 px view covers 800 px in 16000 ms, so the speed stays the same.
     */
    public final void startMarquee() {
        scrolling = true;
        setHorizontallyScrolling(true);
        // The Scroller is created once and handed to the TextView with setScroller, so the view
        // drives it. The linear interpolator keeps the speed constant.
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        //文字滚动到完全从控件消失的滚动量=文字宽度-当前滚动的位置
        int scrollDistance = scrollWidth - position ;
        // The duration grows with the remaining distance: one text width takes 10 seconds.
        int duration = Double.valueOf(10000 * scrollDistance * 1.0 / scrollWidth).intValue();

        //开始滚动，startX ，startY- 滚动开始的坐标，dx ,dy x,y轴上的滚动量，duration 滚动的时间
        scroller.startScroll(this.position, 0, scrollDistance, 0, duration);
        Log.e("marquee",
                "curPosition =" + position + " ,width=" + getWidth() + " ,distance="
                        + scrollDistance + " ,duration=" + duration);

        //调用draw方法
        invalidate();
    }

    public final void stopMarquee() {
        if (scroller == null) {
            return;
        }
        if (!scrolling) {
            return;
        }
        scrolling = false;
        position = 0;
        // A zero-length, zero-duration scroll replaces the running animation, so the text returns
        // to scroll x 0 the next time the view computes its scroll.
        scroller.startScroll(0, 0, 0, 0, 0);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null) {
            return;
        }
        // Both conditions are needed: after stopMarquee the scroller has finished but scrolling is
        // false, so a stopped marquee is not restarted.
        if (scroller.isFinished() && scrolling) {
            if (ScrollMode.once == null) {
                stopMarquee();
            } else {
                // A negative position puts the text one view width to the right, so the next run
                // scrolls the view width plus the text width.
                position = -getWidth();//跑马灯走一轮，X轴重新初始化位置
                startMarquee();
            }
        }
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
