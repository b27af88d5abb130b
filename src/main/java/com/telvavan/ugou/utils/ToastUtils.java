/*
 * Shows a toast with the given text through the application context, so it can be called without
 * an Activity; each call creates and shows a new Toast.
 */
package com.telvavan.ugou.utils;

import android.widget.Toast;

import com.telvavan.ugou.config.UgouApplication;

public class ToastUtils {
    public static void showShortToast(String content) {
        Toast.makeText(UgouApplication.getContext(), content, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String content) {
        Toast.makeText(UgouApplication.getContext(), content, Toast.LENGTH_SHORT).show();
    }
}
