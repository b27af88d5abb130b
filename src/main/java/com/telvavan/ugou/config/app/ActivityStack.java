package com.telvavan.ugou.config.app;

import android.app.Activity;

import java.util.Stack;

/**
 * The live activities, oldest first. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy through ConfigHub.getActivityStack(); the static methods read the same stack. Once the
 * splash screen has finished, the bottom activity is the main screen.
 */
public class ActivityStack {

    private static final Stack<Activity> activities = new Stack<>();
    public static ActivityStack instance;
    public static ActivityStack activityTracker;

    public ActivityStack() {
        instance = this;
        activityTracker = this;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity on top, or null when none is open.
     */
    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    /**
     * Counts from the top: 0 is the current activity, 1 the one below it.
     */
    public static Activity getActivityAt(int index) {
        return activities.get(activities.size() - 1 - index);
    }

    public static Activity getActivity(int index) {
        return getActivityAt(index);
    }

    /**
     * Finishes the top activity and takes it off the stack.
     */
    public static void popActivity() {
        if (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public static void finishAll() {
        // The main screen at the bottom stays: every caller goes on to switch its tab or to start
        // the next screen from it.
        while (activities.size() > 1) {
            activities.pop().finish();
        }
    }

    public static void finishAllActivities() {
        finishAll();
    }

    /**
     * Finishes every activity except the main screen at the bottom.
     */
    public static void finishActivities() {
        while (activities.size() > 1) {
            popActivity();
        }
    }

    /**
     * Pops the activities above the main screen.
     */
    public static void backToMain() {
        finishActivities();
    }

    public static void backToHome() {
        finishActivities();
    }

    /**
     * Called once the screen that signed in has finished itself: closes the sign-in screen that
     * opened it, the one below it.
     */
    public static void onLoginSuccess() {
        if (activities.size() > 1) {
            getActivityAt(1).finish();
        }
    }
}
