package com.telvavan.ugou.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.CacheManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks pictures before upload, and saves pictures to the gallery.
 */
public class ImageCompress {

    /**
     * Decodes src at no more than the screen's size and writes it as a JPEG at quality 80 to dst.
     * Returns dst, or src when the picture cannot be read.
     */
    public static String compress(String src, String dst) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sample = 1;
        while (ScreenMetrics.screenWidth > 0 && (options.outWidth / (sample * 2) >= ScreenMetrics.screenWidth
                || options.outHeight / (sample * 2) >= ScreenMetrics.screenHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            return src;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            if (out != null) {
                out.close();
            }
            bitmap.recycle();
        }
        return dst;
    }

    public static String compressImage(String src, String dst) throws Exception {
        return compress(src, dst);
    }

    /**
     * Saves the bitmap in the gallery folder and tells the media scanner.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap) {
        String dir = CacheManager.dcimDir + File.separator + "ugou";
        String path = FileUtils2.saveBitmap(bitmap, dir);
        if (path != null) {
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            ToastUtils.showShortToast("保存成功：" + dir);
        } else {
            ToastUtils.showShortToast("保存失败");
        }
    }
}
