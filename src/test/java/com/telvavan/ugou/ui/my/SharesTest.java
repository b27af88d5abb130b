package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.my.FootprintsTest.row;
import static com.telvavan.ugou.ui.my.FootprintsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.SharedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My shared goods as the "my" tab opens them: the goods rows under their dates, opening one, deleting the selected. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SharesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        MyTabTest.resetTabs();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void sharedRowsShowOpenAndTheSelectedAreDeleted() throws Exception {
        SharedActivity screen = FootprintsTest.open(R.id.my_shared, SharedActivity.class);
        assertTrue(CoreTestSupport.await(() -> row(screen, "手工铁锅 32cm") != null));
        Intent detail = tap(row(screen, "手工铁锅 32cm"));
        assertEquals(104, detail.getIntExtra("goods_id", 0));

        JsonArray shares = server.store().list("account", "shares");
        screen.findViewById(R.id.tv_base_title_right).performClick();
        tap(row(screen, "手工铁锅 32cm"));
        screen.findViewById(R.id.btn_delete).performClick();
        assertTrue(CoreTestSupport.await(() -> shares.size() == 1));
        assertEquals(1, shares.get(0).getAsJsonObject().get("shareId").getAsInt());
    }
}
