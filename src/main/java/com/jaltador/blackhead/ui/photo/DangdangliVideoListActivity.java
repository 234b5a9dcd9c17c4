/*
 * Lists the videos stored for one Wi-Fi name in a two-column grid, grouped under date headers,
 * with an edit mode to select, save to the gallery or delete them. refreshMediaData queries Realm
 * with type argument 2 and stores the count as the album count under wifiName + "Video". It
 * reverses the result and rebuilds the section list handed to the adapter. Edit mode is switched
 * by the title bar action, a long press or the home button, and setEditMode keeps the bottom bar,
 * title bar and adapter in step. Deletions made here or in DangdangliVideoActivity come back as
 * "MEDIA" channel messages that trigger a delayed refresh.
 */
package com.jaltador.blackhead.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.adapter.VideoAdapter;
import com.jaltador.blackhead.base.BaseActivity;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.bean.MediaWithTime;
import com.jaltador.blackhead.bean.MessageBean;
import com.jaltador.blackhead.bean.SectionEntity;
import com.jaltador.blackhead.databinding.ActivityVideoListBinding;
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DangdangliVideoListActivity extends BaseActivity<ActivityVideoListBinding> {

    /**
     * Mirrors the adapter's edit mode; the home button uses it to choose between leaving edit mode
     * and finishing.
     */
    private boolean editing = false;
    private VideoAdapter adapter;
    /**
     * The query result in reversed order, each entry keeping its position in the original query as
     * its index; buildSections reads it.
     */
    private List<MediaWithTime> mediaItems;
    private TitleBarSelect.TitleBarAction titleBarAction;
    /**
     * Flat adapter data that mixes header entries (true, date text) with item entries (false,
     * media); it is replaced on every refresh.
     */
    List<SectionEntity> sections;
    /**
     * Read from the Intent; it selects the Realm query and forms the album count key.
     */
    String wifiName;

    public static void start(Context context, String wifiName) {
        Intent intent = new Intent(context, DangdangliVideoListActivity.class);
        intent.putExtra("wifiName", wifiName);
        context.startActivity(intent);
    }

    @Override
    protected ActivityVideoListBinding createBinding() {
        return ActivityVideoListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        wifiName = getIntent().getStringExtra("wifiName");
        //1. 数据准备
        sections = new ArrayList<>();
        initTitleBar();
        initList();
        EventBus.getInstance().observeChannel("MEDIA").observe(this, new Observer<MessageBean>() {
            @Override
            public void onChanged(MessageBean messageBean) {
                Objects.requireNonNull(messageBean);
                // A switch on a String throws NullPointerException if getMessage returns null; the
                // delete, move and single-space messages all refresh the list 500 ms later through
                // the RecyclerView's handler.
                switch (messageBean.getMessage()) {
                    case "EVENT_VIDEO_DELETE":
                    case "EVENT_MOVE_MEDIA":
                    case " ":
                        binding.rvVideo.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshMediaData();
                            }
                        }, 500);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home) {
            // In edit mode the home button only leaves edit mode; otherwise it closes the screen.
            if (editing) {
                setEditMode(false);
            } else {
                finish();
            }
        } else if (view.getId() == R.id.lay_share) {
            // The share button saves the selection to the gallery rather than opening a share
            // sheet.
            saveSelectedMedia();
        } else if (view.getId() == R.id.lay_all_select) {
            adapter.toggleSelectAll();
        } else if (view.getId() == R.id.lay_delete) {
            deleteSelectedMedia();
        } else if (view.getId() == R.id.lay_more) {

        }
    }

    private void initTitleBar() {
        getTitleBar().setTitle(R.string.video);
        getTitleBar().setTitleColor(R.color.color_3E4A64);
        // The edit action flips the mode; setEditMode removes this action while editing and adds
        // it back afterwards.
        titleBarAction = new TitleBarSelect.TitleBarAction(R.drawable.ic_edit_album) {
            @Override
            public void onActionClick(View view) {
                setEditMode(!editing);
            }
        };
        getTitleBar().addAction(titleBarAction);
    }

    private void initList() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.rvVideo.setLayoutManager(manager);
        // The adapter first gets the empty sections list. refreshMediaData at the end of initList
        // then fills it with setNewInstance.
        adapter = new VideoAdapter(sections, calculateItemWidth(), this);
        adapter.setOnVideoActionListener(new VideoAdapter.VideoActionListener() {
            @Override
            public void onItemClick(int position, MediaEntity item) {
                // A tap opens the single-video player for the tapped media.
                DangdangliVideoActivity.start(DangdangliVideoListActivity.this, item);
            }

            @Override
            public void onItemLongClick() {
                setEditMode(true);
            }

            @Override
            public void onSelectionChanged(int selectedCount, boolean allSelected) {
                binding.layAllSelect.setSelected(allSelected);
                // With nothing selected, the title falls back to the select-none text and share,
                // delete and more are disabled and dimmed to half opacity.
                if (selectedCount == 0) {
                    getTitleBar().setTitle(R.string.select_none);
                    getTitleBar().setTitleSize(20);
                    getTitleBar().setTitleColor(R.color.color_3E4A64);
                    binding.layShare.setEnabled(false);
                    binding.layShare.setAlpha(0.5f);
                    binding.layDelete.setEnabled(false);
                    binding.layDelete.setAlpha(0.5f);
                    binding.layMore.setEnabled(false);
                    binding.layMore.setAlpha(0.5f);
                } else {
                    // With any selection, the title shows the count and all three actions are
                    // enabled again.
                    getTitleBar().setTitleText(getString(R.string.select_count, selectedCount));
                    binding.layShare.setEnabled(true);
                    binding.layShare.setAlpha(1f);
                    binding.layDelete.setEnabled(true);
                    binding.layDelete.setAlpha(1f);
                    binding.layMore.setEnabled(true);
                    binding.layMore.setAlpha(1f);
                }
            }
        });
        binding.rvVideo.setAdapter(adapter);
        // Runs only after the adapter is attached, because refreshMediaData calls setNewInstance
        // and resetSelection on it.
        refreshMediaData();
    }

    private void refreshMediaData() {
        List<MediaEntity> mediaList = RealmManager.queryMediaByWifi(wifiName, 2);
        Log.d("TAG", "refreshMediaData: 获取到的mediaList的size:"+mediaList.size());
        // The stored count is taken before any grouping, so it counts videos, not headers.
        RealmManager.setAlbumCount(wifiName + "Video", mediaList.size());
        mediaItems = new ArrayList<>();
        int index = 0;
        for (MediaEntity media : mediaList) {
            // Example: a query returning A, B, C gives indices 0, 1, 2; after the reversal below
            // the order is C(2), B(1), A(0).
            mediaItems.add(new MediaWithTime(media, media.getTimestamp(), index));
            index++;
        }
        // With no videos, select-all is disabled and dimmed; this is set on every refresh.
        binding.layAllSelect.setEnabled(!mediaItems.isEmpty());
        binding.layAllSelect.setAlpha(mediaItems.isEmpty() ? 0.5f : 1f);
        Collections.reverse(mediaItems);
        sections = buildSections();
        adapter.setNewInstance(sections);
        // The selection is cleared because it referred to the entries of the previous list.
        adapter.resetSelection();
    }

    // 将MediaEntity按日期分组
    private List<SectionEntity> buildSections() {
        // Adds a header whenever the formatted date differs from the previous item's date.
        // Example: dates X, X, Y give [header X, item, item, header Y, item]. Only neighbours are
        // compared, so a date that reappears after another gets a second header, and an empty list
        // gives no sections.
        List<SectionEntity> sections = new ArrayList<>();
        String currentDateSection = null;
        for (int i = 0; i < mediaItems.size(); i++) {
            String displayDate = DateFormatter.formatDisplayDate(mediaItems.get(i).getTime(), "yyyyMMdd", this);
            // On the first item the header is added here, and the equality check below then adds
            // the item under it.
            if (currentDateSection == null) {
                currentDateSection = displayDate;
                sections.add(new SectionEntity(true, currentDateSection));
            }
            if (TextUtils.equals(currentDateSection, displayDate)) {
                sections.add(new SectionEntity(false, mediaItems.get(i).getMedia()));
            } else {
                currentDateSection = displayDate;
                sections.add(new SectionEntity(true, currentDateSection));
                sections.add(new SectionEntity(false, mediaItems.get(i).getMedia()));
            }
        }
        return sections;
    }

    private void setEditMode(boolean edit) {
        editing = edit;
        // Entering edit mode disables share, delete and more until onSelectionChanged reports a
        // selection.
        if (edit) {
            binding.layShare.setEnabled(false);
            binding.layShare.setAlpha(0.5f);
            binding.layDelete.setEnabled(false);
            binding.layDelete.setAlpha(0.5f);
            binding.layMore.setEnabled(false);
            binding.layMore.setAlpha(0.5f);
            // 说明没有可选择媒体资源
            if (adapter.getItemCount() == 0) {
                binding.layAllSelect.setEnabled(false);
                binding.layAllSelect.setAlpha(0.5f);
            }
            binding.layAllSelect.setSelected(false);
            binding.layEdit.setVisibility(View.VISIBLE);
            getTitleBar().setLeftIcon(R.drawable.ic_exit_edit);
            getTitleBar().removeAction(titleBarAction);
            getTitleBar().setTitle(R.string.select_none);
        } else {
            // Leaving hides the bottom bar and restores the back icon, edit action and video
            // title; the adapter is told last in both cases.
            binding.layEdit.setVisibility(View.GONE);
            getTitleBar().setLeftIcon(R.drawable.ic_back_notes);
            getTitleBar().addAction(titleBarAction);
            getTitleBar().setTitle(R.string.video);
        }
        adapter.setEditMode(edit);
    }

    private int calculateItemWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Screen width minus a 20 dp margin on each side and one 15 dp gap, split over two
        // columns. Example: with 1080 px and dpToPx giving 60 and 45, (1080 - 120 - 45) / 2 = 457
        // px.
        return (screenWidth - ScreenUtils.dpToPx(20) * 2 - ScreenUtils.dpToPx(15)) / 2;
    }

    private void saveSelectedMedia() {
        // Each selected path is saved in turn; the toast is shown only at the last index, so an
        // empty selection shows nothing.
        SparseArray<MediaEntity> selected = adapter.getSelectedItems();
        for (int i = 0; i < selected.size(); i++) {
            MediaEntity media = selected.valueAt(i);
            if (media.getType() == 1) {
            }
            MediaSaver.saveToGallery(this, media.getPath());
            if (i == (selected.size() - 1)) {
                ToastUtil.INSTANCE.showLong(this, getString(R.string.savesuc));
            }
        }
    }

    private void deleteSelectedMedia() {
        List<MediaEntity> mediaList = new ArrayList<>();
        SparseArray<MediaEntity> selected = adapter.getSelectedItems();
        // mediaList grows by one entry per pass, so get(i) returns the entry just added; the Realm
        // records are deleted here and the files after the loop.
        for (int i = 0; i < selected.size(); i++) {
            mediaList.add(selected.valueAt(i));
            RealmManager.deleteMediaByFileName(mediaList.get(i).getFileName());
        }
        for (MediaEntity media : mediaList) {
            File file = new File(media.getPath());
            if (file.exists()) {
                file.delete();
            }
        }
        getTitleBar().setTitle(R.string.select_none);
        // Edit mode stays on; this activity's own observer receives the event and refreshes the
        // grid, which also resets the selection.
        EventBus.getInstance().postChannel("MEDIA").postValue(new MessageBean("EVENT_VIDEO_DELETE"));
    }

    @Override
    protected void onDestroy() {
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }
}
