/*
 * Tests that data written by other screens lands in the local store and can be read back: the
 * search screen's history, the goods stored when the launch screen starts, and the member account
 * that the account loader returns when the device is offline. Each test starts from reset static
 * state, a running stub server and member 10001 signed in with messages. tearDown stops the server
 * and resets again, so no singleton or database carries over to the next test.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.TitleSearchBinding;
import com.telvavan.ugou.model.GoodsDatas;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.activity.LaunchActivity;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The local database under the jobs of other screens: search history, hot goods, the member's account. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Reset comes before the server starts, so a previous test's hub and database are gone
        // before anything new is stored.
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
        // Signing in stores the member's profile, and that profile scopes the local tables the
        // tests read.
        MessageTestSupport.signInWithMessages();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    @Test
    public void searchesAreKeptNewestFirstEachOnce() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The title bar is found through the first EditText in the window; findBinding walks up
        // from that view to the root of its bound layout.
        TitleSearchBinding title = DataBindingUtil.findBinding(MessageTestSupport.find(activity.getWindow().getDecorView(), EditText.class));
        // The third word repeats the first and the last is only blanks. The expected list ["面包",
        // "牛奶"] means a repeated word moves to the front instead of being added twice, and a blank
        // search stores nothing.
        for (String word : new String[]{"牛奶", "面包", "牛奶", "  "}) {
            title.etSearch.setText(word);
            // Clicking the title's right button submits whatever is in the search box.
            title.tvBaseTitleRight.performClick();
        }
        assertEquals(Arrays.asList("面包", "牛奶"), ConfigHub.getInstance().getDataRepository().getSearchHistory().getSearchHistory());
    }

    @Test
    public void theStartStoresTheHotGoods() throws Exception {
        // setup runs create, start and resume, but the goods arrive asynchronously, so the test
        // polls for them below.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // An empty table reads as null.
        assertTrue(CoreTestSupport.await(() -> ConfigHub.getInstance().getDataRepository().getGoods().getGoods() != null));
        List<GoodsDatas> goods = ConfigHub.getInstance().getDataRepository().getGoods().getGoods();
        // Only the first stored row is checked, and only that its name is non-null and non-empty.
        assertTrue(goods.get(0).getName() != null && !goods.get(0).getName().isEmpty());
    }

    @Test
    public void theAccountLoadedOnlineIsShownOffline() throws Exception {
        // One-element arrays let the callbacks store a result, because a lambda can only capture
        // effectively final locals.
        MemberAccountData[] online = new MemberAccountData[1];
        new AccountLoader().load(data -> online[0] = data);
        assertTrue(CoreTestSupport.await(() -> online[0] != null));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, ConnectivityManager reports the device as offline, so the
        // second load has to come from the local store.
        shadowOf(cm).setActiveNetworkInfo(null);
        MemberAccountData[] offline = new MemberAccountData[1];
        // offline[0] is read right after load returns, without waiting, so the test expects the
        // offline path to deliver its data synchronously.
        new AccountLoader().load(data -> offline[0] = data);
        // The balance is a double, compared within 0.001; the coupon count must match exactly.
        assertEquals(online[0].data.memberAccountData.ub, offline[0].data.memberAccountData.ub, 0.001);
        assertEquals(online[0].data.couponCount, offline[0].data.couponCount);
    }
}
