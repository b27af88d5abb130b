/*
 * Robolectric tests of the category screens, the category tab of MainActivity and
 * GoodsCategoryActivity, each run against a StubServer started before the test and stopped after
 * it. setUp clears the static fragment cache of FragmentFactory and resets the static
 * UgouApplication.objId, so no test reuses a tab fragment or a category id left by another. The
 * tests reach views by ID, through the data binding of the fragment's root, or with the
 * depth-first firstOf search. They then check adapter counts, the intent a sub-category click
 * starts, and the views shown when offline or when the load fails.
 */
package com.telvavan.ugou.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.classify.activity.GoodsCategoryActivity;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.classify.fragment.GoodsCategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category tab of MainActivity: level-1 categories, the first one's sub-category pane. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // homeCache is static (it is read with get(null)), so it outlives each test; clearing it
        // makes getMainTabFragment build a new fragment instead of handing back one whose views
        // and data came from an earlier test.
        java.lang.reflect.Field cache = FragmentFactory.class.getDeclaredField("homeCache");
        cache.setAccessible(true);
        ((android.support.v4.util.SparseArrayCompat<?>) cache.get(null)).clear();
        server = CoreTestSupport.startServer();
        // objId is static as well; it is set to 0 so a category picked in another test does not
        // carry over.
        UgouApplication.objId = 0;
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Depth-first, pre-order search that returns v itself when it is an instance of type,
     * otherwise the first match among its children in index order, or null when the subtree holds
     * none. For example, it finds the GridView inside an expandable list's child row without
     * knowing how that row's layout nests it.
     */
    static android.view.View firstOf(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View r = firstOf(((android.view.ViewGroup) v).getChildAt(i), type);
            if (r != null) return r;
        }
        return null;
    }

    @Test
    public void categoryTabShowsLevelOneAndTheFirstPane() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the content_rb_hd button switches MainActivity to the tab whose fragment
        // FragmentFactory keeps at index 2.
        main.findViewById(R.id.content_rb_hd).performClick();
        GoodsCategoryFragment tab = (GoodsCategoryFragment) FragmentFactory.getMainTabFragment(2);
        // The fragment's view and its pane exist only once the tab has been created, so the test
        // polls for them instead of reading them at once.
        assertTrue("sub pane shows", CoreTestSupport.await(() -> tab.getView() != null
                && tab.getView().findViewById(R.id.elv_sub_category) != null));
        ExpandableListView pane = tab.getView().findViewById(R.id.elv_sub_category);
        assertEquals(2, pane.getExpandableListAdapter().getGroupCount());
        // two level-1 categories and the list's page footer
        assertEquals(3, ((com.telvavan.ugou.databinding.FragmentGoodsCategoryBinding) android.databinding.DataBindingUtil.getBinding(tab.getView())).superRecyclerView.getAdapter().getItemCount());
        // getChildView(0, 0, ...) inflates the first child row of group 0 with a null convertView;
        // the grid inside that row holds the group's sub-categories, and its first cell is built
        // and clicked directly.
        android.widget.GridView grid = (android.widget.GridView) firstOf(pane.getExpandableListAdapter()
                .getChildView(0, 0, true, null, pane), android.widget.GridView.class);
        grid.getAdapter().getView(0, null, grid).performClick();
        // The started intent is read from the shadow of the application.
        android.content.Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check instead of passing.
        assertEquals(111, next.getIntExtra("goods_list_id", 0));
    }

    @Test
    public void categoryScreenOpensThePickedCategory() throws Exception {
        // With objId 2 the screen opens on a chosen level-1 category, and its pane must begin with
        // the group 厨房用品.
        android.content.Intent intent = new android.content.Intent().putExtra("objId", 2);
        GoodsCategoryActivity screen = Robolectric.buildActivity(GoodsCategoryActivity.class, intent).setup().get();
        assertTrue("pane of 家居生活", CoreTestSupport.await(() -> screen.findViewById(R.id.elv_sub_category) != null));
        ExpandableListView pane = screen.findViewById(R.id.elv_sub_category);
        assertEquals("厨房用品", ((com.telvavan.ugou.model.ClassDatas) pane.getExpandableListAdapter().getGroup(0)).getName());
    }

    @Test
    public void categoryScreenOfflineShowsTheNoNetworkView() throws Exception {
        // The server is stopped and the connectivity shadow reports no active network, so the
        // screen starts with no connection at all.
        server.shutdown();
        shadowOf((android.net.ConnectivityManager) UgouApplication.getContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GoodsCategoryActivity screen = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        assertTrue("no-network view", CoreTestSupport.await(() -> screen.getViewBinding().noNetworkView.getVisibility() == android.view.View.VISIBLE));
    }

    @Test
    public void failedLoadShowsTheRetryView() throws Exception {
        // Only the server is stopped and the network is left up, so the request is made and fails;
        // the tab then shows llContainer, the retry view.
        server.shutdown();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_rb_hd).performClick();
        GoodsCategoryFragment tab = (GoodsCategoryFragment) FragmentFactory.getMainTabFragment(2);
        assertTrue("retry view", CoreTestSupport.await(() -> tab.getView() != null
                && ((com.telvavan.ugou.databinding.FragmentGoodsCategoryBinding) android.databinding.DataBindingUtil.getBinding(tab.getView())).llContainer.getVisibility() == android.view.View.VISIBLE));
    }
}
