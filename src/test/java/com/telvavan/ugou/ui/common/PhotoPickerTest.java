/*
 * Robolectric tests of the photo row in ApplyRefundActivity and of the full-screen
 * ShowPhotosActivity. setUp clears the static ActivityStack and PhotoUploader.uploadedPaths,
 * starts the server and signs a member in. Helpers write small files to the cache dir, lay out the
 * RecyclerView so a holder exists at a position, click a sheet row by its text, and count the
 * uploads the server stored. pickFromAlbum taps the last tile, picks the album row, checks the
 * intent it starts, and returns the paths as that activity's result. The tests check one upload
 * per new path, a cancelled camera, the sheet's cancel row, and deletion in the pager.
 */
package com.telvavan.ugou.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.common.activity.LocalImageListActivity;
import com.telvavan.ugou.ui.common.activity.ShowPhotosActivity;
import com.telvavan.ugou.ui.common.adapter.UploadPhotoAdapter;
import com.telvavan.ugou.ui.order.activity.ApplyRefundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The photo row of the refund application: the add tile opens the take/pick sheet, the album's
 * paths come back and are uploaded once each, and the full-screen pager deletes a picked photo.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    private StubServer server;

    @Before
    public void setUp() {
        ActivityStack.finishAll();
        PhotoUploader.uploadedPaths.clear();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    static String photo(String name) throws Exception {
        // Writes the fixed bytes of the Base64 constant into a file of the given name in the cache
        // dir, replacing any file of that name, and returns its absolute path.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        return f.getAbsolutePath();
    }

    private ApplyRefundActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyRefundActivity.class)
                .putExtra("odgid", 1).putExtra("refundtype", 1);
        return Robolectric.buildActivity(ApplyRefundActivity.class, intent).setup().get();
    }

    private static void tapPhoto(ApplyRefundActivity a, int position) {
        // Pending bindings are run and the looper is idled so the adapter has its latest items
        // before layout.
        a.applyRefundBinding.executePendingBindings();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView list = a.applyRefundBinding.refundList;
        // Measuring and laying out the list at a fixed 1000 by 400 px gives it holders to find. A
        // position with no holder yields null, and the cast and click then throw
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        ((UploadPhotoAdapter.PhotoViewHolder) list.findViewHolderForAdapterPosition(position))
                .getBinding().uploadPhotoImage.performClick();
    }

    private static void tapSheetItem(Dialog dialog, String text) {
        // The dialog's decor view is searched by text, and the first match is clicked; if nothing
        // matches, get(0) throws IndexOutOfBoundsException.
        ViewGroup root = (ViewGroup) dialog.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private int uploads() {
        JsonArray list = server.store().part("core").getAsJsonArray("uploads");
        // A store with no uploads array yet counts as zero uploads.
        return list == null ? 0 : list.size();
    }

    private ArrayList<String> pickFromAlbum(ApplyRefundActivity a, String... paths) {
        // The last tile of the row is the add tile, after any picked photos.
        tapPhoto(a, a.applyRefundBinding.refundList.getAdapter().getItemCount() - 1);
        tapSheetItem(ShadowDialog.getLatestDialog(), "从手机相册选择");
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LocalImageListActivity.class.getName(), album.intent.getComponent().getClassName());
        assertEquals(291, album.requestCode);
        assertEquals(5, album.intent.getIntExtra("max", 0));
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(paths));
        // The chosen paths come back under the photos extra, with result code 4 as the activity's
        // result.
        shadowOf(a).receiveResult(album.intent, 4, new Intent().putExtra("photos", picked));
        return picked;
    }

    @Test
    public void albumPhotosAreUploadedOnceEach() throws Exception {
        ApplyRefundActivity a = open();
        String one = photo("one.png"), two = photo("two.png");
        pickFromAlbum(a, one, two);
        // the stand-in stores an upload before its answer reaches the app, which then records the path
        assertTrue(CoreTestSupport.await(() -> uploads() == 2 && PhotoUploader.uploadedPaths.size() == 2));
        // Two photos plus the add tile make three items.
        assertEquals(3, a.applyRefundBinding.refundList.getAdapter().getItemCount());

        // Picking again with one more photo sends only the new one.
        pickFromAlbum(a, one, two, photo("three.png"));
        assertTrue(CoreTestSupport.await(() -> uploads() == 3));
        // The sleep and the extra await give a duplicate upload time to arrive, so the count of 3
        // below would catch one.
        Thread.sleep(300);
        CoreTestSupport.await(() -> true);
        assertEquals(3, uploads());
        assertEquals("three.png", server.store().part("core").getAsJsonArray("uploads").get(2)
                .getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aCancelledCameraAddsNoPhoto() throws Exception {
        ApplyRefundActivity a = open();
        // With no photos yet, position 0 is the add tile.
        tapPhoto(a, 0);
        tapSheetItem(ShadowDialog.getLatestDialog(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        // The camera result comes back cancelled with no data intent.
        shadowOf(a).receiveResult(camera.intent, android.app.Activity.RESULT_CANCELED, null);
        Thread.sleep(300);
        CoreTestSupport.await(() -> true);
        // Only the add tile remains, and nothing was uploaded.
        assertEquals(1, a.applyRefundBinding.refundList.getAdapter().getItemCount());
        assertEquals(0, uploads());
    }

    @Test
    public void cancelRowOfTheSheetStartsNothing() {
        ApplyRefundActivity a = open();
        tapPhoto(a, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        tapSheetItem(sheet, "取消");
        // The cancel row closes the sheet without starting any activity for a result.
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void showPhotosDeletesThePhotoOnScreen() throws Exception {
        ApplyRefundActivity a = open();
        pickFromAlbum(a, photo("a.png"), photo("b.png"), photo("c.png"));
        // The await's result is ignored; the test only waits here for the three uploads.
        CoreTestSupport.await(() -> uploads() == 3 && PhotoUploader.uploadedPaths.size() == 3);
        // Tapping a photo tile, not the add tile, opens the pager on that photo, the second of
        // three.
        tapPhoto(a, 1);
        // The started intent goes through CoreTestSupport.parcel before it is used to build the
        // pager.
        Intent shown = CoreTestSupport.parcel(shadowOf(a).getNextStartedActivity());
        assertEquals(ShowPhotosActivity.class.getName(), shown.getComponent().getClassName());
        ShowPhotosActivity pager = Robolectric.buildActivity(ShowPhotosActivity.class, shown).setup().get();
        TextView count = pager.findViewById(com.telvavan.ugou.R.id.show_photos_num);
        assertEquals("2/3", count.getText().toString());

        pager.findViewById(com.telvavan.ugou.R.id.show_photos_delete_iv).performClick();
        // Deleting the shown photo leaves two, and the counter reads 2/2 since the view moves to
        // the photo that followed.
        assertEquals("2/2", count.getText().toString());
        // The refund row drops the deleted photo too: two photos plus the add tile.
        assertTrue(CoreTestSupport.await(() -> a.applyRefundBinding.refundList.getAdapter().getItemCount() == 3));
        pager.findViewById(com.telvavan.ugou.R.id.show_photos_delete_iv).performClick();
        pager.findViewById(com.telvavan.ugou.R.id.show_photos_delete_iv).performClick();
        // Deleting the last two photos empties the pager, and it finishes.
        assertTrue(pager.isFinishing());
    }
}
