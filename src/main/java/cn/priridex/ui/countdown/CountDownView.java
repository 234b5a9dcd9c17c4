/*
 * Shows a countdown in a text view by forwarding reset, the maximum count, the interval and the
 * callback to a private CountDownHelper that it owns. When the view is detached from its window,
 * it resets the helper and clears its callback before the superclass handles the detach.
 */
package cn.priridex.ui.countdown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <p>
 * 计时控件
 * </p>
 */
public class CountDownView extends AppCompatTextView {
    /** 倒数计时逻辑处理 */
    private CountDownHelper helper = new CountDownHelper();

    public CountDownView(Context context) {
        // Passes a null attribute set and style attribute 0, so no XML attributes and no default
        // style from the theme apply.
        this(context, null, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 清除计时重置为准备状态 */
    public final void reset() {
        helper.reset();
    }

    /** 设置最大倒数计数 */
    public final void setMaxCountDown(int newMaxCountDown) {
        helper.setMaxCountDown(newMaxCountDown);
    }

    /** 设置倒数计时间隔 */
    public final void setCountDownInterval(int newCountDownInterval) {
        helper.setCountDownInterval(newCountDownInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The reset runs first and returns an active countdown to ready. Then the callback is set
        // to null, and both steps finish before the superclass detaches.
        reset();
        helper.setCallback(null);
        super.onDetachedFromWindow();
    }

    public final void setCallback(CountDownHelper.Callback callback) {
        helper.setCallback(callback);
    }
}
