package com.telvavan.ugou.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My agents: the member's relation counts from the stand-in, then the enterprise and personal pages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyAgentTest {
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
    public void agentPagesFollowTheRelationCounts() throws Exception {
        MyAgentActivity screen = Robolectric.buildActivity(MyAgentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAgentActivity.class)).setup().get();
        assertTrue(CoreTestSupport.await(() -> screen.relationData != null));
        assertEquals(1, screen.relationData.agentLevel);
        ViewPager pager = screen.findViewById(R.id.activiy_myAgentViewModel_vp);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
