/*
 * Robolectric test for the red-packet account screen, opened with a bonus extra of 56.8. It checks
 * that the header shows this balance unchanged and, once the server answers, an unopened-packet
 * count. Its send button must then start the partner list with the wtjFHB flag set.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.RedpacketAccountHeaderBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.RedPacketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The red-packet account, opened with the account's balance: the balance, the unopened count, sending to partners. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RedPacketAccountTest {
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
    public void balanceAndSendingToPartners() throws Exception {
        // The balance goes in as the string "56.8", and the header must show that same string.
        Intent i = new Intent(UgouApplication.getContext(), RedPacketActivity.class).putExtra("bonus", "56.8");
        RedPacketActivity page = Robolectric.buildActivity(RedPacketActivity.class, i).setup().get();
        RedpacketAccountHeaderBinding header = WealthTestSupport.bindingOf(page.getWindow().getDecorView(), RedpacketAccountHeaderBinding.class);
        assertEquals("56.8", header.balanceText.getText().toString());
        // The unopened count comes from the server after setup, so the test waits for the text
        // 个红包未打开.
        assertTrue("unopened packets", settle(() -> header.myText.getText().toString().contains("个红包未打开")));
        header.sendButton.performClick();
        Intent next = WealthTestSupport.next(page);
        assertEquals(MyPartnerActivity.class.getName(), next.getComponent().getClassName());
        // Defaults to false, so the assertion holds only if the extra is set to true.
        assertTrue(next.getBooleanExtra("wtjFHB", false));
    }
}
