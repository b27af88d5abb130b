/*
 * Drives the photo picker end to end against a fake image store registered under the "media"
 * authority. The folder list opens the album grid for a result, the grid ticks images up to the
 * limit and refuses more, and the folder screen passes the picked paths on as its own result. Each
 * test needs setUp to run first, so every media query reaches Images. The layout helper must run
 * before any grid or list child is read.
 */
package com.telvavan.ugou.ui.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Album folders, then a folder's grid ticked up to the limit; the picked paths go back as result 4 "photos". */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickTest {

    /** The device's image store: one folder "Camera" (bucket 7) holding three images. */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The projection length decides which query this is. Four columns means the folder query,
         * which gets one summary row. Any other projection is answered as the image query of a
         * folder, using the first selection argument as the folder id.
         */
        @Override
        public Cursor query(Uri uri, String[] cols, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            if (cols.length == 4) {
                // The columns are folder id "7", folder name "Camera", a cover path and an image
                // count of 3.
                c.addRow(new Object[]{"7", "Camera", "/sdcard/DCIM/a.jpg", 3});
            } else if ("7".equals(args[0])) {
                // Only folder "7" has images; any other id gets an empty cursor. Each row carries
                // just the path.
                for (String p : new String[]{"/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"}) c.addRow(new Object[]{p});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        ActivityStack.finishAll();
        Robolectric.setupContentProvider(Images.class, "media");
    }

    /**
     * The list and the grid create no child views until they are measured and laid out, so
     * getChildAt would return null without this step. The size is a fixed 900 by 1200.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 900, 1200);
    }

    @Test
    public void picksUpToTheLimitAndHandsThePathsBack() throws Exception {
        // "max" is 2, which is the limit checked later by the button text and the refusal toast.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LocalImageListActivity.class)
                .putExtra("list", new ArrayList<>(Arrays.asList("default"))).putExtra("max", 2);
        LocalImageListActivity folders = Robolectric.buildActivity(LocalImageListActivity.class, start).setup().get();
        ListView dirs = folders.findViewById(R.id.imageListView);
        layout(dirs);
        // The single "Camera" folder row from Images.
        assertEquals(1, dirs.getCount());
        dirs.performItemClick(dirs.getChildAt(0), 0, 0);
        // The folder screen starts the album for a result, passing on the folder id and the limit.
        ShadowActivity.IntentForResult open = shadowOf(folders).getNextStartedActivityForResult();
        assertEquals("7", open.intent.getStringExtra("bucketId"));
        assertEquals(2, open.intent.getIntExtra("max", 0));

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, CoreTestSupport.parcel(open.intent)).setup().get();
        GridView grid = album.findViewById(R.id.myGrid);
        // The grid fills asynchronously. The test waits for all three images of folder 7 before
        // laying the grid out.
        assertTrue(CoreTestSupport.await(() -> grid.getAdapter().getCount() == 3));
        layout(grid);
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        Button ok = album.findViewById(R.id.ok_button);
        // The button shows picked images over the limit: a.jpg and c.jpg make 2 of 2.
        assertEquals("完成(2/2)", ok.getText().toString());

        // A third tick is refused: the box clears and the limit is told.
        grid.getChildAt(1).performClick();
        // Child 1 of a grid cell is its check box.
        assertFalse(((android.widget.CheckBox) ((android.view.ViewGroup) grid.getChildAt(1)).getChildAt(1)).isChecked());
        assertEquals("只能选择 2 张图片!", ShadowToast.getTextOfLatestToast());
        // Tapping a picked image again drops it; ticking the other one takes its place.
        grid.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();

        // The picks are now a.jpg (untouched) and b.jpg (ticked after c.jpg was dropped), in that
        // order.
        ok.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        // The album's result is handed back to the folder screen by hand, as the system would
        // after the album finishes.
        shadowOf(folders).receiveResult(open.intent, Activity.RESULT_OK, CoreTestSupport.parcel(shadowOf(album).getResultIntent()));
        // The folder screen answers its own caller with result code 4 and the paths under
        // "photos", then finishes.
        assertEquals(4, shadowOf(folders).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"),
                shadowOf(folders).getResultIntent().getStringArrayListExtra("photos"));
        assertTrue(folders.isFinishing());
    }
}
