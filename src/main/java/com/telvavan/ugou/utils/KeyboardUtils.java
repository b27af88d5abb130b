/*
 * Hides or shows the soft keyboard through InputMethodManager. It can act on an activity's focused
 * view, on a given view at once, or on a given view after a 200 ms delay.
 */
package com.telvavan.ugou.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtils {
    public static void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // context must be an Activity or the cast throws; with no focused view, nothing happens.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            if (imm != null && windowToken != null)
                imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static View hideKeyboardView(final View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return view;
    }

    public static void toggleKeyboard(final View view, final int status) {
        // Each call starts a new Timer. Cancelling it inside run ends that timer's thread after
        // its single run, which happens off the main thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                //延迟打开或关闭键盘
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // A status of 1 shows the keyboard with SHOW_FORCED; any other value hides it.
                if (status == 1) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 200);
    }
}
