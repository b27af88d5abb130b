/*
 * Tests the advertisement page that LaunchActivity starts for a launch link to goods 1002. adPage
 * builds the splash, takes the intent it started and builds the page from that intent. It keeps
 * each controller in pages, so tearDown destroys all of them before it stops the server. One test
 * checks the countdown label and skipping, which opens MainActivity with the link's obj_id. The
 * other checks a tap on the page: LoginActivity for a visitor, and the advertised goods after
 * signIn. Both tap outcomes also start MainActivity.
 */
package com.telvavan.ugou.ui.activity;

import static com.telvavan.ugou.StartSupport.nextStarted;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The advertisement page the splash opens: countdown, skip, and a tap on the advertisement. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingPageActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        StartSupport.reset();
    }

    /**
     * Holds every page built, two in the second test, so none outlives its test with a timer
     * running.
     */
    private final java.util.List<ActivityController<AdvertisingPageActivity>> pages = new java.util.ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<AdvertisingPageActivity> page : pages) page.destroy(); // stops the countdown timers
        server.shutdown();
    }

    /** The page as the splash opens it, for a launch link to goods 1002. */
    private AdvertisingPageActivity adPage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ugou://start?obj_type=1&obj_id=1002"));
        // The splash's next start is the advertisement page's intent, which carries the link's
        // target.
        Intent ad = nextStarted(Robolectric.buildActivity(LaunchActivity.class, link).setup().get());
        pages.add(Robolectric.buildActivity(AdvertisingPageActivity.class, ad).setup());
        return pages.get(pages.size() - 1).get();
    }

    @Test
    public void countdownShowsTheSecondsAndSkipOpensMainWithTheLink() throws Exception {
        AdvertisingPageActivity page = adPage();
        TextView countdown = page.findViewById(R.id.countdown);
        // The page starts with three seconds on its countdown.
        assertEquals("跳过 3", countdown.getText().toString());
        countdown.performClick();
        Intent main = nextStarted(page);
        assertEquals(MainActivity.class.getName(), screen(main));
        assertEquals("1002", main.getStringExtra("obj_id"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void tapAsksForSignInThenOpensTheAdvertisedGoods() throws Exception {
        AdvertisingPageActivity page = adPage();
        ((android.view.View) page.findViewById(R.id.countdown).getParent()).performClick(); // the page itself
        Intent login = nextStarted(page); // the most recent first
        assertEquals(LoginActivity.class.getName(), screen(login));
        // With the most recent start returned first, the second call finds MainActivity, which the
        // page started before LoginActivity.
        assertEquals(MainActivity.class.getName(), screen(nextStarted(page)));
        // The advertisement is handed to the login screen, so signing in can go on to it.
        assertNotNull(login.getSerializableExtra("advertisement"));

        // Signs in, then builds a fresh page, so the second tap takes the signed-in path.
        CoreTestSupport.signIn("13800000001", "123456");
        page = adPage();
        ((android.view.View) page.findViewById(R.id.countdown).getParent()).performClick();
        Intent goods = nextStarted(page);
        assertEquals(GoodsDetailActivity.class.getName(), screen(goods));
        // The goods ID comes from the advertisement, so it is 1001, not the link's 1002.
        assertEquals(1001, goods.getIntExtra("goods_id", 0));
        assertEquals(MainActivity.class.getName(), screen(nextStarted(page)));
    }
}
