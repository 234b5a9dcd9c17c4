/*
 * Shows one recorded video passed in through the launching Intent, plays it, and offers back,
 * share and delete actions. initViews reads the media first, because bindDateTime and initPlayer
 * both call methods on it. It then listens on the "MEDIA" channel so that a move event closes the
 * screen. Deleting removes the Realm record and the file, then posts "EVENT_VIDEO_DELETE" on that
 * same channel before finishing. onDestroy detaches this listener, pauses playback if it was set
 * to play, and drops the player reference.
 */
package com.jaltador.blackhead.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.jaltador.blackhead.R;
import com.jaltador.blackhead.base.BaseActivity;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.bean.MessageBean;
import com.jaltador.blackhead.databinding.ActivityVideoBinding;
import com.jaltador.blackhead.util.AppUtils;
import com.jaltador.blackhead.util.EventBus;
import com.jaltador.blackhead.util.PlayerManager;
import com.jaltador.blackhead.util.RealmManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DangdangliVideoActivity extends BaseActivity<ActivityVideoBinding> implements Player.EventListener {

    private MediaEntity media;
    private SimpleExoPlayer player;

    /**
     * The media travels as a Serializable extra under "EXTRA_MEDIA", the same key initViews casts
     * back to MediaEntity.
     */
    public static void start(Context context, MediaEntity media) {
        Intent intent = new Intent(context, DangdangliVideoActivity.class);
        intent.putExtra("EXTRA_MEDIA", media);
        context.startActivity(intent);
    }

    @Override
    protected ActivityVideoBinding createBinding() {
        return ActivityVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without this extra, media stays null and the next two calls fail on their first use of
        // it.
        media = (MediaEntity) getIntent().getSerializableExtra("EXTRA_MEDIA");
        bindDateTime();
        initPlayer();
        // Only an "EVENT_MOVE_MEDIA" message closes this screen; other messages are ignored, and a
        // null message is treated as impossible by throwing.
        EventBus.getInstance().observeChannel("MEDIA").observe(this, new Observer<MessageBean>() {
            @Override
            public void onChanged(MessageBean messageBean) {
                if (messageBean == null) {
                    throw new AssertionError();
                }
                if ("EVENT_MOVE_MEDIA".equals(messageBean.getMessage())) {
                    finish();
                }
            }
        });
    }

    private void initPlayer() {
        player = PlayerManager.getInstance().getPlayer(this);
        binding.playerView.setPlayer(player);
        // 1 * 3600 * 1000 is 3,600,000 ms, so the controls stay on screen for an hour after the
        // last interaction before hiding.
        binding.playControlView.setShowTimeoutMs(1 * 3600 * 1000);
        binding.playControlView.setPlayer(player);
        File file = new File(media.getPath());
        // The local path is wrapped as a file Uri for the source that PlayerManager builds; the
        // listener added next is removed again in onDestroy.
        player.prepare(PlayerManager.getInstance().createMediaSource(this, Uri.fromFile(file)));
        player.addListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.lay_share) {
            shareMedia();
        } else if (view.getId() == R.id.lay_delete) {
            deleteMedia();
        } else if (view.getId() == R.id.lay_more) {

        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    private void bindDateTime() {
        SimpleDateFormat display;
        // The format depends on the locale check: a year-month-day pattern with Chinese
        // characters, or otherwise an English full month name followed by day and year.
        if (AppUtils.isChineseMainlandLocale(this)) {
            display = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        } else {
            display = new SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH);
        }
        String dateStr = display.format(new Date(media.getTimestamp()));
        binding.tvDate.setText(dateStr);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(media.getTimestamp());
        // Calendar.HOUR is the 12-hour field (0-11): its 0 is shown as 12, and AM_PM chooses
        // the string.
        int hour12 = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        // Example: a timestamp at 13:05 gives HOUR 1, MINUTE 5 and AM_PM PM, so R.string.pm is
        // formatted with 1 and 5; at 00:30 HOUR is 0 and is shown as 12 with the am string.
        int minute = calendar.get(Calendar.MINUTE);
        int am = calendar.get(Calendar.AM_PM);
        if (am == Calendar.AM) {
            binding.tvTime.setText(getString(R.string.am, hour12, minute));
        } else {
            binding.tvTime.setText(getString(R.string.pm, hour12, minute));
        }
    }

    private void shareMedia() {
        Intent shareIntent = new Intent();
        File file = new File(media.getPath());
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException; the content Uri lets the receiving app read a private file.
        Uri contentUri = FileProvider.getUriForFile(this, "com.jaltador.blackhead.fileprovider", file);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // 授予临时读写权限
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 设置分享视频的类型
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_dialog_title)));
    }

    private void deleteMedia() {
        // The database record is removed by file name first and the file second; a missing file is
        // skipped, not treated as an error.
        RealmManager.deleteMediaByFileName(media.getFileName());
        File file = new File(media.getPath());
        if (file.exists()) {
            file.delete();
        }
        // DangdangliVideoListActivity observes this event and refreshes its grid after a short
        // delay.
        EventBus.getInstance().postChannel("MEDIA").postValue(new MessageBean("EVENT_VIDEO_DELETE"));
        finish();
    }

    @Override
    protected void onDestroy() {
        Realm.getDefaultInstance().close();
        if (player != null) {
            player.removeListener(this);
            // Playback is only paused and the reference cleared; the player itself is obtained
            // from PlayerManager and is not released here.
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            }
            player = null;
        }
        super.onDestroy();
    }
}
