/*
 * Robolectric tests for the red-packet records screen, which shows received packets and, from the
 * second tab of its tab group, sent packets. They check tab switching, a refresh after a failed
 * next page, a tab switch after a second page, and the year picker. Paging and refreshing go
 * through drag, which lays out the pull-to-refresh view and sends a down and an up event. Whether
 * a list request has ended is read by reflection from the view model's rx subscription. The year
 * test holds the server store's lock, so the list answer stays pending while the picker is used.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static com.telvavan.ugou.ui.wealth.WealthTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.activity.RedpacketTransceiverDetailsActivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Red packets received and sent, as the wealth tab's red-packet tile opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RedPacketRecordsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void receivedThenSent() throws Exception {
        RedpacketTransceiverDetailsActivty page = Robolectric.buildActivity(RedpacketTransceiverDetailsActivty.class).setup().get();
        final ListView list = page.findViewById(R.id.activity_redpacket_transceiverdetail_lv);
        // Received packets load first; the adapter must exist and have rows.
        assertTrue("received packets", settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // The received total is kept so the wait below can tell that the sent answer has replaced
        // it.
        String received = text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_amount);
        ((ViewGroup) page.findViewById(R.id.activity_myshow_shb)).getChildAt(1).performClick();
        assertTrue("sent packets", settle(() -> server.lastRequest("i/bonus/sendedBonusList") != null
                && !received.equals(text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_amount))));
        // After the switch, the caption must end with 共发出.
        assertTrue(text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_tishi).endsWith("共发出"));
        assertNotEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aRefreshAfterAFailedNextPageAsksForPageOne() throws Exception {
        RedpacketTransceiverDetailsActivty page = Robolectric.buildActivity(RedpacketTransceiverDetailsActivty.class).setup().get();
        final ListView list = page.findViewById(R.id.activity_redpacket_transceiverdetail_lv);
        assertTrue("received packets", settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // From here the received list answers with an HTML page, so the next-page request fails.
        server.on("i/bonus/receivedBonusList", r -> "<html>busy</html>");
        // An upward drag, from 500 to 400, asks for the next page.
        drag(page, 500, 400);
        // Requires the last received request to ask for page 2 and its handling to have ended,
        // which here means it failed.
        assertTrue("next page failed", settle(() -> "2".equals(server.lastRequest("i/bonus/receivedBonusList").param("pageNumber")) && ended(page)));
        // The number of logged requests now marks the point after which the refresh must send a
        // new one.
        int asked = server.requests().size();
        // A downward drag, from 400 to 500, pulls to refresh.
        drag(page, 400, 500);
        assertTrue("refreshed", settle(() -> server.requests().size() > asked));
        // The refresh must ask for page 1 again, even though the page counter was moved on by the
        // failed page 2.
        assertEquals("1", server.lastRequest("i/bonus/receivedBonusList").param("pageNumber"));
    }

    @Test
    public void theSentTabAfterASecondReceivedPageShowsItsFirstPage() throws Exception {
        synchronized (server.store()) {
            // Twenty copies of the first stored bonus are appended with bsendid 1000 to 1019, so
            // received packets span a full page of 20 plus one more row.
            com.google.gson.JsonArray bonuses = server.store().list("wealth", "bonuses");
            for (int n = 0; n < 20; n++) {
                com.google.gson.JsonObject b = bonuses.get(0).getAsJsonObject().deepCopy();
                b.addProperty("bsendid", 1000 + n);
                bonuses.add(b);
            }
        }
        RedpacketTransceiverDetailsActivty page = Robolectric.buildActivity(RedpacketTransceiverDetailsActivty.class).setup().get();
        final ListView list = page.findViewById(R.id.activity_redpacket_transceiverdetail_lv);
        assertTrue("received packets", settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20));
        drag(page, 500, 400);
        // The second received page adds one row, taking the list from 20 to 21.
        assertTrue("second page", settle(() -> list.getAdapter().getCount() == 21));
        ((ViewGroup) page.findViewById(R.id.activity_myshow_shb)).getChildAt(1).performClick();
        // The switch is awaited through the sentBonusList request and the list leaving 21 rows.
        assertTrue("sent packets", settle(() -> server.lastRequest("i/bonus/sendedBonusList") != null && list.getAdapter().getCount() != 21));
        // A single sent row means the sent tab began at its own page one, not at the received
        // tab's page 2, and replaced the 21 rows.
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Whether the screen's last list request has ended, its answer or failure handled. */
    private static boolean ended(RedpacketTransceiverDetailsActivty page) throws Exception {
        // The view model is read from the activity's viewModel field, and its request from the
        // subscription field.
        java.lang.reflect.Field model = RedpacketTransceiverDetailsActivty.class.getDeclaredField("viewModel");
        java.lang.reflect.Field request = com.telvavan.ugou.viewModel.wealth.RedpacketListViewModel.class.getDeclaredField("subscription");
        model.setAccessible(true);
        request.setAccessible(true);
        // An rx Subscription reports isUnsubscribed as true once it has ended or been cancelled.
        return ((rx.Subscription) request.get(model.get(page))).isUnsubscribed();
    }

    /** Lays the pull-to-refresh view out tall enough to show its end and drags on it from y to y. */
    private static void drag(RedpacketTransceiverDetailsActivty page, int fromY, int toY) {
        View ptr = page.findViewById(R.id.ptr_sv);
        // A 20000-pixel height lets the content be laid out to its end, so an upward drag reaches
        // the end and a downward drag pulls to refresh.
        ptr.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        ptr.layout(0, 0, 1080, 20000);
        ptr.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, fromY, 0));
        ptr.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void yearPickerOpensBeforeTheListArrives() throws Exception {
        RedpacketTransceiverDetailsActivty page;
        // The current year is taken before the page opens, to compare with both the label and the
        // request.
        String year = String.valueOf(com.telvavan.ugou.utils.CommonUtils.getCurrentYear());
        // the server's answer waits (a slow network) while the user taps the date
        synchronized (server.store()) {
            // Building the page while holding the store's lock leaves its first list answer
            // waiting on that lock.
            page = Robolectric.buildActivity(RedpacketTransceiverDetailsActivty.class).setup().visible().get();
            View root = page.getWindow().getDecorView();
            // Laying out on a 1080x1920 screen gives the date view a size, which the next
            // assertion needs before it is tapped.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View date = page.findViewById(R.id.activity_redpacket_transceiverdetail_riqi);
            assertTrue("tappable", date.getWidth() > 0 && date.getHeight() > 0);
            date.performClick();
            // The picker is the latest popup window recorded on the application's shadow.
            PopupWindow picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(picker.isShowing());
            // The finish button confirms the year shown in the picker.
            picker.getContentView().findViewById(R.id.layout_popwindow_pickyear_finish).performClick();
        }
        // This runs after the lock is released: the date shows the current year followed by 年.
        assertEquals(year + "年", text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_riqi));
        // A request for the chosen year must follow, with its year parameter equal to the current
        // year.
        assertTrue("this year's packets", settle(() -> server.lastRequest("i/bonus/receivedBonusList") != null
                && year.equals(server.lastRequest("i/bonus/receivedBonusList").params.get("year"))));
    }
}
