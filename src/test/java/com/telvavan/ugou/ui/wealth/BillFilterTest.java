/*
 * Opens ChooseNewActiviy with a source and the isWealth extra, or ShowResultActivity directly, and
 * checks their lists against the stub server. For commission, source 5, gv1 holds two types, and
 * the first opens a result page that asks for that businessType. For agent remuneration, source 7,
 * gv holds one type and gv1 is gone. The last test deletes the member's bills after the first page
 * and pulls up to fetch page 2. That page comes back empty, yet the shown month groups must stay
 * and the no-data view must stay hidden.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.activity.ChooseNewActiviy;
import com.telvavan.ugou.ui.wealth.activity.ShowResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bill filter by business type, as the asset page's "choose" opens it, and its result list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BillFilterTest {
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

    private ChooseNewActiviy choose(int source) {
        Intent i = new Intent(UgouApplication.getContext(), ChooseNewActiviy.class).putExtra("source", source).putExtra("isWealth", true);
        return Robolectric.buildActivity(ChooseNewActiviy.class, i).setup().get();
    }

    @Test
    public void commissionTypesOpenTheirBills() throws Exception {
        ChooseNewActiviy page = choose(5);
        final GridView out = page.findViewById(R.id.gv1);
        assertTrue("types", settle(() -> out.getAdapter().getCount() == 2));
        // Clicking position 0 of gv1 picks the first type; the intent it starts is then used to
        // build a new ShowResultActivity.
        out.performItemClick(out.getChildAt(0), 0, 0);
        Intent next = WealthTestSupport.next(page);
        assertEquals(ShowResultActivity.class.getName(), next.getComponent().getClassName());
        ShowResultActivity result = Robolectric.buildActivity(ShowResultActivity.class, next).setup().get();
        // The bill request must carry the businessType the chooser put into the intent; if that
        // extra were absent, the expected value would be "-1".
        assertTrue("bills of the type", settle(() -> WealthTestSupport.asked(server, "billAmountDetails", "businessType", "" + next.getIntExtra("businessType", -1))));
        final ExpandableListView list = WealthTestSupport.find(result.findViewById(R.id.exp_lv), ExpandableListView.class);
        // && binds tighter than ||, so either a list with at least one month group or a visible
        // empty view passes, since the chosen type may have no bills.
        assertTrue(settle(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0
                || result.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
    }

    @Test
    public void agentRemunerationHasNoExpenseTypes() throws Exception {
        ChooseNewActiviy page = choose(7);
        final GridView in = page.findViewById(R.id.gv);
        assertTrue(settle(() -> in.getAdapter().getCount() == 1));
        assertEquals(View.GONE, page.findViewById(R.id.gv1).getVisibility());
    }

    /** A month's total income (two pages); the bills go meanwhile, so the pull-up gets an empty page: the shown months stay, no retry view. */
    @Test
    public void anEmptyLaterPageKeepsTheShownBills() throws Exception {
        // The result page is opened straight for a month's total income, source 0, without passing
        // through the chooser.
        Intent i = new Intent(UgouApplication.getContext(), ShowResultActivity.class)
                .putExtra("year", 2026).putExtra("month", 12).putExtra("title", "总收入").putExtra("source", 0);
        ShowResultActivity result = Robolectric.buildActivity(ShowResultActivity.class, i).setup().get();
        final ExpandableListView list = WealthTestSupport.find(result.findViewById(R.id.exp_lv), ExpandableListView.class);
        assertTrue(settle(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0));
        final int groups = list.getExpandableListAdapter().getGroupCount();
        // Under the store's lock, every bill of member 10001 is removed through the iterator,
        // which avoids a ConcurrentModificationException while the list is walked.
        synchronized (server.store()) {
            java.util.Iterator<com.google.gson.JsonElement> it = server.store().list("wealth", "bills").iterator();
            while (it.hasNext()) if (it.next().getAsJsonObject().get("mebid").getAsInt() == 10001) it.remove();
        }
        list.setSelection(list.getCount() - 1); // scrolled to the end
        // Waits until the list cannot scroll further down, so the gesture below starts from its
        // end.
        assertTrue(settle(() -> !list.canScrollVertically(1)));
        View lv = result.findViewById(R.id.exp_lv);
        // A down at y 400 and an up at y 100 ten milliseconds later make a quick 300-pixel upward
        // pull at the list's end.
        lv.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 400, 0));
        lv.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 100, 0));
        assertTrue("page 2 asked", settle(() -> WealthTestSupport.asked(server, "getBillTotalDetailsEx_2", "pageNumber", "2")));
        Thread.sleep(500); // the answer is posted to the main looper
        settle(() -> true);
        View noData = WealthTestSupport.find(result.getWindow().getDecorView(), com.telvavan.ugou.ui.view.base.NoDataView.class);
        assertEquals(View.GONE, noData.getVisibility());
        // The empty page adds and drops nothing: the group count equals the one taken before the
        // bills were removed.
        assertEquals(groups, list.getExpandableListAdapter().getGroupCount());
    }
}
