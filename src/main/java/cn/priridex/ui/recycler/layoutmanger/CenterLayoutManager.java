/*
 * A linear layout manager whose smooth scroll stops with the target item centred in the
 * RecyclerView. smoothScrollToPosition starts a LinearSmoothScroller subclass that changes only
 * the offset calculation. It aligns the item's centre with the container's centre instead of with
 * an edge. Only the four-argument constructor, the one used when inflating from XML attributes, is
 * provided.
 */
package cn.priridex.ui.recycler.layoutmanger;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * <p>
 * RecyclerView常用item居中LayoutManager:
 * 平滑滚动到某个item时，item能自动滚动到RecyclerView对应的中间位置
 * </p>
 */

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is created for each call, so an earlier target is replaced by this one.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static final class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        /** 返回让item中心与容器中心对齐所需的偏移量 */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: box 0..1000 and view 1200..1400 give 500 - 1300 = -800, which moves the
            // item so its centre lands at 500. snapPreference is ignored, and the integer halving
            // rounds odd sizes toward zero.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
        }
    }


}
