/*
 * Robolectric tests for the partner list screen's red-packet mode. setUp opens the screen, then
 * waits for two things: at least two partners in the list fragment's ListView, and the bonusParcel
 * field, which is read by reflection and filled when the account answer arrives. One test sends to
 * all partners through select-all, which must start the send screen with the fahongbao extra. The
 * other confirms with nobody chosen and expects a refusal toast.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.SendRedpacketMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My partners, as the wealth tab's partner tile opens it: the list, choosing partners for a red packet. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PartnersTest {
    private StubServer server;
    private MyPartnerActivity page;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        page = Robolectric.buildActivity(MyPartnerActivity.class).setup().get();
        final ListView list = WealthTestSupport.find(page.findViewById(R.id.mypartner_list_fragment), ListView.class);
        // The list counts as loaded once its adapter exists and holds two or more partners.
        assertTrue("partners", settle(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2));
        // the member's account answer, which the send's choice is kept in, comes apart from the list
        assertTrue("account", settle(() -> org.robolectric.util.ReflectionHelpers.getField(page, "bonusParcel") != null));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void allPartnersGetARedPacket() throws Exception {
        // The red-packet button switches the list into choosing mode, so the select-all checkbox
        // and the confirm take effect.
        page.findViewById(R.id.activity_mypartner_btn_fahongbao).performClick();
        ((CheckBox) page.findViewById(R.id.checkbox_selectall)).setChecked(true);
        page.findViewById(R.id.activity_mypartner_ensure).performClick();
        Intent next = WealthTestSupport.next(page);
        // WealthTestSupport.next returns the intent that the page started. It must name the send
        // screen and carry the fahongbao extra.
        assertEquals(SendRedpacketMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("fahongbao"));
    }

    @Test
    public void nobodyChosenIsRefused() {
        // Here the red-packet button is found by its label 发红包 rather than by id.
        CoreTestSupport.control(page.getWindow().getDecorView(), "发红包").performClick();
        page.findViewById(R.id.activity_mypartner_ensure).performClick();
        // A confirm with nothing ticked only shows the toast 未选择发送的对象.
        assertEquals("未选择发送的对象", ShadowToast.getTextOfLatestToast());
    }
}
