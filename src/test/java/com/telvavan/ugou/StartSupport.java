package com.telvavan.ugou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.utils.PreferenceUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/** What the start's tests share: a clean stack and tab cache, a clock that moves, the next screen. */
public final class StartSupport {

    /**
     * Finishes the screens of earlier tests, empties the main tabs' cache (both static) and drops
     * a sign-in that answers of earlier tests, still queued on the main looper, may have stored.
     */
    public static void reset() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", null);
        while (ActivityStack.getCurrentActivity() != null) ActivityStack.popActivity();
        Field cache = FragmentFactory.class.getDeclaredField("homeCache");
        cache.setAccessible(true);
        ((android.support.v4.util.SparseArrayCompat<?>) cache.get(null)).clear();
    }

    /**
     * Like CoreTestSupport.await, but the main looper's clock moves 50 ms a round, so work the
     * screens post with a delay (the home tab's first load, HtmlStartAppActivity's 800 ms) runs.
     */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The next screen the activity starts, waited for. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        assertTrue("moves on from " + activity.getClass().getSimpleName(), await(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null) next[0] = i;
            return next[0] != null;
        }));
        return next[0];
    }

    /** The class name of the screen an intent opens. */
    public static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
