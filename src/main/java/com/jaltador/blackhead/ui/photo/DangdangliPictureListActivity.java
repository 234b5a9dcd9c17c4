/*
 * Loads the photo rows for the intent's wifiName, writes their count back as the album total and
 * rebuilds the grid as date headers, each followed by that day's photos. Edit mode starts from the
 * title action or a long press and ends through the home view; while it is on, the adapter reports
 * selection counts that set the title and enable the share, delete and more buttons. Share copies
 * the selected files to the gallery. Delete removes their rows and files and posts
 * EVENT_PHOTO_DELETE, which this screen observes, so each change comes back through
 * refreshMediaData.
 */
package com.jaltador.blackhead.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.adapter.MediaActionListener;
import com.jaltador.blackhead.adapter.PictureAdapter;
import com.jaltador.blackhead.base.BaseActivity;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.bean.MessageBean;
import com.jaltador.blackhead.bean.SectionEntity;
import com.jaltador.blackhead.databinding.ActivityPictureListBinding;
import com.jaltador.blackhead.util2.ToastUtil;
import com.jaltador.blackhead.util.DateFormatter;
import com.jaltador.blackhead.util.EventBus;
import com.jaltador.blackhead.util.MediaSaver;
import com.jaltador.blackhead.util.RealmManager;
import com.jaltador.blackhead.util.ScreenUtils;
import com.jaltador.blackhead.widget.TitleBarSelect;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the photos taken for one wifiName under date headers, newest first, with an edit mode
 * for saving to the gallery or deleting several photos. The photo counterpart of
 * DangdangliVideoListActivity.
 */
public class DangdangliPictureListActivity extends BaseActivity<ActivityPictureListBinding> {

    /**
     * Mirrors the adapter's edit mode; setEditMode is the only place that writes it.
     */
    private boolean editing = false;
    private PictureAdapter adapter;
    /**
     * Kept in a field so it can be removed from the title bar while editing and added back
     * afterwards.
     */
    private TitleBarSelect.TitleBarAction titleBarAction;
    private String wifiName;

