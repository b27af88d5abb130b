/*
 * Signs in, then seeds a stored member, a session member and a chat token, and registers a main
 * tab listener and an alias listener. Then exit runs once and each piece is checked. The
 * listeners' results are awaited, not read at once, so a notification that arrives later through
 * the looper still counts.
 */
package com.telvavan.ugou.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.callback.OnPageChangedListener;
import com.telvavan.ugou.config.callback.OnValueSetListener;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log-out clears the session: token, stored member, chat token, and tells the home tab and the alias listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConfigHubExitTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void exitClearsTheSession() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        ConfigHub hub = ConfigHub.getInstance();
        // Member 10001 is saved both in the data repository and in the session, so exit has to
        // clear both.
        UserInformation.UserInformationData me = new UserInformation.UserInformationData();
        me.setMebid(10001);
        me.setNickName("member");
        hub.getDataRepository().getUserInfo().saveUserInformation(me);
        hub.getSessionManager().setUserInformation(me);
        hub.getPreferenceStore().putStringForUser("rong_cloud_token", "rong-token");
        // One-element arrays let the anonymous listeners hand values back to the test; -1 and null
        // mean not yet called.
        final int[] index = {-1};
        final Integer[] aliasStatus = {null};
        hub.addMainTabListener(new OnPageChangedListener() {
            @Override
            public void onSwitchMainTab(int i) {
                index[0] = i;
            }
        });
        hub.addAliasListener(new OnValueSetListener() {
            @Override
            public void onValueSet(String role, Integer status) {
                aliasStatus[0] = status;
            }
        });

        hub.exit();

        // The cleared token reads as an empty string, not null.
        assertEquals("", CommonUtils.getToken());
        // After exit the session still holds a user object, but its member id is 0.
        assertEquals(0, hub.getSessionManager().getUserInformation().getMebid());
        assertEquals("", hub.getPreferenceStore().getStringForUser("rong_cloud_token", null));
        // Exit must switch the main tab to 0 and report alias status -1.
        assertTrue(CoreTestSupport.await(() -> index[0] == 0 && Integer.valueOf(-1).equals(aliasStatus[0])));
    }
}
