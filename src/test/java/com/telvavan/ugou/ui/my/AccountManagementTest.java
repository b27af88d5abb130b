/*
 * Drives the account management screen against a StubServer that is started, and signed in to,
 * before each test. It checks both the member the server stores and what the screens show. Each
 * test opens the screen through open(), taps a row, and then follows the screen or dialog that the
 * tap brings up. member() reads the stored member, so a change can be checked where the server
 * keeps it. dialogRow and open are static so the password tests can reuse them, and the server is
 * shut down after every test.
 */
package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static com.telvavan.ugou.ui.aas.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.AccountManagementActivity;
import com.telvavan.ugou.ui.my.activity.NicknameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Account management: nickname and avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountManagementTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // Clears the tab fragments that FragmentFactory kept from earlier tests, so no tab carries
        // over into this one.
        MyTabTest.resetTabs();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private JsonObject member() {
        // Takes index 0 of the core members list, so it relies on the signed-in member being
        // stored first; an empty list makes get(0) throw.
        return server.store().list("core", "members").get(0).getAsJsonObject();
    }

    /** The row of the shown dialog whose text is given. */
    static View dialogRow(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case.
        // The first match in tree order is returned, and get(0) throws if nothing matched.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The screen as the avatar of the "my" tab opens it (see MyTabTest). */
    static AccountManagementActivity open() {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be clicked as soon as this returns.
        return Robolectric.buildActivity(AccountManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManagementActivity.class)).setup().get();
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        AccountManagementActivity account = open();
        account.findViewById(R.id.acc_nickname_row).performClick();
        // Robolectric records a started activity but does not launch it, so the nickname screen is
        // built here from the intent that started() gives for its class.
        NicknameActivity nickname = Robolectric.buildActivity(NicknameActivity.class, started(NicknameActivity.class)).setup().get();
        type(nickname, R.id.nickname_edit, "ab");
        nickname.findViewById(R.id.tv_base_title_right).performClick();
        // "ab" has two characters, fewer than the 3 the toast asks for, so the save is refused and
        // nothing is sent.
        assertEquals("必须由3-12个数字、字母、下划线、中文组成", ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.nickname_edit, "小雨_01");
        nickname.findViewById(R.id.tv_base_title_right).performClick();
        // "小雨_01" mixes Chinese, a digit and an underscore within 3–12 characters, so it is
        // accepted. The nickname screen then finishes once the save is answered.
        assertTrue(CoreTestSupport.await(nickname::isFinishing));
        assertEquals("小雨_01", member().get("nickName").getAsString());
        // The account screen was built before the change and is not rebuilt, yet it must show the
        // new nickname.
        assertEquals("小雨_01", ((TextView) account.findViewById(R.id.acc_nickname_text)).getText().toString());
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndACancelUploadsNothing() throws Exception {
        com.telvavan.ugou.ui.wealth.WealthTestSupport.storeMe();
        Activity account = open();
        account.findViewById(R.id.acc_avatar_row).performClick();
        dialogRow("从手机相册选择").performClick();
        // Choosing the album row starts an activity for result. The next such intent is taken from
        // the shadow so the test can answer it.
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick with no data must send no upload request at all.
        shadowOf(account).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(server.lastRequest("i/member/uploadMemberIcon"));

        // The image is written to the Uri in the pick intent's EXTRA_OUTPUT, and the OK result
        // below carries an empty Intent. So the screen has to read the picked image from that
        // path, not from the result.
        File picked = new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The server stores the icon as img/upload/ plus the file's name; for example, a picked
        // file a.jpg becomes img/upload/a.jpg.
        assertTrue(CoreTestSupport.await(() -> member().get("iconUrl").getAsString().equals("img/upload/" + picked.getName())));
        // The cached user info must change as well. Only its ending is compared, so any prefix
        // before img/upload/ is allowed.
        assertTrue(CoreTestSupport.await(() -> String.valueOf(com.telvavan.ugou.config.ConfigHub.getInstance()
                .getDataRepository().getUserInfo().getIconUrl()).endsWith("img/upload/" + picked.getName())));
    }

    @Test
    public void myQrCodeShowsTheServersCodeAndSwitches() throws Exception {
        open().findViewById(R.id.acc_qr_row).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        TextView time = qr.findViewById(R.id.qr_time);
        // The validity text comes from the server's answer and is checked only by its ending,
        // because a label may come before it.
        assertTrue(CoreTestSupport.await(() -> time.getText().toString().endsWith("2027-01-31")));
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/member/getMemberWeixinQrCode") != null));
        // One tap on qr_switch must change its own label to the text checked below.
        qr.findViewById(R.id.qr_switch).performClick();
        assertEquals("切换二维码，去关注示例微信商城", ((TextView) qr.findViewById(R.id.qr_switch)).getText().toString());
    }
}
