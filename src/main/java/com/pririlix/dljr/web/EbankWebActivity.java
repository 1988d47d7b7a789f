/*
 * Shows a web login page and checks each finished page load. Once a loaded URL contains the
 * bankKey extra, it passes that URL, the cookies the WebView's CookieManager holds for it and the
 * caller's type extra to AddEbankResultActivity, then closes itself. The title comes from the
 * CM.TITLE extra.
 */
package com.pririlix.dljr.web;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririlix.dljr.R;
import com.pririlix.dljr.email.AddEbankResultActivity;
import com.pririlix.dljr.utils.CM;

/**
 * The bank's e-bank login page (CM.URL). Login counts as done once a loaded URL contains the
 * bank's bankKey; that URL and its cookies then go to the import.
 */
public class EbankWebActivity extends MyWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_web_act);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs when setContentView in onCreate installs simple_web_act, so the
        // title view and the webview already exist here.
        fillText(R.id.tv_title, getIntent().getStringExtra(CM.TITLE));
        ((WebView) $(R.id.webview)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                endRefresh();
                setEnableRefresh(false);
                String bankKey = getIntent().getStringExtra("bankKey");
                // The isFinishing check stops a later matching load that arrives after finish()
                // from starting the import a second time.
                if (bankKey != null && url.contains(bankKey) && !isFinishing()) {
                    Intent intent = new Intent(EbankWebActivity.this, AddEbankResultActivity.class);
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    intent.putExtra("cookie", CookieManager.getInstance().getCookie(url));
                    intent.putExtra("url", url);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
