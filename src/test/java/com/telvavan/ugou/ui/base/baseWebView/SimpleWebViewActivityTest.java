/*
 * Opens SimpleWebViewActivity with the extras an H5 link passes and checks its WebView through
 * Robolectric's shadow: the loaded URL, mixed content mode, title, JS bridge and back key. With
 * the class and function name extras, an EventInterface is registered under "Android". Without
 * them, nothing is registered. The test calls the bridge directly to change the title bar's right
 * icon.
 */
package com.telvavan.ugou.ui.base.baseWebView;

import static com.telvavan.ugou.StartSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.js.EventInterface;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.view.base.BaseTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The H5 page: its URL, its title, back through the page history, its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        StartSupport.reset();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The page as UrlActionRouter opens it for an H5 link (type 3). */
    static SimpleWebViewActivity open(String title, boolean bridge) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("pageurl", "https://127.0.0.1/page/a.html");
        // The title extra is added only when given, so a null title tests the page with no title
        // extra at all.
        if (title != null) intent.putExtra("title", title);
        if (bridge) intent.putExtra("JsClassName", "com.telvavan.ugou.js.EventInterface").putExtra("JsFuncName", "Android");
        return Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
    }

    private static BaseTitleView title(SimpleWebViewActivity page) {
        return page.getViewBinding().baseTitle;
    }

    @Test
    public void loadsItsUrlUnderItsTitleWithItsBridge() throws Exception {
        SimpleWebViewActivity page = open("活动", true);
        WebView web = page.findViewById(R.id.home_wv);
        assertEquals("https://127.0.0.1/page/a.html", shadowOf(web).getLastLoadedUrl());
        // The page refuses http content inside its https page.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertEquals("活动", title(page).binding.tvTitle.getText().toString());
        // The cast checks that the bridge registered under "Android" is an EventInterface.
        EventInterface bridge = (EventInterface) shadowOf(web).getJavascriptInterface("Android");
        // The page asks for the share icon; tapping it calls the page's share function.
        bridge.setTitleRightIcon("1");
        // The visibility change is awaited rather than read right away.
        assertTrue(await(() -> title(page).binding.rlRight.getVisibility() == View.VISIBLE));
        title(page).binding.tvRight.performClick();
        // The share tap loads a javascript: URL, which becomes the last loaded URL.
        assertEquals("javascript:toAndroidShare()", shadowOf(web).getLastLoadedUrl());
        // An empty answer counts as "no icon".
        bridge.setTitleRightIcon("");
        assertTrue(await(() -> title(page).binding.rlRight.getVisibility() != View.VISIBLE));
    }

    @Test
    public void untitledPageTakesThePagesTitleAndBackWalksItsHistory() throws Exception {
        SimpleWebViewActivity page = open(null, false);
        WebView web = page.findViewById(R.id.home_wv);
        // Without the bridge extras, no interface is registered.
        assertNull(shadowOf(web).getJavascriptInterface("Android"));
        // With no title extra, the title the page reports through the chrome client fills the
        // title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "页面标题");
        assertEquals("页面标题", title(page).binding.tvTitle.getText().toString());

        shadowOf(web).pushEntryToHistory("http://127.0.0.1/page/a.html");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/page/b.html"); // a link followed
        // Two history entries: the first back press goes back once and the page stays open.
        back(page);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The second back press finds no earlier page, so the count stays at 1 and the activity
        // finishes.
        back(page);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    private static void back(SimpleWebViewActivity page) {
        // Both down and up are dispatched, as a real back key press would send.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
