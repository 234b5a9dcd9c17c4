/*
 * Runs one scripted run of clicks against VideoAdapter and then PictureAdapter, each acting as its
 * own click and long-click listener. The shared Log records every listener call. The section list
 * holds a header at position 0 and media rows at 1 and 2. In the expected log, the selection count
 * reaches "all" at 2, counting only the two media rows.
 */
package com.jaltador.blackhead.adapter;

import android.util.SparseArray;
import android.view.View;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.bean.SectionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MediaAdapterTest {

    /** Records the listener calls of either adapter; the two listener interfaces match. */
    static class Log extends ArrayList<String> implements MediaActionListener, VideoAdapter.VideoActionListener {
        public void onItemClick(int position, MediaEntity item) {
            add("open " + position + " " + item.getFileName());
        }

        /**
         * Logs the count with " all" appended when every media row is selected, for example "2
         * all".
         */
        public void onSelectionChanged(int selectedCount, boolean allSelected) {
            add(selectedCount + (allSelected ? " all" : ""));
        }

        public void onItemLongClick() {
            add("long");
        }
    }

    private static List<SectionEntity> sections() {
        List<SectionEntity> list = new ArrayList<>();
        list.add(new SectionEntity(true, "Today"));
        list.add(new SectionEntity(false, new MediaEntity(1, "/a", "a", 1, 1L, "W")));
        list.add(new SectionEntity(false, new MediaEntity(1, "/b", "b", 1, 2L, "W")));
        return list;
    }

    /**
     * Builds a bare view that carries the row position as its tag and lay_root as its id; the
     * adapters receive only this view.
     */
    private static View card(int position) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(R.id.lay_root);
        view.setTag(position);
        return view;
    }

    /** Open, long-click into edit mode, tap, select all (toggling), leave edit mode. */
    private static void check(View.OnClickListener click, View.OnLongClickListener longClick, Runnable selectAll,
                              Consumer<Boolean> edit, SparseArray<MediaEntity> selected, Log log) {
        // Trace of the script: the click at 1 outside edit mode logs "open 1 a". The long click at
        // 2 logs "long" and then "1", selecting b. The click at 1 logs "2 all". The two select-all
        // toggles log "0" and then "2 all". The click at 2 deselects b and logs "1".
        click.onClick(card(1));
        longClick.onLongClick(card(2));
        // Turning edit mode on logs nothing.
        edit.accept(true);
        assertEquals("b", selected.get(2).getFileName());
        click.onClick(card(1));
        selectAll.run();
        selectAll.run();
        click.onClick(card(2));
        assertEquals(List.of("open 1 a", "long", "1", "2 all", "0", "2 all", "1"), log);
        assertEquals("a", selected.get(1).getFileName());
        // Leaving edit mode empties the selection.
        edit.accept(false);
        assertEquals(0, selected.size());
    }

    @Test
    public void selectionAndSelectAllCountOnlyMediaRows() {
        Log log = new Log();
        VideoAdapter video = new VideoAdapter(sections(), 100, RuntimeEnvironment.getApplication());
        video.setOnVideoActionListener(log);
        check(video, video, video::toggleSelectAll, video::setEditMode, video.getSelectedItems(), log);

        log = new Log();
        PictureAdapter picture = new PictureAdapter(new ArrayList<>(), 100, RuntimeEnvironment.getApplication());
        picture.setOnMediaActionListener(log);
        // The picture adapter gets its rows after construction, and its selection is reset before
        // the same script runs.
        picture.setNewInstance(sections());
        picture.resetSelection();
        check(picture, picture, picture::toggleSelectAll, picture::setEditMode, picture.getSelectedItems(), log);
    }
}
