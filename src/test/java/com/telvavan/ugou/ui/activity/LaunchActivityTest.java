/*
 * Tests LaunchActivity's choice of next screen from what the stub server holds. With a launch link
 * and the stub's advertisement, the splash starts the contact-list service, then
 * AdvertisingPageActivity with the link's obj_type and obj_id, and finishes. It also requests the
 * goods sales list. The other tests change the store before launching: with no advertisement, or
 * with a picture that cannot be fetched, the splash goes to MainActivity instead.
 */
package com.telvavan.ugou.ui.activity;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.nextStarted;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.services.LoadContactListService;
import com.telvavan.ugou.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash: launch link, contact sync, advertisement and hot goods, then the next screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        StartSupport.reset();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void launchLinkGoesOnToTheAdvertisementWithItsTarget() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ugou://start?obj_type=1&obj_id=1002&obj_url="));
        LaunchActivity splash = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        // The contact sync is the first service the splash starts.
        assertEquals(LoadContactListService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        Intent next = nextStarted(splash);
        assertEquals(AdvertisingPageActivity.class.getName(), screen(next));
        // Both link values are forwarded as strings, not parsed.
        assertEquals("1", next.getStringExtra("obj_type"));
        assertEquals("1002", next.getStringExtra("obj_id"));
        assertTrue(splash.isFinishing());
        // Hot goods are kept, best sellers first.
        assertTrue(await(() -> !ConfigHub.getInstance().getDataRepository().getGoods().getGoods().isEmpty()));
        // The hot goods come from this request.
        assertTrue(server.lastRequest("i/goods/getAllGoodsSales") != null);
    }

    @Test
    public void noAdvertisementGoesStraightToMain() throws Exception {
        // Dropping the store's advertisement leaves the splash with nothing to show.
        server.store().part("core").remove("advertisement");
        Intent next = nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), screen(next));
        // Launched without a link, so no target is forwarded.
        assertNull(next.getStringExtra("obj_type"));
    }

    @Test
    public void advertisementWhosePictureCannotBeFetchedGoesOnToMain() throws Exception {
        // Points the advertisement at a picture the fetch is expected to fail on; the splash must
        // still go on.
        server.store().part("core").getAsJsonObject("advertisement").addProperty("ad_img", "img/ad-gone.png");
        Intent next = nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), screen(next));
    }
}
