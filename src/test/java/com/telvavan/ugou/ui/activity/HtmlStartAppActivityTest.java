/*
 * Tests how a link reaches MainActivity and what it opens there. HtmlStartAppActivity turns a web
 * link's objId and objType into a serialized LayoutDatas extra and starts MainActivity, and
 * MainActivity then starts GoodsDetailActivity for a goods target. The last test builds
 * MainActivity directly with the string obj_type and obj_id extras that launch links carry. Each
 * test gets a fresh stub server and calls StartSupport.reset first.
 */
package com.telvavan.ugou.ui.activity;

import static com.telvavan.ugou.StartSupport.nextStarted;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A web link opens the app: HtmlStartAppActivity, then MainActivity, then the link's screen. */
@RunWith(RobolectricTestRunner.class)
public class HtmlStartAppActivityTest {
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
    public void webLinkOpensMainThenTheGoods() throws Exception {
        // objType 1 with objId 1003 and an empty objUrl; the goods screen must get 1003.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ugou://open?objId=1003&objType=1&objUrl="));
        HtmlStartAppActivity start = Robolectric.buildActivity(HtmlStartAppActivity.class, link).setup().get();
        Intent main = nextStarted(start); // after 800 ms
        assertEquals(MainActivity.class.getName(), screen(main));
        // The link's objId text "1003" arrives as the int 1003 in LayoutDatas.
        assertEquals(1003, ((LayoutDatas) main.getSerializableExtra("layoutDatas")).getObjId());
        assertTrue(start.isFinishing());
        // Building MainActivity with that intent is what makes it start the goods screen.
        MainActivity app = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent goods = nextStarted(app);
        assertEquals(GoodsDetailActivity.class.getName(), screen(goods));
        assertEquals(1003, goods.getIntExtra("goods_id", 0));
    }

    @Test
    public void linkWithoutIdOpensMainAlone() throws Exception {
        // No objId: MainActivity still starts, but with nothing to open.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ugou://open?objType=1"));
        HtmlStartAppActivity start = Robolectric.buildActivity(HtmlStartAppActivity.class, link).setup().get();
        Intent main = nextStarted(start);
        assertEquals(MainActivity.class.getName(), screen(main));
        // Although the link says objType=1, the LayoutDatas carries type 0 when objId is missing.
        assertEquals(0, ((LayoutDatas) main.getSerializableExtra("layoutDatas")).getObjType());
    }

    @Test
    public void launchLinkWithTypeOpensItsScreenFromMain() throws Exception {
        // LaunchActivity's own link extras reach MainActivity as obj_*; "101" (home tab) opens nothing.
        Intent main = new Intent().putExtra("obj_type", "1").putExtra("obj_id", "1004");
        MainActivity app = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(1004, nextStarted(app).getIntExtra("goods_id", 0));
        // Clears the start records, so the goods start above cannot satisfy the check below.
        StartSupport.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("obj_type", "101").putExtra("obj_id", "0")).setup();
        // The condition is already true; the call is there only for the waiting it does before the
        // check.
        StartSupport.await(() -> true);
        // No started activity: type "101" with ID "0" opens nothing beyond MainActivity.
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
