/*
 * Checks that inviting partners from the my tab shares the signed-in member's invitation link to
 * SHARE_MEDIA.WEIXIN. ShareAction has a static requests list that records each share. setUp clears
 * it so that get(0) is this test's share. The test waits for the tab's level text, taps the
 * invitation row, builds the invite screen from the started intent and taps its WEIXIN button.
 */
package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.InvitePartnerActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Inviting partners from the "my" tab: the member's invitation link shared to WeChat (UMeng stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InvitePartnerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        MyTabTest.resetTabs();
        ShareAction.requests.clear();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void invitationLinkIsSharedToWeChat() throws Exception {
        View my = MyTabTest.openMyTab();
        // The level text appearing shows the tab's member request has been answered before the row
        // is tapped.
        assertTrue(CoreTestSupport.await(() -> "二星会员".equals(((TextView) my.findViewById(R.id.my_level_text)).getText().toString())));
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(my, "邀请代言");
        Activity invite = Robolectric.buildActivity(InvitePartnerActivity.class, started(InvitePartnerActivity.class)).setup().get();
        invite.findViewById(R.id.activity_invite_partner_wx).performClick();
        ShareAction shared = ShareAction.requests.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        // Only the ending is compared, and the URL itself is the failure message. The query must
        // carry fromMebid=10001.
        assertTrue(shared.targetUrl, shared.targetUrl.endsWith("i/member_relation/scanQrCode?fromMebid=10001"));
    }
}
