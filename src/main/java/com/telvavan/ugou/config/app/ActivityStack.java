package com.telvavan.ugou.config.app;

import android.app.Activity;

import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity1;

import java.util.Stack;

/**
 * The live activities, oldest first. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy through ConfigHub.getStorage(); the static methods read the same stack.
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
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public static void finishAllActivities() {
        finishAll();
    }

    /**
     * Finishes every activity except the main screen.
     */
    public static void finishActivities() {
        for (Activity activity : activities.toArray(new Activity[0])) {
            if (!(activity instanceof MainActivity)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Pops the activities above the main screen.
     */
    public static void backToMain() {
        while (!activities.isEmpty() && !(getCurrentActivity() instanceof MainActivity)) {
            popActivity();
        }
    }

    public static void backToHome() {
        backToMain();
    }

    /**
     * Closes the sign-in screens still open under the one that signed in.
     */
    public static void onLoginSuccess() {
        for (Activity activity : activities.toArray(new Activity[0])) {
            if (activity instanceof LoginActivity || activity instanceof LoginActivity1) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
