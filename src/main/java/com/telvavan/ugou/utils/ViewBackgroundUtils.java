/*
 * Sets a view's background either from a color string or from an image file. Images are decoded on
 * an AsyncTask worker thread and applied on the UI thread in onPostExecute. loadDrawable is the
 * shared decoder and opens only paths containing CacheManager.sdcardPath.
 */
package com.telvavan.ugou.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.model.LayoutStyle;

import java.io.FileInputStream;
import java.io.IOException;

public class ViewBackgroundUtils {
    private static Drawable loadDrawable(String pathStr) {
        Drawable drawable = null;
        try {
            // 只加载本地缓存目录下的图片
            if (pathStr.contains(CacheManager.sdcardPath)) {
                FileInputStream in = new FileInputStream(pathStr);
                // The stream is closed in finally even if decoding fails; an IOException from
                // opening or closing is logged and yields null.
                try {
                    drawable = Drawable.createFromStream(in, null);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            LogUtils.error(e.getMessage());
        }

        if (drawable == null) {
            LogUtils.error("null drawable");
        } else {
            LogUtils.error("not null drawable");
        }

        return drawable;
    }

    public static void setBackground(final View view, LayoutStyle style) {
        // A non-empty color string wins and must be in a format Color.parseColor accepts, or it
        // throws; the background image is used only when the color is empty.
        if (!TextUtils.isEmpty(style.getBackgroundColor())){
            view.setBackgroundColor(Color.parseColor(style.getBackgroundColor()));
        }else {
            new AsyncTask<String, Void, Drawable>() {
                @Override
                protected Drawable doInBackground(String... params) {
                    return loadDrawable(params[0]);
                }

                @Override
                protected void onPostExecute(Drawable drawable) {
                    // A null drawable, from a failed or rejected load, clears the view's
                    // background.
                    view.setBackgroundDrawable(drawable);
                }
            }.execute(style.getBackgroundImage());
        }

    }

    public static void setBackgroundImage(final View view, String pathStr) {
        new AsyncTask<String, Void, Drawable>() {
            @Override
            protected Drawable doInBackground(String... params) {
                return loadDrawable(params[0]);
            }

            @Override
            protected void onPostExecute(Drawable drawable) {
                view.setBackgroundDrawable(drawable);
            }
        }.execute(pathStr);
    }
}
