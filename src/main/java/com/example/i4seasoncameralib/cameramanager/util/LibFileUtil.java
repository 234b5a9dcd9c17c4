/*
 * Picks the save folder and writes images and videos either to plain file paths or through
 * MediaStore into the public Pictures album. Both MediaStore methods first insert an entry under
 * Pictures plus app_album_name, then stream into the Uri it returns; JPEG or PNG is chosen from
 * the extension by format.
 */
package com.example.i4seasoncameralib.cameramanager.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.example.i4seasoncameralib.cameramanager.handler.CameraConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件存储：保存目录、建目录/文件、图片写文件、写入系统相册
 */
public class LibFileUtil {

    /**
     * 保存目录：CameraConstant.SAVE_PATH_CUSTOMIZE 时为 CameraConstant.CUSTOMIZE_PATH，
     * 否则为公共 Pictures 下的相册目录（与 saveBitmap / copyPrivateToPictures 写入的位置一致）
     */
    public static String getSaveCameraDataPath2AndroidO() {
        if (CameraConstant.SAVE_PATH_CUSTOMIZE) return CameraConstant.CUSTOMIZE_PATH;
        // The album name is appended directly, so it needs a leading separator for the path to
        // land inside Pictures.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + CameraConstant.app_album_name;
    }

    public static boolean createFolderInSdcard(String path) {
        return new File(path).mkdirs();
    }

    /** 新建空文件（已存在则先删除） */
    public static boolean createFileInfSdcard(String path) {
        File file = new File(path);
        // The path must have a parent folder, or getParentFile returns null here.
        file.getParentFile().mkdirs();
        // Deleting first lets createNewFile return true, since it returns false for an existing
        // file.
        if (file.exists()) file.delete();
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 图片写入文件，.jpg/.jpeg 为 JPEG，其他为 PNG */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
            return bitmap.compress(format(path), 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 通过 MediaStore 存入公共相册目录，文件名为 name + CameraConstant.SAVE_PHOTO_SUFFIX */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        String fileName = name + CameraConstant.SAVE_PHOTO_SUFFIX;
        Uri uri = insert(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileName,
                format(fileName) == Bitmap.CompressFormat.PNG ? "image/png" : "image/jpeg");
        // A null Uri means MediaStore did not create the entry; nothing is written.
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return bitmap.compress(format(fileName), 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 把应用私有目录的视频复制到公共相册目录 */
    public static boolean copyPrivateToPictures(Context context, String srcPath, String name) {
        Uri uri = insert(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, name, "video/mp4");
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(srcPath);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies until read returns -1; read returns 0 only for an empty buffer, so the loop
            // does not stop early.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static Uri insert(Context context, Uri collection, String fileName, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // RELATIVE_PATH is honoured from API 29; videos also go under Pictures here, not Movies.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + CameraConstant.app_album_name);
        return context.getContentResolver().insert(collection, values);
    }

    private static Bitmap.CompressFormat format(String path) {
        String lower = path.toLowerCase();
        // Case is ignored: photo.JPG gives JPEG, while .webp or no extension gives PNG.
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
    }
}
