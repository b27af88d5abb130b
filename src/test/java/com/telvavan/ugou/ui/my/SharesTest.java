package com.telvavan.ugou.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.SharedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My shared goods (the "my" tab's shares): edit, select all, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SharesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void selectedSharesAreDeleted() throws Exception {
        SharedActivity screen = Robolectric.buildActivity(SharedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SharedActivity.class)).setup().get();
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/share/getShareList") != null));
        JsonArray shares = server.store().list("account", "shares");

        // Delete with nothing selected: nothing goes.
        screen.findViewById(R.id.tv_base_title_right).performClick();
        screen.findViewById(R.id.btn_delete).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, shares.size());

        screen.findViewById(R.id.tv_base_title_right).performClick();
        ((CheckBox) screen.findViewById(R.id.checkbox_selectall_share)).setChecked(true);
        screen.findViewById(R.id.btn_delete).performClick();
        assertTrue(CoreTestSupport.await(() -> shares.size() == 0));
    }
}