    public static void start(Context context, String wifiName) {
        Intent intent = new Intent(context, DangdangliPictureListActivity.class);
        intent.putExtra("wifiName", wifiName);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPictureListBinding createBinding() {
        return ActivityPictureListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        wifiName = getIntent().getStringExtra("wifiName");
        getTitleBar().setTitle(R.string.photo);
        getTitleBar().setTitleColor(R.color.color_3E4A64);
        titleBarAction = new TitleBarSelect.TitleBarAction(R.drawable.ic_edit_album) {
            @Override
            public void onActionClick(View view) {
                // The action is shown only outside edit mode, so in practice this turns editing
                // on.
                setEditMode(!editing);
            }
        };
        getTitleBar().addAction(titleBarAction);
        initList();
        // Reloads 500 ms after a delete or move, so the sender has finished its changes.
        EventBus.getInstance().observeChannel("MEDIA").observe(this, new Observer<MessageBean>() {
            @Override
            public void onChanged(MessageBean messageBean) {
                if ("EVENT_PHOTO_DELETE".equals(messageBean.getMessage())
                        || "EVENT_MOVE_MEDIA".equals(messageBean.getMessage())) {
                    binding.rvPicture.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshMediaData();
                        }
                    }, 500);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // In edit mode the home view only leaves editing, so closing the screen takes a second
        // press.
        if (view.getId() == R.id.home) {
            if (editing) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (view.getId() == R.id.lay_share) {
            // lay_share saves the selection to the gallery rather than sending it to another app.
            saveSelectedMedia();
        } else if (view.getId() == R.id.lay_all_select) {
            adapter.toggleSelectAll();
        } else if (view.getId() == R.id.lay_delete) {
            deleteSelectedMedia();
        }
    }

    private void initList() {
        binding.rvPicture.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns: the screen width minus 20 dp margins on both sides and a 15 dp gap, halved.
        adapter = new PictureAdapter(new ArrayList<SectionEntity>(), (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20) * 2 - ScreenUtils.dpToPx(15)) / 2, this);
        adapter.setOnMediaActionListener(new MediaActionListener() {
            @Override
            public void onItemClick(int position, MediaEntity item) {
                DangdangliPictureActivity.start(DangdangliPictureListActivity.this, item);
            }

            @Override
            public void onItemLongClick() {
                setEditMode(true);
            }

            // With 3 of 5 photos selected, the title shows the select_count text with 3,
            // select-all stays unselected and the actions are enabled. At 0 the title falls back
            // to select_none and the actions are dimmed.
            @Override
            public void onSelectionChanged(int selectedCount, boolean allSelected) {
                binding.layAllSelect.setSelected(allSelected);
                if (selectedCount == 0) {
                    getTitleBar().setTitle(R.string.select_none);
                } else {
                    getTitleBar().setTitleText(getString(R.string.select_count, selectedCount));
                }
                setActionsEnabled(selectedCount > 0);
            }
        });
        binding.rvPicture.setAdapter(adapter);
        refreshMediaData();
    }

    /**
     * Runs at start and after each delete or move event.
     */
    private void refreshMediaData() {
        // Type 1 is photo. The count is stored under wifiName + "Photo" as the album total.
        List<MediaEntity> mediaList = RealmManager.queryMediaByWifi(wifiName, 1);
        RealmManager.setAlbumCount(wifiName + "Photo", mediaList.size());
        // An empty album disables and dims select-all.
        binding.layAllSelect.setEnabled(!mediaList.isEmpty());
        binding.layAllSelect.setAlpha(mediaList.isEmpty() ? 0.5f : 1f);
        // Newest first, one header opening each day.
        List<SectionEntity> list = new ArrayList<>();
        String currentDateSection = null;
        // A header is added whenever the day title differs from the previous item's, so each day
        // gets a single header only if the rows come sorted by time. For rows A and B from
        // yesterday followed by C from today, the loop walks C, B, A and builds today, C,
        // yesterday, B, A.
        for (int i = mediaList.size() - 1; i >= 0; i--) {
            MediaEntity media = mediaList.get(i);
            String displayDate = DateFormatter.formatDisplayDate(media.getTimestamp(), "yyyyMMdd", this);
            if (!TextUtils.equals(currentDateSection, displayDate)) {
                currentDateSection = displayDate;
                list.add(new SectionEntity(true, currentDateSection));
            }
            list.add(new SectionEntity(false, media));
        }
        adapter.setNewInstance(list);
        // The selection is cleared because it referred to the previous list.
        adapter.resetSelection();
    }

    private void setEditMode(boolean edit) {
        editing = edit;
        if (edit) {
            // Nothing is selected yet, so share, delete and more stay off until a count comes.
            setActionsEnabled(false);
            binding.layAllSelect.setSelected(false);
            binding.layEdit.setVisibility(View.VISIBLE);
            getTitleBar().setLeftIcon(R.drawable.ic_exit_edit);
            // With the action removed, only the home view leaves edit mode.
            getTitleBar().removeAction(titleBarAction);
            getTitleBar().setTitle(R.string.select_none);
        } else {
            binding.layEdit.setVisibility(View.GONE);
            getTitleBar().setLeftIcon(R.drawable.ic_back_notes);
            getTitleBar().addAction(titleBarAction);
            getTitleBar().setTitle(R.string.photo);
        }
        adapter.setEditMode(edit);
    }

    /**
     * Each action is at half alpha when off and full alpha when on, matching the dimmed
     * select-all.
     */
    private void setActionsEnabled(boolean enabled) {
        for (View view : new View[]{binding.layShare, binding.layDelete, binding.layMore}) {
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    /**
     * The toast appears only when something was selected, and edit mode and the selection stay as
     * they are.
     */
    private void saveSelectedMedia() {
        SparseArray<MediaEntity> selected = adapter.getSelectedItems();
        for (int i = 0; i < selected.size(); i++) {
            MediaSaver.saveToGallery(this, selected.valueAt(i).getPath());
        }
        if (selected.size() > 0) {
            ToastUtil.INSTANCE.showLong(this, getString(R.string.savesuc));
        }
    }

    private void deleteSelectedMedia() {
        SparseArray<MediaEntity> selected = adapter.getSelectedItems();
        // The selection is copied into a list before any row or file is removed.
        List<MediaEntity> mediaList = new ArrayList<>();
        for (int i = 0; i < selected.size(); i++) {
            mediaList.add(selected.valueAt(i));
        }
        // Rows go first, then the files; the posted event makes this screen reload.
        for (MediaEntity media : mediaList) {
            RealmManager.deleteMediaByFileName(media.getFileName());
        }
        for (MediaEntity media : mediaList) {
            File file = new File(media.getPath());
            if (file.exists()) {
                file.delete();
            }
        }
        // The title resets at once, while the grid and selection follow when the delayed reload
        // runs; edit mode stays on.
        getTitleBar().setTitle(R.string.select_none);
        // This screen's own observer receives the event and reloads after 500 ms.
        EventBus.getInstance().postChannel("MEDIA").postValue(new MessageBean("EVENT_PHOTO_DELETE"));
    }

    @Override
    protected void onDestroy() {
        // Closes a default Realm instance on destroy, as the video screens do.
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }
}
