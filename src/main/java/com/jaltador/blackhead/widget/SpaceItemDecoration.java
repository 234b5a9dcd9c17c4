/*
 * Spaces grid cells so every gap, between cells and at the list edges, has the same width; it
 * expects a GridLayoutManager and items that take one span each.
 */
package com.jaltador.blackhead.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距：每格四周与相邻格、列表边缘的间距都是 space 像素。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast throws for any other layout manager.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each gap is split so neighbours add up to space: with 3 columns and space 30, columns 0,
        // 1, 2 get left 30, 20, 10 and right 10, 20, 30, so each inner gap is 10 + 20 or 20 + 10 =
        // 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top offset; every row's bottom offset separates it from the
        // next.
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
