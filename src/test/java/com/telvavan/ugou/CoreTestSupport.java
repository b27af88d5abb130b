package com.telvavan.ugou;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.util.SparseArrayCompat;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.PreferenceUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.Stack;
import java.util.concurrent.Callable;

/** What the core's tests share: the server stand-in behind ApiClient, sign-in, waiting. */
public final class CoreTestSupport {

    /**
     * Drops the static state that outlives a test: the hub, the default event bus with the screens
     * still registered on it, the preferences of the first test's application, the cached fragments
     * and the activity stack. What earlier tests'
     * background work has posted runs first, while their screens are still the current ones.
     * Glide's engine forgets loads whose answer was queued when an earlier test ended: Robolectric
     * empties the main looper then, so such a load never ends and a later load of the same picture
     * (the same URL and size) would join it and never be called back.
     */
    public static void reset() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            if (Glide.isSetup()) {
                Field engine = Glide.class.getDeclaredField("engine");
                engine.setAccessible(true);
                Object e = engine.get(Glide.get(UgouApplication.getContext()));
                Field jobs = e.getClass().getDeclaredField("jobs");
                jobs.setAccessible(true);
                ((java.util.Map<?, ?>) jobs.get(e)).clear();
                // Pictures of an earlier test's server: a new server may get the same port, and so the same URLs.
                Glide.get(UgouApplication.getContext()).clearMemory();
            }
            // The dropped hub's looper thread would keep it, and every screen on its listener lists, for good.
            Field hub = ConfigHub.class.getDeclaredField("instance");
            hub.setAccessible(true);
            if (hub.get(null) != null) {
                Field thread = ConfigHub.class.getDeclaredField("looperThread");
                thread.setAccessible(true);
                Looper looper = ((ConfigHub.LooperThread) thread.get(hub.get(null))).looper;
                if (looper != null) looper.quit();
            }
            for (Field f : new Field[]{hub, EventBus.class.getDeclaredField("defaultInstance"),
                    PreferenceUtil.class.getDeclaredField("preferences")}) {
                f.setAccessible(true);
                f.set(null, null);
            }
            for (Field f : FragmentFactory.class.getDeclaredFields()) {
                if (f.getType() == SparseArrayCompat.class) {
                    f.setAccessible(true);
                    ((SparseArrayCompat<?>) f.get(null)).clear();
                }
            }
            // The main thread's prefetcher lists every list attached to a window; no screen of a test is ever detached.
            Field gap = Class.forName("android.support.v7.widget.GapWorker").getDeclaredField("sGapWorker");
            gap.setAccessible(true);
            Object worker = ((ThreadLocal<?>) gap.get(null)).get();
            if (worker != null) {
                Field views = worker.getClass().getDeclaredField("mRecyclerViews");
                views.setAccessible(true);
                ((java.util.List<?>) views.get(worker)).clear();
            }
            // The home sections' loads stay in one static set, each with its screen.
            Field loads = com.telvavan.ugou.ui.home.adapter.MenuItemAdapter2.class.getDeclaredField("mCompositeSubscription");
            loads.setAccessible(true);
            ((rx.subscriptions.CompositeSubscription) loads.get(null)).clear();
            Field stack = ActivityStack.class.getDeclaredField("activities");
            stack.setAccessible(true);
            ((Stack<?>) stack.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server stand-in after reset() and points a fresh ApiClient at it. */
    public static StubServer startServer() {
        reset();
        StubServer server = StubServer.start();
        pointApiAt(server.baseUrl());
        return server;
    }

    /** Points a fresh ApiClient (no cached Retrofit or services) at the given base URL. */
    public static void pointApiAt(String baseUrl) {
        // The old client's pool would keep its idle connections, and a thread, for five minutes.
        if (ApiClient.retrofit != null) ((okhttp3.OkHttpClient) ApiClient.retrofit.callFactory()).connectionPool().evictAll();
        ApiClient.baseUrl = baseUrl;
        ApiClient.retrofit = null;
        ApiClient.serviceCache.clear();
    }

    /** Signs in as the app does: the password's MD5 to the server, the token kept as "token". */
    public static String signIn(String mobile, String password) {
        UserLoginBean bean = ApiClient.create(LoginApi.class)
                .loginByMobile(mobile, CommonUtils.md5(password, 1)).toBlocking().first();
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", bean.getData().getRt());
        return bean.getData().getRt();
    }

    /** An intent as another screen receives it: written to a parcel and read back (no shared lists). */
    public static android.content.Intent parcel(android.content.Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        android.content.Intent copy = android.content.Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /** Idles the main looper until the condition holds or ten seconds pass. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The shown, clickable control under the root that reads the word, as the user finds it: laid out, with a size. */
    public static View control(View root, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = labelled(root, word);
        org.junit.Assert.assertNotNull(word + " shown", found);
        org.junit.Assert.assertTrue(word + " has a size", found.getWidth() > 0 && found.getHeight() > 0);
        return found;
    }

    private static View labelled(View v, String word) {
        if (v instanceof TextView && v.isShown() && v.isClickable() && word.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = labelled(((ViewGroup) v).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }
}
