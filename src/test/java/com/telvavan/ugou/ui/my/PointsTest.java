package com.telvavan.ugou.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.ScoreDetailByMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Points detail: the total and the signed days from the stand-in's score records. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PointsTest {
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
    public void showsTotalAndSignedDays() throws Exception {
        ScoreDetailByMemberActivity screen = Robolectric.buildActivity(ScoreDetailByMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreDetailByMemberActivity.class)).setup().get();
        TextView total = screen.findViewById(R.id.score_total);
        assertTrue(CoreTestSupport.await(() -> "15".equals(total.getText().toString())));
        assertTrue(CoreTestSupport.await(() -> "已签到3天".equals(((TextView) screen.findViewById(R.id.score_signed_days)).getText().toString())));
    }
}
