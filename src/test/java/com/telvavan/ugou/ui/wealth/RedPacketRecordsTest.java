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
        assertTrue("received packets", settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        String received = text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_amount);
        ((ViewGroup) page.findViewById(R.id.activity_myshow_shb)).getChildAt(1).performClick();
        assertTrue("sent packets", settle(() -> server.lastRequest("i/bonus/sendedBonusList") != null
                && !received.equals(text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_amount))));
        assertTrue(text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_tishi).endsWith("共发出"));
        assertNotEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void yearPickerOpensBeforeTheListArrives() throws Exception {
        RedpacketTransceiverDetailsActivty page;
        String year = String.valueOf(com.telvavan.ugou.utils.CommonUtils.getCurrentYear());
        // the server's answer waits (a slow network) while the user taps the date
        synchronized (server.store()) {
            page = Robolectric.buildActivity(RedpacketTransceiverDetailsActivty.class).setup().visible().get();
            View root = page.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View date = page.findViewById(R.id.activity_redpacket_transceiverdetail_riqi);
            assertTrue("tappable", date.getWidth() > 0 && date.getHeight() > 0);
            date.performClick();
            PopupWindow picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(picker.isShowing());
            picker.getContentView().findViewById(R.id.layout_popwindow_pickyear_finish).performClick();
        }
        assertEquals(year + "年", text(page.getWindow().getDecorView(), R.id.activity_redpacket_transceiverdetail_riqi));
        assertTrue("this year's packets", settle(() -> server.lastRequest("i/bonus/receivedBonusList") != null
                && year.equals(server.lastRequest("i/bonus/receivedBonusList").params.get("year"))));
    }
}
