/*
 * Opens the level reward detail screen with a reward fetched through the app's own MemberApi
 * client from the StubServer. It then reads the screen's view binding by reflection to check the
 * fields it shows. open() puts the reward into the intent under "data" and passes it through
 * CoreTestSupport.parcel before the activity is built. bound() first reads the activity's binding
 * field, then a field of that binding by name.
 */
package com.telvavan.ugou.ui.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.model.MemberLevelUpRecordData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.BonusDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** A level reward's detail, given the reward as the level rewards list answers it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BonusDetailTest {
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

    private static View bound(Activity activity, String name) throws Exception {
        // getDeclaredField looks only in BonusDetailActivity itself, so a binding declared in a
        // superclass, or a renamed field, throws NoSuchFieldException.
        Field b = BonusDetailActivity.class.getDeclaredField("binding");
        b.setAccessible(true);
        Object binding = b.get(activity);
        // getField finds public fields only, and the cast throws ClassCastException if the named
        // field is not a View.
        return (View) binding.getClass().getField(name).get(binding);
    }

    private static Activity open(MemberLevelUpRecordData.Data.MemberLevelData reward) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BonusDetailActivity.class).putExtra("data", reward);
        return Robolectric.buildActivity(BonusDetailActivity.class, CoreTestSupport.parcel(intent)).setup().get();
    }

    @Test
    public void shippedRewardShowsItsLogistics() throws Exception {
        // toBlocking().first() waits on this thread for the first answer, so the reward list is
        // complete before any screen opens.
        List<MemberLevelUpRecordData.Data.MemberLevelData> rewards = ApiClient.create(MemberApi.class)
                .getLevelRewards().toBlocking().first().data.list;
        Activity detail = open(rewards.get(0));
        // Reward 0 is reached and shipped, so its title, tracking number and address block are all
        // shown.
        assertEquals("一星", ((TextView) bound(detail, "title")).getText().toString());
        assertEquals("SF1001", ((TextView) bound(detail, "logisticsNo")).getText().toString());
        assertEquals(View.VISIBLE, bound(detail, "addressContain").getVisibility());
        // A level not reached yet has no record time: its row is hidden.
        assertEquals(View.GONE, bound(open(rewards.get(2)), "upContainer").getVisibility());
    }
}
