package com.telvavan.ugou.jpush;

import android.content.Context;

import com.telvavan.ugou.utils.NetworkUtils;

import java.util.regex.Pattern;

/**
 * Checks for push aliases and tags.
 */
public class PushUtils {

    /** Letters, digits, Chinese characters and _!@#$&*+=.| only. */
    private static final Pattern ALIAS_OR_TAG = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    public static boolean isValidAliasOrTag(String s) {
        return ALIAS_OR_TAG.matcher(s).matches();
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }
}
