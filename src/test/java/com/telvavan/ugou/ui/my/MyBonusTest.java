/*
 * Opens the star level screen directly and waits until its list holds three items. Inside the
 * awaited check, the ListView is found with FavoritesTest.findList. A missing list or adapter
 * makes the check return false until both exist.
 */
package com.telvavan.ugou.ui.my;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.MyBonusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My star level (the "my" tab's agent row): the stand-in's levels and their rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyBonusTest {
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
    public void levelsAreListed() throws Exception {
        MyBonusActivity screen = Robolectric.buildActivity(MyBonusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBonusActivity.class)).setup().get();
        assertTrue(CoreTestSupport.await(() -> {
            ListView list = FavoritesTest.findList(screen.getWindow().getDecorView());
            // getCount counts the adapter's items rather than the visible rows, so all three
            // levels count even if some are off screen.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 3;
        }));
    }
}
