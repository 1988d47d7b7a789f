/*
 * Shows the app's credit-card web page in a WebView under a fixed toolbar and links page scripts
 * to the app. onStart loads the main credit page and passes it the user id. MyWebViewClient
 * records in ownPage whether the current page is on the app's domain, and toggles the back button.
 * When a finished URL contains the stored apply key, it logs the card to the server. JsInterface
 * is exposed to scripts as H5Android; from the app's own pages it starts login, hands out the user
 * id and takes in the chosen card.
 */
package com.pririlix.dljr.forum;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.login.LoginActivity;
import com.pririlix.dljr.ui.AppbarFragment;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CCFragment extends AppbarFragment implements VolleyRequest.CallResult {
    private SharedPreferences sp;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_right)
    ImageButton ibRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    /**
     * Path of the request that records a card application; DataHandler.getNewParams builds the
     * base parameters from it.
     */
    public static final String BANKRECORD="/creditcard/addCardLog";
    private Handler handler;
    private String userId;
    private String mUrl;
    private int flag;
    private String bankName = null;
    /**
     * Filled by JsInterface.banklist from the page; once creditcardApplyKey is non-null,
     * onPageFinished logs every finished URL that contains it.
     */
    private String creditCardId,creditcardApplyKey=null;
    private ImageView ivback;
    /** Whether the page shown is the app's own: H5Android answers no other page. */
    private volatile boolean ownPage;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum, null);
        ButterKnife.bind(this, view);
        initbar();
        handler = new Handler();

        return view;
    }

    private void initbar() {
        // The back button starts hidden; onPageFinished shows it once a page other than the main
        // one finishes.
        tvTitle.setText("发现");
        ibBack.setVisibility(View.GONE);
        ibRight.setVisibility(View.GONE);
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
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setJavaScriptEnabled(true);
        // Makes JsInterface reachable from page scripts as window.H5Android; each of its methods
        // acts only while ownPage is true.
        webview.addJavascriptInterface(new JsInterface(getContext()), "H5Android");
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At full progress the spinner stops and pull-to-refresh is switched off. The page
                // is then told whether to hide the credit entry: a missing or "0" enableCC gives
                // _hideCreditDoor('true'), and any other value gives 'false'.
                if (newProgress == 100) {
                    swipe.setRefreshing(false);
                    swipe.setEnabled(false);
                    if (sp.getString(CM.enableCC,"0").equals("0")){
                        webview.loadUrl("javascript:_hideCreditDoor('true')");
                    }else{
                        webview.loadUrl("javascript:_hideCreditDoor('false')");
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    // Titles over 10 characters are cut to their first 5 plus "...", so a
                    // 12-character title shows 5 characters and the ellipsis; a 10-character title
                    // shows whole.
                    if (title.length() > 10) {
                        tvTitle.setText(title.subSequence(0, 5) + "...");
                    } else
                        tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed before unbind, because unbind sets the webview field to null.
        webview.destroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ib_back)
    public void onViewClicked() {
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted to the view's queue rather than called directly, so the spinner is set only after
        // the view is laid out.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(true);
            }
        });
        sp = getActivity().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
        String json = sp.getString("jsData","");
        sp.getString(CM.FIND,"");
        // Always the main credit page on the current domain; onPageFinished hides the back button
        // on any URL that contains this path.
        mUrl = DataHandler.getDomain()+"/FED/creditApp/index.html#/creditMain";
        webview.loadUrl(mUrl);
        userId = App.getMyUserId();
        webview.loadUrl("javascript:_showUserId(\""+userId+"\")");
    }

    protected void toLogin() {
        YUtils.startActivity(this,LoginActivity.class);
    }


    /**
     * Sends bank, the finished page URL as cardUrl, the last creditCardId and the current user id,
     * with card left empty; the reply comes back through handleMessage.
     */
    private void addCardLog(String bankName,String cardUrl) {
        Map<String, String> params = DataHandler.getNewParams(BANKRECORD);
        params.put("bank",bankName);
        params.put("card","");
        params.put("cardUrl",cardUrl);
        params.put("creditCardId",creditCardId);
        params.put("userId", App.getMyUserId());
        DataHandler.sendSilenceRequest(params, getContext(), this);
    }

    @Override
    public void handleMessage(JsonObject json) {
        if(json.get(CM.Code).getAsInt()==CM.SUCCESS){
            Log.d("JsInterface\tjson",json.toString());
        }
    }

    public class JsInterface {
        private Context mContext;

        public JsInterface(Context ctx) {
            mContext = ctx;
        }

        @JavascriptInterface
        public void login(){
            // Refuses calls from any page outside the app's domain, as decided in onPageStarted.
            if (!ownPage) return;
            toLogin();
        }

        @JavascriptInterface
        public String getUserId(){
            if (!ownPage) return null;
            String userId = App.getMyUserId();
            // JavaScript-interface calls run off the UI thread, and WebView methods must run on
            // it. So the push of the id into the page is posted to the WebView with no delay,
            // while the id is also returned directly.
            webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String userId = App.getMyUserId();
                    webview.loadUrl("javascript:_showUserId(\""+userId+"\")");
                }

            },0);
            return userId;
        }


        @JavascriptInterface
        public void  banklist(String banklist) throws JSONException {
            if (!ownPage) return;
            // getString throws JSONException for a missing key, and the fields are set in order. A
            // payload without creditcardApplyKey therefore still overwrites bankName and
            // creditCardId.
            final JSONObject bankinfo = new JSONObject(banklist);
            bankName = bankinfo.getString("bankName");
            creditCardId = bankinfo.getString("creditCardId");
            creditcardApplyKey = bankinfo.getString("creditcardApplyKey");
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Trust is decided per page by URL prefix; the prefix ends in "/", so a host name that
            // merely begins with the domain text does not match.
            ownPage = url.startsWith(DataHandler.getDomain() + "/");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (url.contains("/FED/creditApp/index.html#/creditMain")) {
                ibBack.setVisibility(View.GONE);
            }else {
                ibBack.setVisibility(View.VISIBLE);
            }
            // The key and bank stay set after logging, so each later finished URL containing the
            // key is logged again.
            if(creditcardApplyKey != null &&bankName!=null && url.contains(creditcardApplyKey)){
                addCardLog(bankName,url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link opens in this WebView rather than another app; returning true drops the
            // original load, and the new one passes through onPageStarted again.
            webview.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so that page is not shown.
            handler.cancel();
        }

    }


}
