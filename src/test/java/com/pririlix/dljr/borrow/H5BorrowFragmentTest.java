/*
 * Starts the backend, signs in and builds MainActivity twice. The first build comes before the
 * loan option is written here, and no 借款 tab shows. The second build comes after enableLoan is set
 * to "1" with a loan list path, and its tab 1 loads server_url plus that path. The loaded address
 * is read from the urls list kept by CCFragmentTest.Loads, the shadow this class runs with. Last,
 * the page's H5Android bridge must give the user id only while the loan list is the page last
 * started.
 */
package com.pririlix.dljr.borrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TabHost;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.forum.CCFragmentTest;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The borrow tab is there only when enableLoan is not "0", and shows the loanlist option's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CCFragmentTest.Loads.class)
public class H5BorrowFragmentTest {
    @Test
    public void borrowTabFollowsEnableLoanAndLoadsTheLoanList() throws Exception {
        BackendServer.start(Screens.port());
        try {
            Screens.register("13800000001", "abc123");
            Screens.login("13800000001", "abc123");
            Context app = RuntimeEnvironment.getApplication();
            MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
            Screens.await();
            assertFalse(Screens.texts(off).contains("借款"));
            // The tabs follow the option as it stands when the screen is built.
            app.getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit().putString(CM.enableLoan, "1")
                    .putString(CM.LOANLIST, "/FED/creditApp/index.html#/loanlist").apply();
            // Emptied so that index 0 holds the first address the new screen loads.
            CCFragmentTest.Loads.urls.clear();
            // Built after the option is written; child 1 of its tab widget, clicked next, is the
            // second tab.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
            Screens.await();
            assertTrue(Screens.texts(main).contains("借款"));
            assertEquals(app.getString(R.string.server_url) + "/FED/creditApp/index.html#/loanlist", CCFragmentTest.Loads.urls.get(0));
            Screens.page(CCFragmentTest.Loads.urls.get(0));
            // The bridge answers the loan list, and no lender's page that it links to.
            WebView web = (WebView) main.findViewById(R.id.webview);
            // The bridge is reached as a plain Object, so its methods are called by reflection.
            Object bridge = shadowOf(web).getJavascriptInterface("H5Android");
            // Page starts are fed in by hand, and the bridge's answer follows the address of the
            // page last started.
            shadowOf(web).getWebViewClient().onPageStarted(web, CCFragmentTest.Loads.urls.get(0), null);
            assertEquals("1", bridge.getClass().getMethod("getUserId").invoke(bridge));
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://lender.example/apply", null);
            assertNull(bridge.getClass().getMethod("getUserId").invoke(bridge));
        } finally {
            // Runs even when an assertion fails, so the backend is stopped and its port is free
            // for the next test.
            Screens.await();
            BackendServer.stop();
        }
    }
}
