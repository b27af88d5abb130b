package com.telvavan.ugou.exercise;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.exercise.activity.RequestMaioneAgentActivity;
import com.telvavan.ugou.exercise.activity.ServicesActivity;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The exercise screens: the maione agency offer bought from its page, the service picture fetched. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ExerciseScreensTest {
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
    public void maioneOfferNotBoughtOpensItsGoods() throws Exception {
        Activity screen = Robolectric.buildActivity(RequestMaioneAgentActivity.class).setup().get();
        TextView submit = screen.findViewById(R.id.tv_submit);
        assertTrue(CoreTestSupport.await(() -> "立即抢购".equals(submit.getText().toString())));
        submit.performClick();
        assertEquals(1001, started(GoodsDetailActivity.class).getExtras().getInt("goods_id"));
    }

    @Test
    public void servicePictureIsFetched() throws Exception {
        Robolectric.buildActivity(ServicesActivity.class).setup();
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("img/service.png") != null));
    }
}
