/*
 * Reads a MediaEntity from the launching intent, loads its file through Glide and writes its
 * timestamp as a localized date and a 12-hour time. Share hands the file to other apps through a
 * FileProvider content URI. Delete removes the stored row and the file, posts EVENT_PHOTO_DELETE
 * on the MEDIA channel and closes. The screen also observes that channel, and start and initViews
 * share the EXTRA_MEDIA key.
 */
package com.jaltador.blackhead.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.jaltador.blackhead.R;
import com.jaltador.blackhead.base.BaseActivity;
import com.jaltador.blackhead.bean.MediaEntity;
import com.jaltador.blackhead.bean.MessageBean;
import com.jaltador.blackhead.databinding.ActivityPictureBinding;
import com.jaltador.blackhead.util.AppUtils;
import com.jaltador.blackhead.util.EventBus;
import com.jaltador.blackhead.util.RealmManager;

import io.realm.Realm;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Full-screen view of one saved photo with its date and time; it can be shared or deleted. The
 * photo counterpart of DangdangliVideoActivity.
 */
public class DangdangliPictureActivity extends BaseActivity<ActivityPictureBinding> {

    private MediaEntity media;

    /**
     * The entity travels as a Serializable extra under EXTRA_MEDIA, the key initViews reads back.
     */
    public static void start(Context context, MediaEntity media) {
        Intent intent = new Intent(context, DangdangliPictureActivity.class);
        intent.putExtra("EXTRA_MEDIA", media);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPictureBinding createBinding() {
        return ActivityPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Every later method reads media, so the screen needs the extra that start puts in.
        media = (MediaEntity) getIntent().getSerializableExtra("EXTRA_MEDIA");
        Glide.with(this).load(media.getPath()).into(binding.photoView);
        bindDateTime();
        // Only "EVENT_MOVE_MEDIA" closes the screen.
        EventBus.getInstance().observeChannel("MEDIA").observe(this, new Observer<MessageBean>() {
            @Override
            public void onChanged(MessageBean messageBean) {
                if ("EVENT_MOVE_MEDIA".equals(messageBean.getMessage())) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id does nothing.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.lay_share) {
            shareMedia();
        } else if (view.getId() == R.id.lay_delete) {
            deleteMedia();
        }
    }

    /**
     * The Chinese pattern is used only for a zh-CN locale; every other locale gets the English
     * month name, a two-digit day, a comma and the year. For a photo taken at 00:07 the time shows
     * 12 and 7 with the am string; at 13:07 it shows 1 and 7 with the pm string.
     */
    private void bindDateTime() {
        SimpleDateFormat display;
        if (AppUtils.isChineseMainlandLocale(this)) {
            display = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE);
        } else {
            display = new SimpleDateFormat("MMMM dd,yyyy", Locale.ENGLISH);
        }
        binding.tvDate.setText(display.format(new Date(media.getTimestamp())));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(media.getTimestamp());
        // Calendar.HOUR is the 12-hour field (0-11): its 0 is shown as 12; AM_PM picks the string.
        int hour12 = calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        boolean am = calendar.get(Calendar.AM_PM) == Calendar.AM;
        // hour12 and minute are the format arguments of the am or pm string.
        binding.tvTime.setText(getString(am ? R.string.am : R.string.pm, hour12, minute));
    }

    private void shareMedia() {
        // The authority must match the FileProvider declared for the app.
        Uri contentUri = FileProvider.getUriForFile(this, "com.jaltador.blackhead.fileprovider", new File(media.getPath()));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The grants let the receiving app open the content URI, which no other app could read
        // without them.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_dialog_title)));
    }

    /**
     * The row goes before the file; the delete event makes the list screen reload.
     */
    private void deleteMedia() {
        RealmManager.deleteMediaByFileName(media.getFileName());
        File file = new File(media.getPath());
        // A file that is already gone is skipped, and the event below is posted whether or not
        // delete succeeds.
        if (file.exists()) {
            file.delete();
        }
        // The list screen underneath is stopped while this one shows, so LiveData hands it this
        // value once it is started again.
        EventBus.getInstance().postChannel("MEDIA").postValue(new MessageBean("EVENT_PHOTO_DELETE"));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes a default Realm instance on destroy, as the video screens do.
        Realm.getDefaultInstance().close();
        super.onDestroy();
    }
}
