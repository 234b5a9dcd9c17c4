/*
 * Adds gaps around the items of a two-column grid. Even adapter positions get the left-edge and
 * middle gaps, odd positions get the middle and right-edge gaps, and every item gets a top gap.
 */
package com.jaltador.blackhead.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltador.blackhead.util.ScreenUtils;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * All three gaps are 20 dp, converted to pixels once per decoration instance.
     */
    private final int topSpacing = ScreenUtils.dpToPx(20);
    private final int oddRightSpacing = ScreenUtils.dpToPx(20);
    private final int middleSpacing = ScreenUtils.dpToPx(20);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report NO_POSITION (-1). Since -1 % 2 is -1 and not 0, such a
        // view takes the odd-side spacing.
        int position = parent.getChildAdapterPosition(view);

        // 如果是偶数项，设置左右间距
        if (position % 2 == 0) {
            outRect.left = topSpacing; // 偶数项左侧间距
            outRect.right = middleSpacing; // 偶数项中间间距
        } else {
            outRect.left = middleSpacing; // 奇数项中间间距
            outRect.right = oddRightSpacing; // 奇数项右侧间距
        }

        // 统一设置顶部间距
        outRect.top = topSpacing;
    }
}
