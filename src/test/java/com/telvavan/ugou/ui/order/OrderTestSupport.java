package com.telvavan.ugou.ui.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.ugou.stub.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the order part's tests share: waiting while the main clock runs, started screens, stored rows. */
public final class OrderTestSupport {

    /** Like CoreTestSupport.await, but lets the main looper's clock run too, for posted delays. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The last screen of the given class started since the previous call, waiting for it. */
    public static Intent started(Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a shown TextView under the root holds text containing the given one. */
    public static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The first shown TextView under the root whose text contains the given one, or null. */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows the word: the container around its label, as a user's tap on the label reaches it. */
    public static void tapRow(View root, String word) {
        ((View) find(root, word).getParent()).performClick();
    }

    /** The stored row of the order part's list whose field has the value, or null. */
    public static JsonObject row(StubServer server, String list, String field, int value) {
        for (JsonElement e : server.store().list("order", list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsInt() == value) return o;
        }
        return null;
    }
}
