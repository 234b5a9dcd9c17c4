/*
 * Shows videos grouped under date headers from a list of SectionEntity rows, loading each video
 * row's path through Glide and letting the user pick several rows in an edit mode. Picked rows are
 * kept in a SparseArray whose keys are indices into getData(); the same index is the view tag set
 * in convert, which onClick and onLongClick read back. Each selection change is sent to the
 * VideoActionListener together with a flag that compares the count against totalCount, the number
 * of video rows. Only the constructor and resetSelection count totalCount, so resetSelection is
 * called after the data changes.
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

/**
 * 视频adapter
 */
public class VideoAdapter extends BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Context handed to Glide.with for loading thumbnails.
     */
    Context context;
    private VideoActionListener videoActionListener;
    private int totalCount;
    /**
     * Maps a row's index in getData() to the video stored at that row.
     */
    private final SparseArray<MediaEntity> selectedItems = new SparseArray<>();
    private boolean editMode = false;

    public VideoAdapter(final List<SectionEntity> data, int pictureWidth, Context context) {
        super(R.layout.item_date, data);
        this.setNormalLayout(R.layout.item_video);
        // totalCount counts media rows only, header rows are not selectable.
        this.totalCount = countMedia();
        this.context = context;
    }

    public void setOnVideoActionListener(VideoActionListener onItemClickListener) {
        this.videoActionListener = onItemClickListener;
    }

    /**
     * Leaving edit mode empties the selection; entering keeps it. Every row is rebound so the
     * selection marks follow the new mode.
     */
    public void setEditMode(boolean isEdit) {
        this.editMode = isEdit;
        if (!isEdit) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public void resetSelection() {
        // Only in edit mode is the selection emptied and (0, false) reported.
        if (editMode) {
            selectedItems.clear();
            if (videoActionListener != null) {
                videoActionListener.onSelectionChanged(0, false);
            }

        }
        // Recounted from the current data, so the allSelected flag compares against the rows that
        // are there now after rows are added or removed.
        totalCount = countMedia();
        notifyDataSetChanged();
    }

    public void toggleSelectAll() {
        // When every media row is selected this acts as deselect all.
        if (selectedItems.size() == totalCount) {
            selectedItems.clear();
        } else {
            for (int i = 0; i < getData().size(); i++) {
                if (!getData().get(i).isHeader()) {
                    MediaEntity item = (MediaEntity) getData().get(i).getObject();
                    if (item != null) {
                        selectedItems.put(i, item);
                    }
                }
            }
        }
        // After selecting all, the flag is true; after clearing, it is false unless there are no
        // video rows, where 0 equals 0.
        if (videoActionListener != null) {
            videoActionListener.onSelectionChanged(selectedItems.size(), selectedItems.size() == totalCount);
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
     * Hands out the adapter's own array; a caller holding it sees later changes, and changes made
     * by the caller affect the next bind.
     */
    public SparseArray<MediaEntity> getSelectedItems() {
        return selectedItems;
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, SectionEntity item) {
        // Header objects that are not Strings leave the date text unchanged.
        if (item.getObject() instanceof String) {
            baseViewHolder.setText(R.id.tv_date, (String) item.getObject());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SectionEntity item) {
        Log.d("TAG", "convert: aaaaaaaaaaa" + helper.getAdapterPosition() + item.isHeader());
        // Header rows go to convertHeader, so the object here is cast straight to MediaEntity.
        MediaEntity mMediaEntity = (MediaEntity) item.getObject();
        helper.getView(R.id.lay_root).setOnClickListener(this);
        // The position is stored on each bind because recycled views move; click handlers use it
        // to index getData().
        helper.getView(R.id.lay_root).setTag(helper.getAdapterPosition());
        helper.getView(R.id.lay_root).setOnLongClickListener(this);
        // Glide is given the video path and draws into the row's image view.
        Glide.with(context).load(mMediaEntity.getPath()).into((ImageView) helper.getView(R.id.iv_video));
        if (editMode) {
            // The selected state is on exactly when this index is present in selectedItems.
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
            // In edit mode the click adds the row when absent or deletes it when present, then
            // rebinds just that row. Outside edit mode it reports an item click with the row's
            // video.
            if (editMode) {
                MediaEntity media = selectedItems.get(position, null);
                if (media == null) {
                    selectedItems.put(position, (MediaEntity) getData().get(position).getObject());
                } else {
                    selectedItems.delete(position);
                }
                notifyItemChanged(position);
                if (videoActionListener != null) {
                    // With totalCount 2, selecting the second of two rows reports (2, true);
                    // deselecting one then reports (1, false).
                    videoActionListener.onSelectionChanged(selectedItems.size(), selectedItems.size() == totalCount);
                }
            } else {
                if (videoActionListener != null) {
                    videoActionListener.onItemClick(position, (MediaEntity) getData().get(position).getObject());
                }
            }
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Outside edit mode a long press stores the pressed row, rebinds all rows, then calls
        // onItemLongClick before reporting one selected item, flagged all selected only when
        // totalCount is 1.
        if (!editMode) {
            int tagPosition = (int) v.getTag();
            MediaEntity item = (MediaEntity) getData().get(tagPosition).getObject();
            selectedItems.put(tagPosition, item);
            notifyDataSetChanged();
            if (videoActionListener != null) {
                videoActionListener.onItemLongClick();
                videoActionListener.onSelectionChanged(1, totalCount == 1);
            }
        }

        // True marks the long press as handled, so the release does not also fire onClick.
        return true;
    }


    /**
     * Same three callbacks as MediaActionListener but a separate type, so a listener for this
     * adapter must implement this interface.
     */
    public interface VideoActionListener {
        void onItemClick(int position, MediaEntity item);

        void onSelectionChanged(int selectedCount, boolean allSelected);

        void onItemLongClick();
    }

}
