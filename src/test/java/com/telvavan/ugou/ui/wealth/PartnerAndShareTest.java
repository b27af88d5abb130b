/*
 * Robolectric tests for three wealth screens, run against a stub server: the partner detail
 * screen, the friend-application screen, and the share screen. Each test first resets the wealth
 * data, starts the server, signs in and stores the member. It then builds the activity with an
 * intent that carries the ids. It waits with settle until the server has logged the expected
 * requests and the views show the expected rows. Partner paging is driven by dragUpAtTheEnd.
 * Friend applications go through sent, which taps send, waits for exactly one more request, and
 * returns the count that applies reads from the store.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.items;
import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.js.JsInterface;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.activity.IMAddFriendActivity;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerDetailActivity;
import com.telvavan.ugou.ui.wealth.activity.MyShowActivty;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A partner's detail, a friend application, and sharing one's wealth from its page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PartnerAndShareTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        // Each test starts its own server here and shuts it down in tearDown.
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // storeMe runs after signIn, so it acts for the member who is signed in.
        WealthTestSupport.storeMe();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void partnerDetailShowsTheFigures() throws Exception {
        // The extras name the partner (10004) and the relation level (1) that the detail screen
        // loads.
        Intent i = new Intent(UgouApplication.getContext(), MyPartnerDetailActivity.class).putExtra("mebid", 10004).putExtra("selfRelationLevel", 1);
        MyPartnerDetailActivity page = Robolectric.buildActivity(MyPartnerDetailActivity.class, i).setup().get();
        // settle polls the condition until it holds. It needs both bill requests in the server's
        // log and at least one item in the page.
        assertTrue(settle(() -> server.lastRequest("i/member_bill/partnerBillCount") != null
                && server.lastRequest("i/member_bill/partnerWeeklyIncome") != null && items(page.getWindow().getDecorView()) > 0));
    }

    @Test
    public void aSortTapAfterTheSecondPageShowsPageOneAgain() throws Exception {
        // The store is locked while its partner list grows, the same way applies locks it to read.
        synchronized (server.store()) {
            // Twenty partners are added, with mebids 20000 to 20019, each under reMebid 10004 at
            // level 1.
            for (int n = 0; n < 20; n++) server.store().list("wealth", "partners").add(new com.google.gson.JsonParser().parse("{\"mebid\":" + (20000 + n) + ",\"reMebid\":10004,\"level\":1}"));
        }
        Intent i = new Intent(UgouApplication.getContext(), MyPartnerDetailActivity.class).putExtra("mebid", 10004).putExtra("selfRelationLevel", 1);
        MyPartnerDetailActivity page = Robolectric.buildActivity(MyPartnerDetailActivity.class, i).setup().get();
        com.telvavan.ugou.databinding.FragmentHuobanBinding partners = WealthTestSupport.bindingOf(page.getWindow().getDecorView(), com.telvavan.ugou.databinding.FragmentHuobanBinding.class);
        // The first page is taken as complete once two getSubFriendListEx requests have been
        // logged and the list holds 20 rows.
        assertTrue(settle(() -> server.requests().stream().filter(r -> r.path.endsWith("getSubFriendListEx")).count() == 2 && items(partners.listView) == 20));
        // A drag at the end asks for the next page, which adds one row: 20 becomes 21.
        dragUpAtTheEnd(partners.listView);
        assertTrue(settle(() -> items(partners.listView) == 21));
        partners.partnerConsumeContainer.performClick();
        // The condition waits until the last list request carries sortField=consume and the 21
        // rows are gone.
        assertTrue(settle(() -> "consume".equals(server.lastRequest("i/rebate/getSubFriendListEx").param("sortField")) && items(partners.listView) != 21));
        // Exactly 20 rows means the sorted answer replaced the list with page one instead of being
        // appended to the 21.
        assertEquals(20, items(partners.listView));
        dragUpAtTheEnd(partners.listView);
        // A second drag reaching 21 again shows that paging restarted at page one after the sort.
        assertTrue(settle(() -> items(partners.listView) == 21));
    }

    /** Lays the list out tall enough to show its end and drags up there, as for the next page. */
    private static void dragUpAtTheEnd(android.view.View list) {
        // A 20000-pixel height lets every row be laid out, so the end of the list is on screen
        // when the drag arrives.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The finger goes down at y 500 and up at y 400, a 100-pixel drag upward with no move
        // events between.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /**
     * Opens the friend-application screen for mebid, taps send, and returns how many stored
     * applications come from member 10001.
     */
    private long sent(int mebid) throws Exception {
        Intent i = new Intent(UgouApplication.getContext(), IMAddFriendActivity.class).putExtra("mebid", mebid);
        IMAddFriendActivity page = Robolectric.buildActivity(IMAddFriendActivity.class, i).setup().get();
        // Counting before the tap lets the wait require exactly one new sendFriendApply request,
        // even after earlier calls in the same test.
        long before = server.requests().stream().filter(r -> r.path.endsWith("sendFriendApply")).count();
        page.getViewBinding().baseTitle.getBaseTitleViewBinding().tvRight.performClick();
        assertTrue(settle(() -> server.requests().stream().filter(r -> r.path.endsWith("sendFriendApply")).count() == before + 1));
        return applies();
    }

    @Test
    public void aFriendApplicationIsSentOnceAndNotToAFriend() throws Exception {
        // The first application to 10004 is stored: the count is 1.
        assertEquals(1, sent(10004));
        // A repeat to 10004 still reaches the server, since sent asserts the request, but the
        // count stays at 1.
        assertEquals("sent already", 1, sent(10004));
        // An application to 10003 is also requested, yet no new application from 10001 is stored.
        assertEquals("a friend already", 1, sent(10003));
    }

    /**
     * Counts the entries in the store's friendApplies whose from is 10001, holding the store's
     * lock while it reads.
     */
    private int applies() {
        synchronized (server.store()) {
            int n = 0;
            for (com.google.gson.JsonElement e : server.store().list("wealth", "friendApplies")) n += e.getAsJsonObject().get("from").getAsInt() == 10001 ? 1 : 0;
            return n;
        }
    }

    @Test
    public void sharesTheTotalIncome() throws Exception {
        MyShowActivty page = Robolectric.buildActivity(MyShowActivty.class).setup().get();
        WebView web = WealthTestSupport.find(page.getWindow().getDecorView(), WebView.class);
        // The web view must have loaded the share page with cmebid=10001.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("wx_ugo/page/wealth/share.html?cmebid=10001"));
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // The share totals are requested once the page is set up.
        assertTrue(settle(() -> server.lastRequest("i/member_bill/shareTotal") != null));
        ((JsInterface) shadowOf(web).getJavascriptInterface("Android")).setType(1, 0); // the page's income tab
        // ShareAction.requests grows with each share that is opened; its size now marks where this
        // test's share will land.
        int before = ShareAction.requests.size();
        // a tap before the totals arrive only toasts; the share sheet opens once they are in
        assertTrue(settle(() -> {
            // The click is repeated on every poll until a share has been recorded.
            page.findViewById(R.id.activity_myshow_share).performClick();
            return ShareAction.requests.size() > before;
        }));
        // The share at index before is the first one opened by the clicks above.
        ShareAction share = ShareAction.requests.get(before);
        assertTrue(share.text, share.text.contains("6230.75"));
        // %3D is the URL encoding of '=', so the target URL must end with ctype=2.
        assertTrue(share.targetUrl, share.targetUrl.endsWith("ctype%3D2"));
    }
}
