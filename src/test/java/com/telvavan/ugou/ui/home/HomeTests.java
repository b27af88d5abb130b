package com.telvavan.ugou.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Waiting as the home part's screens need: their delayed posts (100 ms) run as the clock moves on. */
public final class HomeTests {

    /** Forgets the main tabs' fragments of an earlier test (FragmentFactory keeps them in a static cache). */
    public static void resetMainTabs() throws Exception {
        java.lang.reflect.Field cache = com.telvavan.ugou.ui.FragmentFactory.class.getDeclaredField("homeCache");
        cache.setAccessible(true);
        cache.set(null, new android.support.v4.util.SparseArrayCompat<>());
    }

    /** Moves the main looper's clock 50 ms at a time until the condition holds or ten seconds pass. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** How many requests the server stand-in got on path. */
    public static int count(com.telvavan.ugou.stub.StubServer server, String path) {
        int n = 0;
        for (com.telvavan.ugou.stub.Request r : server.requests()) if (r.path.endsWith(path)) n++;
        return n;
    }
}
