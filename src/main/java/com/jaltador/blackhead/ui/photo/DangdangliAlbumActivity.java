package com.jaltador.blackhead.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.priridex.crm.business.widget.TitleBar;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.adapter.AlbumAdapter;
import com.jaltador.blackhead.base.BaseActivity;
import com.jaltador.blackhead.bean.AlbumEntity;
import com.jaltador.blackhead.databinding.ActivityAlbumBinding;
import com.jaltador.blackhead.util.RealmManager;
import com.jaltador.blackhead.util.ScreenUtils;

import io.realm.Realm;

/**
 * The two albums of one wifiName, video first, then photo, each with its count. The counts are
 * read again on every resume, so they follow what the list screens added or deleted.
 */
public class DangdangliAlbumActivity extends BaseActivity<ActivityAlbumBinding> {

    private AlbumAdapter adapter;
    private String wifiName;

    public static void launch(Context context, String wifiName) {
        Intent intent = new Intent(context, DangdangliAlbumActivity.class);
        intent.putExtra("wifiName", wifiName);
        context.startActivity(intent);
    }

    @Override
    protected ActivityAlbumBinding createBinding() {
        return ActivityAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getStringExtra gives null when launch was not used; the same value keys both the adapter
        // and the album query.
        wifiName = getIntent().getStringExtra("wifiName");
        binding.titleBar.setTitle(getString(R.string.album));
        // The right icon is hidden, so the empty onRightClick is never reached.
        binding.titleBar.getRightIcon().setVisibility(View.GONE);
        binding.titleBar.setTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        binding.layEdit.setVisibility(View.GONE);
        // At 1080 px wide and 3x density: (1080 - 60 * 2 - 45) / 2 = 457 px per cell, with integer
        // division.
        binding.rvAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 20 dp side margins and a 15 dp gap, as in the media lists.
        adapter = new AlbumAdapter((ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(20) * 2 - ScreenUtils.dpToPx(15)) / 2, wifiName);
        // AlbumAdapter titles position 0 as video and position 1 as photo.
        adapter.setOnItemClickListener(new AlbumAdapter.OnAlbumClickListener() {
            @Override
            public void onAlbumClick(int position, AlbumEntity album) {
                // Every position other than 0 opens the photo list.
                if (position == 0) {
                    DangdangliVideoListActivity.start(DangdangliAlbumActivity.this, wifiName);
                } else {
                    DangdangliPictureListActivity.start(DangdangliAlbumActivity.this, wifiName);
                }
            }
        });
        binding.rvAlbum.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh query on each resume picks up the album counts the list screens store.
        adapter.setAlbums(RealmManager.queryAlbums(wifiName));
    }

    @Override
    protected void onDestroy() {
        // Closes a default Realm instance on destroy, as the media screens do.
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }
}
