/*
 * Copies one file into the shared MediaStore collection, choosing the kind by extension: .mp4 goes
 * to Movies as video/mp4, .png to Pictures as image/png, and any other name to Pictures as
 * image/jpeg. On Android 10 and later the folder is given as a relative path; before that an
 * absolute path under public storage goes in the DATA column. The bytes are streamed in 8 KB
 * chunks, and IO errors are logged and not rethrown.
 */
package com.jaltador.blackhead.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 把应用私有目录里的照片或视频复制一份到系统相册。
 */
public class MediaSaver {

    public static void saveToGallery(Context context, String path) {
        File file = new File(path);
        String name = file.getName();
        // Lower-casing with the root locale makes A.MP4 count as video whatever the device
        // language is.
        String lower = name.toLowerCase(Locale.ROOT);
        boolean video = lower.endsWith(".mp4");
        String dir = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE,
                video ? "video/mp4" : lower.endsWith(".png") ? "image/png" : "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        } else {
            values.put(MediaStore.MediaColumns.DATA,
                    new File(Environment.getExternalStoragePublicDirectory(dir), name).getAbsolutePath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes both streams, including when a read or write fails.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, and the > 0 test also stops on a zero-length read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("MediaSaver", "saveToGallery: " + path, e);
        }
    }
}
