/*
 * Callbacks that PictureAdapter sends for item clicks, long presses and selection count changes.
 */
package com.jaltador.blackhead.adapter;

import com.jaltador.blackhead.bean.MediaEntity;

public interface MediaActionListener {
    void onItemClick(int position, MediaEntity item);
    void onSelectionChanged(int selectedCount, boolean allSelected);
    void onItemLongClick();
}
