/*
 * Keeps one lazily built ExoPlayer for the process and makes progressive media sources for
 * single-file URIs; callers get the shared player and prepare it with such a source. getPlayer
 * builds the player on its first call and returns that same instance afterwards.
 */
package com.jaltador.blackhead.util;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * 全应用共用一个播放器；页面离开时只停止播放，不释放。
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    /**
     * Null until the first getPlayer call.
     */
    private SimpleExoPlayer player;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public SimpleExoPlayer getPlayer(Context context) {
        if (player == null) {
            // Built on the application context so the shared player holds no screen.
            player = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        }
        return player;
    }

    /**
     * 本地文件的媒体源。
     */
    public MediaSource createMediaSource(Context context, Uri uri) {
        // A progressive source plays one container file; a new factory is made on each call, so
        // sources share no state.
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context))
                .createMediaSource(MediaItem.fromUri(uri));
    }
}
