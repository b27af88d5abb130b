/*
 * Stores and reads three notification switches, vibrate, sound and ring, as booleans in
 * PreferenceUtil. Each uses a fixed key and the context from UiUtils.
 */
package com.telvavan.ugou.utils;

public class NotifySettings {
    public static void setVibrateEnabled(boolean b) {
        PreferenceUtil.putBoolean(UiUtils.getContext(), "vibratestatus", b);
    }

    public static void setSoundNotifyEnabled(boolean b) {
        PreferenceUtil.putBoolean(UiUtils.getContext(), "soundnotifystatus", b);
    }

    public static void setRingNotifyEnabled(boolean b) {
        PreferenceUtil.putBoolean(UiUtils.getContext(), "ringnotifystatus", b);
    }

    public static boolean isVibrateEnabled() {
        // A switch that was never set reads as true, so all three start enabled.
        return PreferenceUtil.getBoolean(UiUtils.getContext(), "vibratestatus", true);
    }

    public static boolean isSoundNotifyEnabled() {
        return PreferenceUtil.getBoolean(UiUtils.getContext(), "soundnotifystatus", true);
    }

    public static boolean isRingNotifyEnabled() {
        return PreferenceUtil.getBoolean(UiUtils.getContext(), "ringnotifystatus", true);
    }
}
