package com.telvavan.ugou.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.FragmentEventBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.home.HomeTests;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.event.fragment.EventFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The events list (nothing in the app builds EventFragment yet): shown in the main shell, its cards open
 * their H5 page for a member and sign-in for a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class EventListTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        // a visitor: the preferences (and the token in them) outlive a test
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(org.robolectric.RuntimeEnvironment.getApplication(), "token", null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }


    @Test
    public void cardsOpenTheirPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final EventFragment events = new EventFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, events).commitNow();
        events.setUserVisibleHint(true);
        assertTrue("events load", HomeTests.await(() -> server.lastRequest("i/activity/getPage") != null));
        final RecyclerView list = ((FragmentEventBinding) DataBindingUtil.getBinding(events.getView())).recyclerView;
        // the list counts its refresh and load-more rows too: wait for a card
        assertTrue("cards show", HomeTests.await(() -> list.getAdapter() != null && firstCard(list) >= 0));
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(firstCard(list));
        card.itemView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        CoreTestSupport.signIn("13800000001", "123456");
        card.itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SimpleWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("pageurl").startsWith("http://127.0.0.1/event/"));
    }

    /** The first adapter position that is an event card (the list may put a refresh row first). */
    private static int firstCard(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.hasOnClickListeners()) return i;
        }
        return -1;
    }
}
