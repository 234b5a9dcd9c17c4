/*
 * A ViewPager whose touch handling swallows IllegalArgumentException thrown by the base class and
 * treats that event as not handled.
 */
package cn.priridex.ui.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>
 * 修复多点触控时 ViewPager 抛出 "pointerIndex out of range" 的 ViewPager
 * </p>
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False lets the child keep the gesture instead of the pager taking it over.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False reports the event as not consumed.
            return false;
        }
    }
}
