/*
 * Lists pictures in sections, with date header rows and picture rows drawn from one list of
 * SectionEntity objects, and supports a multi-select edit mode. Selection lives in a SparseArray
 * keyed by each row's index into getData(); convert stores that index as the view tag, and
 * onClick, onLongClick and toggleSelectAll use it to add or remove entries. After each selection
 * change the MediaActionListener gets the new count plus whether it equals totalCount, the number
 * of picture rows in the data. setEditMode(false) drops the selection, and resetSelection recounts
 * totalCount after the data changes.
 */
package com.jaltador.blackhead.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.bean.SectionEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PictureAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Passed to Glide.with to load each picture.
     */
    Context context;
    private MediaActionListener mediaActionListener;
    private int totalCount;
    /**
     * Keys are row indices into getData(), values the MediaEntity at that row.
     */
    private final SparseArray<MediaEntity> selectedItems = new SparseArray<>();
    private boolean editMode = false;

    public PictureAdapter(final List<SectionEntity> data, int pictureWidth, Context context) {
        super(R.layout.item_date, data);
        this.setNormalLayout(R.layout.item_picture);
        // totalCount counts media rows only, header rows are not selectable.
        this.totalCount = countMedia();
        this.context = context;
    }

    public void setOnMediaActionListener(MediaActionListener onItemClickListener) {
        this.mediaActionListener = onItemClickListener;
    }

    /**
     * Turning edit mode off drops every selection; turning it on keeps what is there, such as the
     * row added by a long press. All rows are redrawn so the selection marks appear or disappear.
     */
    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
        if (!isEdit) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the selection only in edit mode, then reports (0, false) to the listener.
     */
    public void resetSelection() {
        if (editMode) {
            selectedItems.clear();
            if (mediaActionListener != null) {
                mediaActionListener.onSelectionChanged(0, false);
            }

        }
        // Call after the data changes, so the count tracks the media rows again.
        totalCount = countMedia();
        notifyDataSetChanged();
    }

    public void toggleSelectAll() {
        // Acts as a toggle: a full selection is cleared, anything less selects every picture row.
        // Example: rows [header, pic, pic, header, pic] give totalCount 3; with one row selected,
        // indices 1, 2 and 4 are stored and the listener gets (3, true), and a second call clears
        // them and reports (0, false). With no picture rows, size 0 equals totalCount 0, so the
        // call reports (0, true).
        if (selectedItems.size() == totalCount) {
            selectedItems.clear();
        } else {
            // Header rows are skipped and indices are kept as they are in getData(), so keys match
            // the tags set in convert.
            for (int i = 0; i < getData().size(); i++) {
                if (!getData().get(i).isHeader()) {
                    MediaEntity item = (MediaEntity) getData().get(i).getObject();
                    if (item != null) {
                        selectedItems.put(i, item);
                    }
                }
            }
        }
        if (mediaActionListener != null) {
            mediaActionListener.onSelectionChanged(selectedItems.size(), selectedItems.size() == totalCount);
        }
        notifyDataSetChanged();
    }

    private int countMedia() {
        int count = 0;
        for (SectionEntity entity : getData()) {
            if (!entity.isHeader()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the live array, not a copy, so a caller that changes it also changes what the
     * adapter draws and counts.
     */
    public SparseArray<MediaEntity> getSelectedItems() {
        return selectedItems;
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, SectionEntity item) {
        // Only String header objects set the date text; anything else leaves whatever the recycled
        // view held.
        if (item.getObject() instanceof String) {
            baseViewHolder.setText(R.id.tv_date, (String) item.getObject());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SectionEntity item) {
        Log.d("TAG", "convert: aaaaaaaaaaa" + helper.getAdapterPosition() + item.isHeader());
        // Header rows go to convertHeader, so only picture rows reach convert and their object is
        // cast to MediaEntity.
        MediaEntity mMediaEntity = (MediaEntity) item.getObject();
        helper.getView(R.id.lay_root).setOnClickListener(this);
        // The tag is the adapter position read at bind time and serves as the index into getData()
        // for clicks.
        helper.getView(R.id.lay_root).setTag(helper.getAdapterPosition());
        helper.getView(R.id.lay_root).setOnLongClickListener(this);
        Glide.with(context).load(mMediaEntity.getPath()).into((ImageView) helper.getView(R.id.iv_picture));
        // The mark shows only in edit mode, drawn selected when this row's index is a key in
        // selectedItems.
        if (editMode) {
            helper.getView(R.id.iv_select).setSelected(selectedItems.get(helper.getAdapterPosition(), null) != null);
            helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_select).setVisibility(View.GONE);

        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_root) {
            int position = (int) v.getTag();
            // In edit mode a click toggles the row in or out of the selection and redraws only
            // that row; otherwise it is passed on as a plain item click.
            if (editMode) {
                MediaEntity media = selectedItems.get(position, null);
                if (media == null) {
                    selectedItems.put(position, (MediaEntity) getData().get(position).getObject());
                } else {
                    selectedItems.delete(position);
                }
                notifyItemChanged(position);
                if (mediaActionListener != null) {
                    // Example: totalCount 3 with two rows selected; clicking the third gives (3,
                    // true), clicking a selected one gives (1, false).
                    mediaActionListener.onSelectionChanged(selectedItems.size(), selectedItems.size() == totalCount);
                }
            } else {
                if (mediaActionListener != null) {
                    mediaActionListener.onItemClick(position, (MediaEntity) getData().get(position).getObject());
                }
            }
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // A long press outside edit mode selects the pressed row, redraws all rows and tells the
        // listener, which receives a count of 1; in edit mode it does nothing.
        if (!editMode) {
            int tagPosition = (int) v.getTag();
            MediaEntity item = (MediaEntity) getData().get(tagPosition).getObject();
            selectedItems.put(tagPosition, item);
            notifyDataSetChanged();
            if (mediaActionListener != null) {
                mediaActionListener.onItemLongClick();
                // totalCount == 1 is true only for a list with a single media row.
                mediaActionListener.onSelectionChanged(1, totalCount == 1);
            }
        }

        // Returning true consumes the long press so no click follows it.
        return true;
    }
}
