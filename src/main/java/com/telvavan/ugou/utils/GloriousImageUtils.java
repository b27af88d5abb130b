/*
 * Shows one of seven glorious mipmap images in an ImageView for levels 1 to 7, and hides the view
 * for level 0.
 */
package com.telvavan.ugou.utils;

import android.view.View;
import android.widget.ImageView;

import com.telvavan.ugou.R;

public class GloriousImageUtils {
    public static void setGloriousImage(ImageView imageView, int glorious) {
        // The view is made visible first, so one that was hidden by an earlier 0 shows again.
        // Values outside 0 to 7 leave it visible with whatever image it already had.
        imageView.setVisibility(View.VISIBLE);
        switch (glorious) {
            case 0:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.glorious1);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.glorious2);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.glorious3);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.glorious4);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.glorious5);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.glorious6);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.glorious7);
                break;
        }
    }
}
