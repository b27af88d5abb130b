/*
 * Robolectric tests of the settings screen with a member signed in; setUp keeps the session token.
 * Each test builds a fresh SettingActivity with open and follows one row. The cache size is
 * measured from a file written into the app's cache directory, then cleared through the dialog's
 * positive button. Feedback is refused while empty and stored on the server once filled. Log-out
 * removes both the server session and the local token. The ring switch keeps its state across a
 * rebuilt screen, and About shows the package version and counts an update check.
 */
package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static com.telvavan.ugou.ui.aas.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.FeedbackActivity;
import com.telvavan.ugou.ui.my.activity.SettingActivity;
import com.telvavan.ugou.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Settings (the gear of the "my" tab): cache size and clearing, feedback, log-out. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsTest {
    private StubServer server;
    /**
     * The token signIn returns. The log-out test uses it to look up the session on the server.
     */
    private String token;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        token = CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }


    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        // 2048 zero bytes, which is 2 KB, so the cache is not empty before it is measured.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin"))) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = open();
        TextView size = settings.findViewById(R.id.setting_cache_size);
        // The text is passed as the failure message, so a failure shows the size the screen gave.
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(settings.getWindow().getDecorView(), "清除缓存");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CoreTestSupport.await(() -> true);
        // After clearing, the size is formatted as "0.0B".
        assertEquals("0.0B", size.getText().toString());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(open().getWindow().getDecorView(), "意见反馈");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(FeedbackActivity.class)).setup().get();
        // The submit button is found by its text. Tapped while the content is still empty, it
        // gives a toast and sends nothing.
        CoreTestSupport.control(feedback.getWindow().getDecorView(), "提交").performClick();
        assertEquals("请输入您的意见内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_content, "物流太慢");
        type(feedback, R.id.feedback_mobile, "13800000001");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(CoreTestSupport.await(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        // Index 0 assumes the store's feedback list starts empty, so the only entry is the one
        // just sent.
        JsonObject sent = server.store().list("account", "feedback").get(0).getAsJsonObject();
        assertEquals("物流太慢", sent.get("content").getAsString());
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        SettingActivity settings = open();
        settings.findViewById(R.id.setting_logout).performClick();
        assertTrue(CoreTestSupport.await(settings::isFinishing));
        // The server's core sessions object must no longer hold the token signIn issued.
        assertFalse(server.store().part("core").getAsJsonObject("sessions").has(token));
        // The default is "", so a token that is missing and a token that is empty both pass.
        assertEquals("", PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", ""));
    }

    @Test
    public void newMessageSwitchesAreKeptLocally() throws Exception {
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(open().getWindow().getDecorView(), "新消息通知");
        Intent intent = started(com.telvavan.ugou.ui.my.activity.NewMessageActivty.class);
        android.app.Activity first = Robolectric.buildActivity(com.telvavan.ugou.ui.my.activity.NewMessageActivty.class, intent).setup().get();
        android.widget.CheckBox ring = first.findViewById(R.id.cb_ring);
        // Flipping whatever state the box starts in keeps the test independent of the default.
        // chosen records the new state.
        ring.setChecked(!ring.isChecked());
        boolean chosen = ring.isChecked();
        assertEquals(chosen ? "已开启" : "已关闭", ((TextView) first.findViewById(R.id.tv_ring_title)).getText().toString());
        // A second screen built from the same intent must show the same choice, so the state has
        // been stored and is not only in the first screen's view.
        android.app.Activity again = Robolectric.buildActivity(com.telvavan.ugou.ui.my.activity.NewMessageActivty.class, intent).setup().get();
        assertEquals(chosen, ((android.widget.CheckBox) again.findViewById(R.id.cb_ring)).isChecked());
    }
    @Test
    public void aboutUsShowsTheVersionAndChecksForUpdates() throws Exception {
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(open().getWindow().getDecorView(), "关于我们");
        android.app.Activity about = Robolectric.buildActivity(com.telvavan.ugou.ui.my.activity.AboutUsActivity.class,
                started(com.telvavan.ugou.ui.my.activity.AboutUsActivity.class)).setup().get();
        // The expected text is the app's own versionName, read through the PackageManager.
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) about.findViewById(R.id.activity_aboutus_version)).getText().toString());
        // The static counter is read before the click, so the check is exactly one more check. It
        // does not depend on how many earlier tests ran.
        int checks = org.garrotra.framework.updatepluginlib.UpdateBuilder.checkCount;
        about.findViewById(R.id.activity_aboutus_uptate).performClick();
        assertEquals(checks + 1, org.garrotra.framework.updatepluginlib.UpdateBuilder.checkCount);
    }
}
