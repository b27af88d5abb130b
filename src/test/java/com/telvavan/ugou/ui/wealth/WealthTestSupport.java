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

    /** FragmentFactory keeps the tab and wealth fragments in static caches that outlive a test. */
    public static void resetFragments() throws Exception {
        for (String name : new String[]{"homeCache", "wealthCache", "balanceCache", "balanceDetailCache", "partnerListCache"}) {
            java.lang.reflect.Field f = FragmentFactory.class.getDeclaredField(name);
            f.setAccessible(true);
            ((android.support.v4.util.SparseArrayCompat<?>) f.get(null)).clear();
        }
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
