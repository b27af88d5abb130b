/*
 * Starts or finishes activities from anywhere by using ActivityStack's current activity both as
 * the Intent context and as the launcher, so callers need no Context of their own. Every start
 * builds an explicit Intent for the given class and copies the Bundle into its extras only when it
 * is non-null; the shorter overloads pass null for it.
 */
package com.telvavan.ugou.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvavan.ugou.config.app.ActivityStack;

/**
 * @is 管理activity的工具类
 */

public class ActivityUtils {

    public static void startActivity(Class<? extends Activity> classType) {
        startActivity(classType, null);
    }

    public static void startActivityForResult(Class<? extends Activity> classType, int requestCode) {
        startActivityForResult(classType, requestCode, null);
    }

    /**
     * The result is delivered to the current activity's onActivityResult with this requestCode,
     * not to the code that called this method.
     */
    public static void startActivityForResult(Class<? extends Activity> activityClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(ActivityStack.getCurrentActivity(), activityClass);
        if (bundle != null) intent.putExtras(bundle);
        ActivityStack.getCurrentActivity().startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Class<? extends Activity> classType, Bundle bundle) {
        Intent intent = new Intent(ActivityStack.getCurrentActivity(), classType);
        if (bundle != null) intent.putExtras(bundle);
        ActivityStack.getCurrentActivity().startActivity(intent);
    }

    public static void startActivityWithFlags(Class<? extends Activity> classType, int flags, Bundle bundle) {
        Intent intent = new Intent(ActivityStack.getCurrentActivity(), classType);
        // setFlags replaces any flags already on the Intent instead of adding to them;
        // startNewTask uses this with FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(flags);
        if (bundle != null) intent.putExtras(bundle);
        ActivityStack.getCurrentActivity().startActivity(intent);
    }

    public static void startNewTask(Class<? extends Activity> classType, Bundle bundle) {
        startActivityWithFlags(classType, Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
    }

    /**
     * Finishes whichever activity ActivityStack reports as current, which need not be the caller's
     * own.
     */
    public static void finishActivity() {
        ActivityStack.getCurrentActivity().finish();
    }


}
