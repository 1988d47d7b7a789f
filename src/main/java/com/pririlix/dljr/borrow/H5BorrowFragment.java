/*
 * Shows the borrow tab as a web page, loaded from the server domain plus a path kept in shared
 * preferences, inside a WebView with JavaScript on. onStart reloads the page each time the
 * fragment starts, then hands the page the user id through a _showUserId call. The page can also
 * ask for the id or open login through the H5Android bridge. onPageStarted records in ownPage
 * whether the new page lies under the domain, and both bridge methods refuse to act when it does
 * not. The swipe layout serves only as a loading spinner: it is switched on at start, then turned
 * off and disabled once progress reaches 100.
 */
package com.pririlix.dljr.borrow;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.login.LoginActivity;
import com.pririlix.dljr.ui.AppbarFragment;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;

/**
 * Borrow tab: the H5 loan list (the "loanlist" option's page), built as forum/CCFragment.
 */
public class H5BorrowFragment extends AppbarFragment {
    private SwipeRefreshLayout swipe;
    private WebView webview;
    /** Whether the page shown is the app's own: H5Android answers no other page. */
    private volatile boolean ownPage;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("借款");
        // As a tab it has no back or right action, so both toolbar buttons are hidden.
        view.findViewById(R.id.ib_back).setVisibility(View.GONE);
        view.findViewById(R.id.ib_right).setVisibility(View.GONE);
        swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
        webview = (WebView) view.findViewById(R.id.webview);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With no cache, each reload in onStart asks the server again instead of showing a stored
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The page reaches JsInterface as window.H5Android; its methods answer only while ownPage
        // is set.
        webview.addJavascriptInterface(new JsInterface(), "H5Android");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows loads in this same WebView, not an outside browser;
                // returning true tells WebView the load is handled here.
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The trailing slash makes the match stop at the end of the domain, so a host
                // whose name only begins with the domain's text does not count. The field is
                // written here on the UI thread and read by bridge calls on another thread, hence
                // volatile.
                ownPage = url.startsWith(DataHandler.getDomain() + "/");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the spinner stops, and the layout is disabled so a pull gesture cannot
                // bring it back.
                if (newProgress == 100) {
                    swipe.setRefreshing(false);
                    swipe.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted, so the spinner is switched on from the view's message queue rather than inside
        // onStart itself.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
            }
        });
        // With no saved path, the default "" makes the next line load the bare domain.
        String path = getActivity().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).getString(CM.LOANLIST, "");
        webview.loadUrl(DataHandler.getDomain() + path);
        // Pushes the user id into the page through its _showUserId function, quoted as a
        // JavaScript string.
        webview.loadUrl("javascript:_showUserId(\"" + App.getMyUserId() + "\")");
    }

    public class JsInterface {

        @JavascriptInterface
        public void login() {
            // WebView calls bridge methods on its own background thread, not the UI thread; a page
            // outside the domain gets no login screen.
            if (!ownPage) return;
            YUtils.startActivity(H5BorrowFragment.this, LoginActivity.class);
        }

        @JavascriptInterface
        public String getUserId() {
            // A page outside the domain gets null and no push.
            if (!ownPage) return null;
            // loadUrl must run on the UI thread, so the _showUserId push is posted to the WebView;
            // the id is also returned directly to the caller.
            webview.post(new Runnable() {
                @Override
                public void run() {
                    webview.loadUrl("javascript:_showUserId(\"" + App.getMyUserId() + "\")");
                }
            });
            return App.getMyUserId();
        }
    }
}
