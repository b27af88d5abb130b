/*
 * Tests of the scanner screen the home title opens and of the result screen it hands off to.
 * scanner() builds ZXingCaptureActivity and fires surfaceCreated on the fake preview surface, so
 * the activity opens the camera and creates its capture handler. showCode then draws a QR code
 * into a camera-format frame and passes it to the handler's onPreviewFrame, as the camera callback
 * would. The tests check what the decoded text leads to: the started Intent, a dialog, a toast or
 * the member records in the server's store.
 */
package com.telvavan.ugou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.component.zxing.view.CaptureActivityHandler;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.home.activity.ZXingCaptureActivity;
import com.telvavan.ugou.ui.home.activity.ZXingCaptureResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The QR scanner the home title opens: frames of the camera decoded, and the inviter's shop joined. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    /**
     * A fresh server for each test; its store is read at the end of the joining test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Started before the token is cleared, so each test begins signed out and signs in itself
        // when needed.
        server = CoreTestSupport.startServer();
        // a visitor: the preferences (and the token in them) outlive a test
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(org.robolectric.RuntimeEnvironment.getApplication(), "token", null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The scanner with its preview surface created and the camera open. */
    private ZXingCaptureActivity scanner() throws Exception {
        final ZXingCaptureActivity scanner = Robolectric.buildActivity(ZXingCaptureActivity.class).setup().get();
        // Robolectric's SurfaceView never creates a surface by itself, so the fake holder's
        // registered callbacks are called by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) scanner.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // The callbacks are iterated from a copied array instead of the live collection.
        for (SurfaceHolder.Callback c : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) c.surfaceCreated(holder);
        // The handler exists only once the camera is open, so onPreviewFrame can be reached
        // through it.
        assertTrue("camera opens", HomeTests.await(() -> scanner.getHandler() != null));
        return scanner;
    }

    /** A preview frame (its luminance plane) showing the text as a QR code, as the camera hands it over. */
    private static void showCode(ZXingCaptureActivity scanner, String text) throws Exception {
        Point size = scanner.getCameraManager().getPreviewSize();
        // The code fills three quarters of the shorter edge and is centered; for a 640 by 480
        // preview, side is 360, left 140 and top 60.
        int side = Math.min(size.x, size.y) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // The array has the layout of a camera frame, a luminance plane followed by half as much
        // chroma, but only the first width by height bytes are written and the rest stay zero.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        int left = (size.x - side) / 2, top = (size.y - side) / 2;
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                // Outside the code's square every pixel is light, so the frame has a quiet zone
                // around the code.
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                frame[y * size.x + x] = (byte) (dark ? 0 : 255);
            }
        }
        ((CaptureActivityHandler) scanner.getHandler()).onPreviewFrame(frame, null);
    }

    @Test
    public void ownCodeJoinsTheInvitersShop() throws Exception {
        // The joining flow needs a signed-in member whose record can take an inviter.
        CoreTestSupport.signIn("13800000003", "888888");
        ZXingCaptureActivity scanner = scanner();
        // The code's text carries fromMebid 10002, which the scanner must pass on as an extra.
        showCode(scanner, "http://www.mall.example/wx/page/invite.html?fromMebid=10002&from=qr");
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the Intent that ended the wait.
        assertTrue("code read", HomeTests.await(() -> (next[0] = shadowOf(scanner).getNextStartedActivity()) != null));
        assertEquals(ZXingCaptureResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10002", next[0].getStringExtra("fromMebid"));
        // The scanner closes itself once it has handed the result on.
        assertTrue(scanner.isFinishing());

        // The result screen is built from the scanner's own Intent, so it sees the same extra.
        ZXingCaptureResultActivity result = Robolectric.buildActivity(ZXingCaptureResultActivity.class, next[0]).setup().get();
        TextView inviter = result.findViewById(R.id.tv_nickname);
        // The nickname comes from the server, so the wait covers the inviter lookup.
        assertTrue("inviter shows", HomeTests.await(() -> "陈晓".equals(inviter.getText().toString())));
        assertEquals("返回", ((TextView) result.findViewById(R.id.tv_left_action)).getText().toString());
        assertEquals("加入", ((TextView) result.findViewById(R.id.tv_join)).getText().toString());
        result.findViewById(R.id.tv_join).performClick();
        assertTrue(HomeTests.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        // Joining writes the inviter id into the third member record of the server's store.
        assertEquals(10002, server.store().list("core", "members").get(2).getAsJsonObject().get("reMebid").getAsInt());
    }

    /** A member who has an inviter already is told so, and the result page closes. */
    @Test
    public void memberWithAnInviterIsRefused() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        // The Intent is built by hand, as the scanner would build it, since only the result
        // screen's check is under test.
        Intent scanned = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ZXingCaptureResultActivity.class).putExtra("fromMebid", "10002");
        ZXingCaptureResultActivity result = Robolectric.buildActivity(ZXingCaptureResultActivity.class, scanned).setup().get();
        assertTrue(HomeTests.await(() -> "您已经有推荐人".equals(ShadowToast.getTextOfLatestToast())));
        // A member who already has an inviter gets the toast and the screen finishes without
        // offering to join.
        assertTrue(result.isFinishing());
    }

    @Test
    public void otherTextIsOfferedAsALinkAndTheTorchToggles() throws Exception {
        ZXingCaptureActivity scanner = scanner();
        // The torch button is found by its text in the window's view tree.
        com.telvavan.ugou.ui.order.OrderTestSupport.find(scanner.getWindow().getDecorView(), "手电筒").performClick();
        // The camera is read from the camera manager's private field through reflection, since
        // only its parameters show the flash mode.
        java.lang.reflect.Field camera = scanner.getCameraManager().getClass().getDeclaredField("camera");
        camera.setAccessible(true);
        assertEquals("torch", ((android.hardware.Camera) camera.get(scanner.getCameraManager())).getParameters().getFlashMode());
        // Text that is not an invite leads to a question whether to open it as a link.
        showCode(scanner, "https://example.org/page");
        assertTrue("dialog", HomeTests.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否打开此链接?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming starts a VIEW Intent whose data is the scanned text itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        assertTrue(HomeTests.await(() -> (started[0] = shadowOf(scanner).getNextStartedActivity()) != null));
        Intent open = started[0];
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/page", open.getDataString());
    }
}
