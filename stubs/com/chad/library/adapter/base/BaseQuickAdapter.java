// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.BaseQuickAdapter), not served here:
// a RecyclerView.Adapter over a list it keeps, inflating one item layout and handing each item to convert.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.BaseAdapterCallback;
import com.chad.library.adapter.base.callback.BaseAdapterMarker;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH>
        implements BaseAdapterMarker, BaseAdapterCallback {
    private final int layoutResId;
    private List<T> data;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(@NonNull VH holder, T item);

    /** The layout for a view type; one layout for every item here. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Takes the given list itself (not a copy) as the adapter's data. */
    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // This stub always creates a plain BaseViewHolder and casts it, where the library builds
        // the adapter's declared holder class by reflection.
        final VH holder = (VH) new BaseViewHolder(view);
        if (onItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stub passes the raw adapter position; the library first subtracts its
                    // header view count.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }
}
