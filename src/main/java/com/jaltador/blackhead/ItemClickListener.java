/*
 * Adapts the list library's item-click callback to the activity: each click is forwarded to a
 * static handler on MainActivity, along with the activity held here and the adapter, view and
 * position.
 */
package com.jaltador.blackhead;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ItemClickListener implements OnItemClickListener {
    public final MainActivity activity;

    public ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainActivity.onItemClick(this.activity, adapter, view, position);
    }
}
