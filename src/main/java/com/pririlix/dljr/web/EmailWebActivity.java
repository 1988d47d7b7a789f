package com.pririlix.dljr.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririlix.dljr.R;
import com.pririlix.dljr.email.AddEmailResultActivity;
import com.pririlix.dljr.utils.CM;

/**
 * The mailbox's login page. Login counts as done once a loaded URL contains the mailbox's key
 * (mailKey, the mark of its signed-in address); that URL and its cookies then go to the import.
 */
public class EmailWebActivity extends MyWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_web_act);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        fillText(R.id.tv_title, getIntent().getStringExtra(CM.TITLE));
        ((WebView) $(R.id.webview)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                endRefresh();
                setEnableRefresh(false);
                String key = getIntent().getStringExtra("key");
                // The first finished URL that contains key ends the login. isFinishing keeps a
                // later matching page from starting a second import. A null key means the import
                // never starts.
                if (key != null && url.contains(key) && !isFinishing()) {
                    Intent intent = new Intent(EmailWebActivity.this, AddEmailResultActivity.class);
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    intent.putExtra("cookie", CookieManager.getInstance().getCookie(url));
                    intent.putExtra("url", url);
                    // The import gets the key as well, to pick the signed-in address out of the
                    // URL.
                    intent.putExtra("key", key);
                    // The login page, opened again when the import asks for a new login.
                    intent.putExtra("jump", getIntent().getStringExtra("url"));
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Pull to refresh reloads the login page given as "url", the same page that is passed on as
     * "jump".
     */
    @Override
    public void onRefresh() {
        ((WebView) $(R.id.webview)).loadUrl(getIntent().getStringExtra("url"));
    }
}
