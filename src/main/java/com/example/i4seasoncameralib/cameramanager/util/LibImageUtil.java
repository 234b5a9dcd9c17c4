/*
 * Bitmap helpers that decode bytes and return rotated, mirrored, center-squared or circle-masked
 * copies.
 */
package com.example.i4seasoncameralib.cameramanager.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 图像处理：解码、旋转、镜像、裁剪、圆形
 */
public class LibImageUtil {

    public static Bitmap byteToBitmap(byte[] data) {
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** 旋转指定角度；0 度原图返回 */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        // Any multiple of 360, such as -720, returns the same Bitmap; 450 rotates by 90.
        if (degrees % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The output is sized to the rotated bounds, so 90 degrees swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 镜像：mirrorX 左右，mirrorY 上下 */
    public static Bitmap mirrorBitmap(Bitmap bitmap, boolean mirrorX, boolean mirrorY) {
        Matrix matrix = new Matrix();
        matrix.postScale(mirrorX ? -1 : 1, mirrorY ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 居中裁成正方形 */
    public static Bitmap cropBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // 800x600 gives a 600 square taken from x 100, y 0.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /** 圆形图片，圆外透明 */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader starts at the top-left, so for non-square input the circle shows the top-left
        // square rather than the centre; outside the circle the new ARGB_8888 bitmap stays
        // transparent.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
