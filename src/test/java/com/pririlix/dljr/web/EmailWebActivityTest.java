/*
 * Builds EmailWebActivity with an intent holding type, start url, title and key, then calls its
 * WebViewClient's onPageFinished by hand. Nothing starts while a finished URL lacks the key. Once
 * a URL contains it, AddEmailResultActivity starts with the same type and key, the finished URL as
 * url, and the starting URL as jump.
 */
package com.pririlix.dljr.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririlix.dljr.R;
import com.pririlix.dljr.email.AddEmailResultActivity;
import com.pririlix.dljr.utils.CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmailWebActivityTest {
    @Test
    public void handsTheLoginToTheImportOnceTheUrlShowsTheKey() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), EmailWebActivity.class)
                .putExtra("type", "1").putExtra("url", "http://mail.test/login")
                .putExtra(CM.TITLE, "邮箱登录").putExtra("key", "sid=");
        EmailWebActivity act = Robolectric.buildActivity(EmailWebActivity.class, in).setup().get();
        WebView web = (WebView) act.findViewById(R.id.webview);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The login page URL lacks sid=, so no activity starts.
        client.onPageFinished(web, "http://mail.test/login");
        assertNull(shadowOf(act).getNextStartedActivity());

        // This URL contains sid=, so the login is handed on.
        client.onPageFinished(web, "http://mail.test/home?sid=42");
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(AddEmailResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("http://mail.test/home?sid=42", next.getStringExtra("url"));
        assertEquals("sid=", next.getStringExtra("key"));
        assertEquals("http://mail.test/login", next.getStringExtra("jump"));
    }
}
