/*
 * Hosts one WebView that loads the URL from the launching intent, shows each page title in the app
 * bar, and lets page scripts call the app through a JavaScript object named H5Android. onCreate
 * sets the layout only when the class is exactly this one, and setting the layout triggers
 * onContentChanged, which configures the WebView, attaches the clients and the bridge, then starts
 * the first load. MyWebViewClient recomputes ownPage at every page start, and each of the four
 * bridge methods returns early unless it is true. Card data handed over by banklist is kept in
 * fields; when a later page finishes and its URL contains the stored key, addCardLog sends a
 * silent request whose reply arrives in handleMessage.
 */
package com.pririlix.dljr.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.ShareContent;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.ui.ShareDialog;
import com.pririlix.dljr.ui.SwipeActivity;
import com.pririlix.dljr.utils.CM;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebActivity extends SwipeActivity implements View.OnClickListener, VolleyRequest.CallResult {

    private WebView mWebView;
    private String mUrl;
    /**
     * Read again at every onStart; getUserId returns this value to the page.
     */
    private String userId;
    /**
     * Captured once in onCreate and used only to build the share link.
     */
    private String mUserId;
    private String bankName = null;
    private String creditCardId;
    /**
     * Stays null until the page calls banklist; onPageFinished logs no card while it is null.
     */
    private String creditcardApplyKey = null;
    /** Whether the page shown is the app's own: H5Android answers no other page. */
    private volatile boolean ownPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAppbar();
        tintbar();
        mUserId = App.getMyUserId();
        // Subclasses that set their own layout skip this, but their layout still needs views with
        // the ids webview, ib_back and ib_right, because onContentChanged looks them up and uses
        // them directly.
        if (this.getClass().getName().equals(MyWebActivity.class.getName())) {
            setContentView(R.layout.simple_web_act);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after setContentView, so the layout's views exist by now.
        mWebView = (WebView) $(R.id.webview);
        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // reference, so later loadUrl calls always get a String.
        mUrl = "" + getIntent().getStringExtra(CM.URL);

        $(R.id.ib_back).setOnClickListener(this);
        $(R.id.ib_right).setVisibility(View.GONE);

        WebSettings setting = mWebView.getSettings();
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setDomStorageEnabled(true);

        // Every link the page follows is loaded in this same WebView; returning true tells the
        // WebView the navigation was handled here.
        mWebView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                MyWebActivity.this.fillText(R.id.tv_title, title);
            }
        });
        // Page scripts reach the JsInterface methods marked @JavascriptInterface as
        // window.H5Android.
        mWebView.addJavascriptInterface(new JsInterface(this), "H5Android");
        firstRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        userId = App.getMyUserId();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the URL the activity was opened with, not the page currently
        // shown.
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                // The toolbar back button steps back through the WebView history first and closes
                // the activity only when there is none.
                if (mWebView.canGoBack())
                    mWebView.goBack();
                else
                    finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack())
            mWebView.goBack();
        else
            super.onBackPressed();
    }

    public class JsInterface {
        private Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public JsInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void login() {
            if (!ownPage) return;
            MyWebActivity.this.toLogin();
        }

        @JavascriptInterface
        public void share() {
            if (!ownPage) return;
            // Link is the stored CM.SHARE preference, or the default path under
            // DataHandler.DOMAIN, followed by "?userId=" and the id captured in onCreate.
            String path = getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).getString(CM.SHARE,DataHandler.DOMAIN+"/FED/wx-creditApp/#/friendCoop") + "?userId=" + mUserId;
            ShareContent sc = new ShareContent(path, getString(R.string.app_name), "共享单车  绿色出行");
            ShareDialog f = ShareDialog.newInstance(sc);
            f.show(getSupportFragmentManager(), null);
        }

        @JavascriptInterface
        public String getUserId() {
            if (!ownPage) return null;
            // Bridge methods are not called on the WebView's thread, so posting with a delay of 0
            // moves loadUrl onto it; the page then gets the current id through its _showUserId
            // function.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String userId = App.getMyUserId();
                    mWebView.loadUrl("javascript:_showUserId(\"" + userId + "\")");
                }
            }, 0);
            // Returns the id read at the last onStart, which can differ from the one pushed to
            // _showUserId just above.
            return userId;
        }

        @JavascriptInterface
        public void banklist(String jsonString) throws JSONException {
            if (!ownPage) return;
            // getString throws JSONException when a key is missing; fields assigned before the
            // failing key keep their new values.
            JSONObject jsonObject = new JSONObject(jsonString);
            bankName = jsonObject.getString("bankName");
            creditCardId = jsonObject.getString("creditCardId");
            creditcardApplyKey = jsonObject.getString("creditcardApplyKey");
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The trailing slash keeps a URL whose host merely starts with the same text from
            // counting as the app's own page.
            ownPage = url.startsWith(DataHandler.getDomain() + "/");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MyWebActivity.this.setTitle(mWebView.getTitle());
            endRefresh();
            setEnableRefresh(false);
            // Logging needs all three: the activity launched with isApplyCard, banklist having
            // supplied the name and key, and the finished URL containing that key.
            boolean isApplyCard=getIntent().getBooleanExtra("isApplyCard", false);
            if (isApplyCard&&creditcardApplyKey!=null&&bankName!=null) {
                if (url.contains(creditcardApplyKey)) {
                    addCardLog(bankName, url);
                }
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts any page whose certificate fails.
            handler.cancel();
        }

    }

    private void addCardLog(String bankname, String url) {
        String path = "/creditcard/addCardLog";

        Map<String, String> map = DataHandler.getNewParams(path);
        map.put("creditCardId", creditCardId);
        map.put("bank", bankname);
        map.put("card", "");
        map.put("cardUrl", url);
        map.put("userId", App.getMyUserId());

        // This activity is also the CallResult, so the server reply comes back through
        // handleMessage.
        DataHandler.sendSilenceRequest(map, this, this);
    }

    @Override
    public void handleMessage(JsonObject json) {
        // Only replies whose code equals CM.SUCCESS are logged; any other code is ignored.
        if (json.get(CM.Code).getAsInt() == CM.SUCCESS) {
            Log.d("JsInterface\tjson", json.toString());
        }
    }
}
