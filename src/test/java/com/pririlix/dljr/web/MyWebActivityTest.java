/*
 * Checks MyWebActivity's H5Android bridge: on the app's invite page its share opens a ShareDialog
 * whose link is built from the server domain and user id. After a page from another site starts,
 * the bridge's getUserId gives null and its login starts nothing. The activity is built with the
 * invite URL, pages are marked started by calling onPageStarted by hand, and bridge methods are
 * called by reflection.
 */
package com.pririlix.dljr.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.ShareContent;
import com.pririlix.dljr.ui.ShareDialog;
import com.pririlix.dljr.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWebActivityTest {
    /** The invite page's share sends the app's whole link; a page from elsewhere gets no answer from H5Android. */
    @Test
    public void sharesTheWholeLinkAndAnswersOnlyTheAppsPages() throws Exception {
        // The domain comes from the server_url resource, so the expected links follow whatever it
        // holds.
        String domain = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        String invite = domain + "/FED/creditApp/index.html#/inviation";
        MyWebActivity act = Robolectric.buildActivity(MyWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class).putExtra(CM.URL, invite)).setup().get();
        WebView web = (WebView) act.findViewById(R.id.webview);
        // Only the object registered under H5Android is known, so its methods are found by name.
        Object bridge = shadowOf(web).getJavascriptInterface("H5Android");

        // Starting the invite page makes it the current page the bridge checks.
        shadowOf(web).getWebViewClient().onPageStarted(web, invite, null);
        bridge.getClass().getMethod("share").invoke(bridge);
        // The share's work runs on the main looper before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ShareContent shared = null;
        // The ShareDialog's share argument holds what was shared; if no dialog was added, shared
        // stays null and the next line throws.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareDialog) shared = f.getArguments().getParcelable("share");
        }
        // The link is the domain, the wx-creditApp friendCoop path, and the current user id.
        assertEquals(domain + "/FED/wx-creditApp/#/friendCoop?userId=" + App.getMyUserId(), shared.getUrl());

        // A link followed to another site: the bridge neither answers nor acts.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://bank.example/apply", null);
        // After a page from another site starts, getUserId answers null.
        assertNull(bridge.getClass().getMethod("getUserId").invoke(bridge));
        bridge.getClass().getMethod("login").invoke(bridge);
        // login on that page starts no activity.
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
