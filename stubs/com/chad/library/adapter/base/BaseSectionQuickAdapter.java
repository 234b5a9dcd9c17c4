// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.BaseSectionQuickAdapter), not served here:
// items whose getItemType() is -99 use the header layout and convertHeader, the rest the normal layout and convert;
// in a grid a header takes the whole row.
package com.chad.library.adapter.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.TypedItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends TypedItem, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {
    private static final int HEADER_TYPE = -99;
    private int normalLayoutResId;

    public BaseSectionQuickAdapter(int sectionHeadResId, List<T> data) {
        super(sectionHeadResId, data);
    }

    public void setNormalLayout(int layoutResId) {
        normalLayoutResId = layoutResId;
    }

    protected abstract void convertHeader(@NonNull VH helper, T item);

    @Override
    protected int getLayoutId(int viewType) {
        // Any view type but the header maps to the normal layout in this stub, where the library
        // keeps the normal layout under its own type and fails for a type with no layout.
        return viewType == HEADER_TYPE ? super.getLayoutId(viewType) : normalLayoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == HEADER_TYPE ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (getItemViewType(position) == HEADER_TYPE) {
            convertHeader(holder, getItem(position));
        } else {
            convert(holder, getItem(position));
        }
    }
}
