/*
 * Starts and stops a repeating fade on the status view. The view is looked up on every call, so a
 * layout without it is simply skipped.
 */
package com.telvavan.ugou.component.zxing.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.telvavan.ugou.R;

/**
 * Blinks the scanner's status line (status_view) while the camera looks for a code.
 */
public class StatusHelper {
    private final Activity activity;

    public StatusHelper(Activity activity) {
        this.activity = activity;
    }

    public void startAnimation() {
        View status = activity.findViewById(R.id.status_view);
        if (status != null) {
            AlphaAnimation blink = new AlphaAnimation(1f, 0.3f);
            blink.setDuration(800);
            // Reverse repeat fades back up, so one blink from full to 30% opacity and back takes
            // 1.6 s.
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            status.startAnimation(blink);
        }
    }

    public void stopAnimation() {
        View status = activity.findViewById(R.id.status_view);
        if (status != null) {
            status.clearAnimation();
        }
    }
}
