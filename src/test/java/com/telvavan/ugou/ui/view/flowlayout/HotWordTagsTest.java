/*
 * Tests the search screen's hot-word tags. After five tags load, tapping one starts
 * GoodsListActivity with that word, adds it to the search history and finishes the search screen.
 * Later taps check that only one tag is selected at a time and that tapping the selected tag
 * clears it. setUp first finishes any open activities and clears the history so that earlier tests
 * leave no trace.
 */
package com.telvavan.ugou.ui.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen's hot words as tags: a tap keeps the word, searches it, and one tag at a time is selected. */
@RunWith(RobolectricTestRunner.class)
public class HotWordTagsTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Finishes activities left on the app's stack by earlier tests.
        ActivityStack.finishAll();
        server = CoreTestSupport.startServer();
        // The history is shared through the repository, so it is emptied to make the contains
        // check below prove this tap.
        ConfigHub.getInstance().getDataRepository().getSearchHistory().clear();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void tappedTagIsSearchedKeptAndSelectedAlone() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout tags = search.binding.flowLayout;
        // The hot words arrive from the server, so the test waits until all five tags exist.
        assertTrue("hot words load", CoreTestSupport.await(() -> tags.getChildCount() == 5));
        assertEquals("山核桃", ((TextView) tags.getChildAt(0)).getText().toString());

        tags.getChildAt(1).performClick();
        // The tap starts GoodsListActivity with the tapped word as the keyWord extra.
        Intent list = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("龙井", list.getStringExtra("keyWord"));
        assertTrue(ConfigHub.getInstance().getDataRepository().getSearchHistory().getSearchHistory().contains("龙井"));
        // Searching a tag also closes the search screen.
        assertTrue(search.isFinishing());

        // A second tag replaces the first; tapping it again clears the choice.
        tags.getChildAt(3).performClick();
        // Selecting the fourth tag clears the second one's selection.
        assertFalse(tags.getChildAt(1).isSelected());
        assertTrue(tags.getChildAt(3).isSelected());
        tags.getChildAt(3).performClick();
        // A second tap on the selected tag leaves no tag selected.
        assertFalse(tags.getChildAt(3).isSelected());
    }
}
