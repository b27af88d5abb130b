package com.telvavan.ugou.ui.wealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.ui.FragmentFactory;

import org.robolectric.RuntimeEnvironment;

/** What the wealth part's tests share: fresh fragment caches, the text of a view, the screen started next. */
public final class WealthTestSupport {

    /**
     * FragmentFactory keeps the tab and wealth fragments in static caches that outlive a test, and the default
     * EventBus keeps the screens of earlier tests (never destroyed) as subscribers: both start afresh.
     */
    public static void reset() throws Exception {
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (String name : new String[]{"homeCache", "wealthCache", "balanceCache", "balanceDetailCache", "partnerListCache"}) {
            java.lang.reflect.Field f = FragmentFactory.class.getDeclaredField(name);
            f.setAccessible(true);
            ((android.support.v4.util.SparseArrayCompat<?>) f.get(null)).clear();
        }
    }

    /** Keeps the member's base information as the "me" tab does when it loads (screens read the nickname, id). */
    public static void storeMe() {
        com.telvavan.ugou.model.UserInformation me = com.telvavan.ugou.retrofit.ApiClient
                .create(com.telvavan.ugou.retrofit.api.MemberApi.class).getMyBaseInfo().toBlocking().first();
        com.telvavan.ugou.config.ConfigHub.getInstance().getDataRepository().getUserInfo().saveUserInformation(me.getData());
    }

    /** As CoreTestSupport.await, but lets the main looper's clock run, for work posted with a delay. */
    public static boolean settle(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The first view of the given type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Confirms the month picker that is showing (the picker opens on the current month). */
    public static void confirmPicker() {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The rows of the lists under root: groups of expandable lists, items less headers of the others. */
    public static int items(View root) {
        if (root instanceof android.widget.ExpandableListView) {
            android.widget.ExpandableListAdapter a = ((android.widget.ExpandableListView) root).getExpandableListAdapter();
            return a == null ? 0 : a.getGroupCount();
        }
        if (root instanceof android.widget.ListView) {
            android.widget.ListView l = (android.widget.ListView) root;
            return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
        }
        if (root instanceof android.widget.AdapterView) {
            android.widget.Adapter a = ((android.widget.AdapterView<?>) root).getAdapter();
            return a == null ? 0 : a.getCount();
        }
        int n = 0;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) n += items(g.getChildAt(i));
        }
        return n;
    }

    /** The binding of the given class bound to root or a view under it. */
    public static <T extends android.databinding.ViewDataBinding> T bindingOf(View root, Class<T> type) {
        Object b = android.databinding.DataBindingUtil.getBinding(root);
        if (type.isInstance(b)) return type.cast(b);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = bindingOf(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Whether the server stand-in got a request on path with the parameter's value. */
    public static boolean asked(com.telvavan.ugou.stub.StubServer server, String path, String param, String value) {
        for (com.telvavan.ugou.stub.Request r : server.requests()) {
            if (r.path.endsWith(path) && value.equals(r.param(param))) return true;
        }
        return false;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen started from the activity or, failing that, from the application. */
    public static Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
