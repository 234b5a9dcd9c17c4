package com.jaltador.blackhead;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.b_2;

/**
 * Forwards adapter item clicks to a static handler on the owning activity.
 */
public final class ItemClickListener implements b_2 {
    public final MainActivity activity;

    public ItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int i) {
        MainActivity.onItemClick(this.activity, adapter, view, i);
    }
}
