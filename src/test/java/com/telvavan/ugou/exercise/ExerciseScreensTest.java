/*
 * Before each test the stub server starts and member 13800000001 signs in; after it the server
 * shuts down. Each test builds an exercise screen, waits for it to load from the server, then acts
 * on it. The purchase test follows the submit button from an unbought offer to the goods screen.
 * The licence test edits the server's store, picks a photo through a stubbed gallery, waits for
 * the upload, then checks what the store recorded. The services test only waits for the picture
 * request.
 */
package com.telvavan.ugou.exercise;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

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
        // The submit button reads 立即抢购 only once the offer's state has loaded and it is not
        // bought.
        assertTrue(CoreTestSupport.await(() -> "立即抢购".equals(submit.getText().toString())));
        submit.performClick();
        // The goods screen must open on goods 1001.
        assertEquals(1001, started(GoodsDetailActivity.class).getExtras().getInt("goods_id"));
    }

    @Test
    public void boughtOfferLicencePhotoIsUploadedAndSubmitted() throws Exception {
        // The store is changed before the screen is built, so its first load already sees a paid
        // order.
        server.store().list("order", "orders").get(0).getAsJsonObject().addProperty("status", 2); // the offer's goods paid
        // Granting storage permissions lets the photo pick go ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RequestMaioneAgentActivity screen = Robolectric.buildActivity(RequestMaioneAgentActivity.class).setup().get();
        TextView submit = screen.findViewById(R.id.tv_submit);
        assertTrue(CoreTestSupport.await(() -> "提交审核".equals(submit.getText().toString())));
        submit.performClick();
        // Submitting with no licence only shows this toast.
        assertEquals("请先上传营业执照", ShadowToast.getTextOfLatestToast());

        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(screen.getWindow().getDecorView(), "上传营业执照");
        ArrayList<View> rows = new ArrayList<>();
        // The option is found by its text in the latest dialog's window, and clicking it starts an
        // ACTION_PICK for a result.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "从手机相册选择", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(screen.getExternalFilesDir("DCIM"), "licence.jpg"); // the user's own photo
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60 x 60 JPEG at quality 90 is written, and its bytes are kept to show later that
            // the upload left the file unchanged.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] taken = java.nio.file.Files.readAllBytes(photo.toPath());
        Uri picked = Uri.parse("content://gallery/images/7");
        // The screen turns the picked URI into a file path through the content resolver; this
        // cursor gives the photo's path for any column.
        shadowOf(screen.getContentResolver()).setCursor(picked, new BaseCursor() { // the gallery's row: its file path
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return photo.getPath(); }
            @Override public void close() { }
        });
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        View loading = screen.getViewBinding().baseLoadingBinding.loadingLayout;
        assertTrue(CoreTestSupport.await(() -> { // the upload answered: its loading hidden
            // Pending bindings are run each round so the loading layout's visibility reflects the
            // upload's answer.
            screen.getViewBinding().executePendingBindings();
            return loading.getVisibility() != View.VISIBLE;
        }));
        org.junit.Assert.assertArrayEquals("the picked photo left as it was", taken, java.nio.file.Files.readAllBytes(photo.toPath()));
        submit.performClick();
        // After submitting, the button must read 审核中.
        assertTrue(CoreTestSupport.await(() -> "审核中".equals(submit.getText().toString())));
        // The store records the upload path for member 10001, here img/upload/licence/licence.jpg.
        assertEquals("img/upload/licence/" + photo.getName(), server.store().part("account").getAsJsonObject("maione")
                .getAsJsonObject("applies").getAsJsonObject("10001").get("licenceImage").getAsString());
    }

    @Test
    public void servicePictureIsFetched() throws Exception {
        Robolectric.buildActivity(ServicesActivity.class).setup();
        // Building the services screen must lead to a request for img/service.png on the stub
        // server.
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("img/service.png") != null));
    }
}
