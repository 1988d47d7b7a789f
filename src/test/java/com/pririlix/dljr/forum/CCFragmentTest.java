/*
 * Robolectric tests for the card tab's web page and the find option's page, each with its
 * H5Android JavaScript bridge, run against a local backend with a logged-in user. The Loads shadow
 * records each URL loaded into a static list, so the tests can check the order: first the page,
 * then a javascript: call that passes the user id. The tests reach the bridge object by reflection
 * and call the WebViewClient's page callbacks themselves to change the current page. The bridge
 * answers on the app's own pages and stays silent on a bank's page. Sent captures the record
 * posted when a card is applied for.
 */
package com.pririlix.dljr.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TabHost;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.io.Sent;
import com.pririlix.dljr.login.LoginActivity;
import com.pririlix.dljr.utils.CM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The card tab's H5 page and its H5Android bridge; FindFragment, its other version, on the find option. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CCFragmentTest.Loads.class)
public class CCFragmentTest {

    /** Keeps every URL a WebView is asked to load. */
    @Implements(WebView.class)
    public static class Loads extends ShadowWebView {
        /**
         * The list is static and shared by all WebViews and tests, so up clears it before each
         * test; without that, get(0) would see an earlier test's URL.
         */
        public static final List<String> urls = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            urls.add(url);
            // Calling super keeps ShadowWebView's own record of the last loaded URL.
            super.loadUrl(url);
        }
    }

    @Before
    public void up() throws Exception {
        BackendServer.start(Screens.port());
        Loads.urls.clear();
        Screens.register("13800000001", "abc123");
        Screens.login("13800000001", "abc123");
        // The first user registered on a freshly started backend gets id "1", which the
        // javascript: URLs and the record body carry.
        assertEquals("1", com.pririlix.dljr.App.getMyUserId());
    }

    @After
    public void down() {
        Screens.await();
        BackendServer.stop();
    }

    @Test
    public void cardTabLoadsItsPageAnswersTheBridgeAndLogsAnAppliedCard() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit()
                .putString(CM.enableCC, "1").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        Screens.await();
        // The tag is the number of the R.string.createCard resource turned into a string, not the
        // text of that string.
        Fragment cc = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.string.createCard));
        WebView web = (WebView) cc.getView().findViewById(R.id.webview);
        String domain = main.getString(R.string.server_url);
        assertEquals(domain + "/FED/creditApp/index.html#/creditMain", Loads.urls.get(0));
        assertTrue(Screens.page(Loads.urls.get(0)).contains("H5Android.banklist("));
        assertEquals("javascript:_showUserId(\"1\")", Loads.urls.get(1));

        Object bridge = shadowOf(web).getJavascriptInterface("H5Android");
        // Starting the app's own page makes the bridge answer: getUserId gives "1", and login
        // opens LoginActivity.
        shadowOf(web).getWebViewClient().onPageStarted(web, Loads.urls.get(0), null);
        assertEquals("1", bridge.getClass().getMethod("getUserId").invoke(bridge));
        bridge.getClass().getMethod("login").invoke(bridge);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Capturing begins before banklist so the record it leads to is caught; stop below ends
        // the capture before the bodies are read.
        Sent sent = new Sent(CCFragment.BANKRECORD);
        bridge.getClass().getMethod("banklist", String.class).invoke(bridge,
                "{\"bankName\":\"招商银行\",\"creditCardId\":\"7\",\"creditcardApplyKey\":\"cmbapply\"}");
        // The card list finishes, and then the bank's apply page, whose URL carries the
        // creditcardApplyKey, starts and finishes; that URL becomes cardUrl in the record.
        shadowOf(web).getWebViewClient().onPageFinished(web, domain + "/FED/creditApp/index.html#/cardList");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://bank.example/cmbapply?card=7", null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://bank.example/cmbapply?card=7");
        Screens.await();
        // The bank's page gets no answer from the bridge.
        assertNull(bridge.getClass().getMethod("getUserId").invoke(bridge));
        bridge.getClass().getMethod("login").invoke(bridge);
        assertNull(shadowOf(main).getNextStartedActivity());
        sent.stop();
        assertEquals(1, sent.bodies.size());
        // The body is URL-encoded, so it is decoded as UTF-8 before it is compared with the
        // Chinese bank name; "card=&" means the card parameter is sent empty.
        String body = java.net.URLDecoder.decode(sent.bodies.get(0), "UTF-8");
        for (String p : new String[]{"bank=招商银行", "creditCardId=7", "cardUrl=https://bank.example/cmbapply?card=7", "userId=1", "card=&"}) {
            assertTrue(body, body.contains(p));
        }
    }

    @Test
    public void findFragmentLoadsTheFindOption() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit()
                .putString(CM.FIND, "/FED/creditApp/index.html#/find").apply();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment find = new FindFragment();
        // commitNow builds the fragment's view at once, so its first loadUrl is already recorded
        // for the check below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        // The URL is server_url followed by the path stored under CM.FIND.
        assertEquals(host.getString(R.string.server_url) + "/FED/creditApp/index.html#/find", Loads.urls.get(0));
        Screens.page(Loads.urls.get(0));
        assertEquals("javascript:_showUserId(\"1\")", Loads.urls.get(1));
        // Leaving the page releases its WebView, so no late progress reaches the unbound views.
        Screens.await();
        WebView web = (WebView) find.getView().findViewById(R.id.webview);
        // A page linked from elsewhere gets no answer from the bridge.
        Object bridge = shadowOf(web).getJavascriptInterface("H5Android");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://bank.example/apply", null);
        assertNull(bridge.getClass().getMethod("getUserId").invoke(bridge));
        host.getSupportFragmentManager().beginTransaction().remove(find).commitNow();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
