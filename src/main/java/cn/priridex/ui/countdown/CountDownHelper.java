/*
 * Tracks whether a countdown is ready or active for the view that forwards its calls here.
 * isActive compares the stored state with the active constant. reset returns an active countdown
 * to ready and leaves a ready one as it is.
 */
package cn.priridex.ui.countdown;

/**
 * <p>
 * 倒数计时控件逻辑
 * </p>
 */

public final class CountDownHelper {
    /** 当前状态 */
    private int state = READY;
    /** 准备状态 */
    private static final int READY = 1 << 8 | 1;
    /** 激活状态 */
    private static final int ACTIVE = 1 << 8 | 2;

    /** 当前是否处于激活状态 */
    public boolean isActive() {
        // READY is 1 << 8 | 1 = 257 and ACTIVE is 258, so plain equality tells the two states
        // apart.
        return ACTIVE == state;
    }

    /** 清除计时重置为准备状态 */
    public void reset() {
        if (isActive()) {
            state = READY;

        }
    }

    /** 设置最大倒数计数 */
    public void setMaxCountDown(int newMaxCountDown) {
        // Counts of zero or less are refused by returning before anything else runs.
        if (newMaxCountDown <= 0) {
            return;
        }
    }

    /** 设置倒数计时间隔 */
    public void setCountDownInterval(int newCountDownInterval) {
        // Intervals of zero or less are refused the same way.
        if (newCountDownInterval <= 0) {
            return;
        }

    }

    public void setCallback(Callback callback) {

    }

    public interface Callback {

    }
}
