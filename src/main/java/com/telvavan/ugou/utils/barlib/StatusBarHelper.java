/*
 * Keeps one helper per activity in a static map, collects the spacer view and the tint through
 * chained setters, and applies them in init(). On init the window gets a translucent status bar,
 * and the spacer takes the status bar's height and colour. The setters only store values, so they
 * must run before init() for their settings to show.
 */
package com.telvavan.ugou.utils.barlib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the activity under a translucent status bar and sizes its status-bar spacer view. One
 * helper per activity, kept until destroy().
 */
public class StatusBarHelper {

    private static final Map<Activity, StatusBarHelper> helpers = new HashMap<>();
    private final Activity activity;
    private View statusBarView;
    private boolean tinted;
    private float alpha;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the stored helper for an activity already seen, so settings from earlier calls carry
     * over until destroy() removes the entry.
     */
    public static StatusBarHelper with(Activity activity) {
        StatusBarHelper helper = helpers.get(activity);
        if (helper == null) {
            helper = new StatusBarHelper(activity);
            helpers.put(activity, helper);
        }
        return helper;
    }

    public StatusBarHelper statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    /**
     * With tinted set, the spacer is drawn black at the given alpha (0 to 1).
     */
    public StatusBarHelper setAlpha(boolean tinted, float alpha) {
        this.tinted = tinted;
        this.alpha = alpha;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (statusBarView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The spacer must already have layout params. When the system dimension is not found,
            // the id is 0 and the height is set to 0.
            statusBarView.getLayoutParams().height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            // Alpha maps to 0..255 by truncation; for example, 0.5 gives 127. With tinted off, the
            // spacer is transparent whatever the alpha.
            statusBarView.setBackgroundColor(tinted ? Color.argb((int) (alpha * 255), 0, 0, 0) : Color.TRANSPARENT);
        }
    }

    public void destroy() {
        helpers.remove(activity);
    }
}
