/*
 * Robolectric tests of SearchActivity against the StubServer: the hot words laid out in
 * flowLayout, the suggestions in wordsListView as text is typed, and the search button opening
 * GoodsListActivity. They also cover the search history kept in the local database through the
 * data repository of ConfigHub. The second test fills the history before the screen is built,
 * checks that blank input is refused, and deletes the history row.
 */
package com.telvavan.ugou.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The search screen: hot words, suggestions while typing, history in the local database. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
    public void searchKeepsHistoryAndOpensTheList() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The screen loads its hot words from the server, and five are shown as children of the
        // flow layout.
        assertTrue("hot words", CoreTestSupport.await(() -> search.binding.flowLayout.getChildCount() == 5));
        // Setting the text triggers the suggestion request; the test polls until the adapter
        // exists and holds one suggestion.
        search.binding.titleSearchBinding.etSearch.setText("核桃");
        assertTrue("suggestions", CoreTestSupport.await(() -> search.binding.wordsListView.getAdapter() != null
                && search.binding.wordsListView.getAdapter().getCount() == 1));
        // The button is found by its text anywhere in the window's decor view.
        OrderTestSupport.find(search.getWindow().getDecorView(), "搜索").performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("核桃", next.getStringExtra("keyWord"));
        // After the search, 核桃 is first in the stored history.
        assertEquals("核桃", ConfigHub.getInstance().getDataRepository().getSearchHistory().getSearchHistory().get(0));
    }

    @Test
    public void blankInputIsRefusedAndHistoryRowsDelete() throws Exception {
        // The entry is written before the activity is built, so the history list shows it on
        // start.
        ConfigHub.getInstance().getDataRepository().getSearchHistory().addSearchHistory("铁锅");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Two spaces count as blank: the click shows the toast and starts no activity.
        search.binding.titleSearchBinding.etSearch.setText("  ");
        OrderTestSupport.find(search.getWindow().getDecorView(), "搜索").performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        ListAdapter history = search.binding.historyListView.getAdapter();
        // getView builds the history row with a null convertView; clicking its delete icon must
        // empty the stored history.
        View row = history.getView(0, null, search.binding.historyListView);
        row.findViewById(R.id.iv_delete_history).performClick();
        assertTrue(ConfigHub.getInstance().getDataRepository().getSearchHistory().getSearchHistory().isEmpty());
    }
}
