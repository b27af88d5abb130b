/*
 * Colours or clears the status bar on Lollipop and later through window flags and
 * setStatusBarColor. An optional view laid out in place of the bar can be sized to the bar's
 * height and painted to match through fitStatusBarView.
 */
package com.telvavan.ugou.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring. alpha (0-255) is how much black is laid over the colour, so 0 keeps it and
 * 51 (0x33) darkens it by a fifth.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimension is looked up by name; the result is 0 when it is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be off and system bar backgrounds on for setStatusBarColor to
        // show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setColor(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, color, alpha);
    }

    /** Colours the status bar; a given stand-in view gets the colour and the bar's height too. */
    public static void setColor(Activity activity, int color, View statusBarView) {
        // Alpha 0 leaves the colour unchanged.
        setStatusBarColor(activity, color, 0);
        // Runs on every version, since only setStatusBarColor returns early below Lollipop.
        fitStatusBarView(activity, statusBarView, color);
    }

    /** Lets the content reach under a see-through status bar; statusBarView, if given, fills its place. */
    public static void setStatusBar(Activity activity, int alpha, View statusBarView) {
        setTranslucentForView(activity, alpha, statusBarView);
    }

    public static void setTranslucentForView(Activity activity, int alpha, View statusBarView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout-fullscreen lets the content start at the top of the screen, under the bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A black bar whose alpha sets the shade: 0 is fully clear.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        fitStatusBarView(activity, statusBarView, Color.TRANSPARENT);
    }

    private static void fitStatusBarView(Activity activity, View statusBarView, int color) {
        if (statusBarView == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // Without layout params the view keeps its height and only the colour is set.
        if (params != null) {
            params.height = getStatusBarHeight(activity);
            statusBarView.setLayoutParams(params);
        }
        statusBarView.setBackgroundColor(color);
    }

    private static int darken(int color, int alpha) {
        // E.g. 0xffff4040 with alpha 51 keeps 0.8 of each channel: 0x40 (64) becomes 51 and 0xff
        // about 204, and the result is always opaque.
        float keep = 1 - alpha / 255f;
        return Color.argb(255, (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
