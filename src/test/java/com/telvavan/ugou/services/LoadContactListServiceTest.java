/*
 * Runs the contact sync service's work on the test thread and checks that the signed-in member's
 * friends, as held by a new local server, end up in the local data repository. Friend ids are
 * sorted before comparing, so the order the repository returns does not matter.
 */
package com.telvavan.ugou.services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.FriendInfo;
import com.telvavan.ugou.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The contact sync service stores the signed-in member's friends from the server in the local database. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoadContactListServiceTest {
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
    public void storesTheServersFriends() {
        CoreTestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent();
        // create() only creates the service. onHandleIntent is then called directly, so the fetch
        // and the store finish before the assertions run.
        LoadContactListService service = Robolectric.buildService(LoadContactListService.class, intent).create().get();
        service.onHandleIntent(intent);

        List<String> ids = new ArrayList<>();
        for (FriendInfo friend : ConfigHub.getInstance().getDataRepository().getContacts().getFriends()) {
            ids.add(friend.getUserId());
        }
        // The friend ids are sorted so that the expected list ["10002", "10003"] matches whatever
        // order the friends were stored in.
        Collections.sort(ids);
        assertEquals(java.util.Arrays.asList("10002", "10003"), ids);
    }
}
