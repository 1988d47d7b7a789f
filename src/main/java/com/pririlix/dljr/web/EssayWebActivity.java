/*
 * Loads one news article. onRefresh posts the mediaId extra to /media/details through DataHandler.
 * The reply's data.media object, parsed into NewsBean.MediaBean, supplies the title and either a
 * contentUrl to load or HTML content to render. A reply whose code is not CM.SUCCESS only ends the
 * refresh.
 */
package com.pririlix.dljr.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.pririlix.dljr.R;
import com.pririlix.dljr.bean.NewsBean;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;

import java.util.Map;

/**
 * One article of the news feed: its details come from /media/details, then its contentUrl is
 * loaded, or its content as HTML when it has no URL.
 */
public class EssayWebActivity extends MyWebActivity {
    public static final String MEDIADETAILS = "/media/details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_web_act);
    }

    @Override
    public void onRefresh() {
        Map<String, String> params = DataHandler.getNewParams(MEDIADETAILS);
        params.put("mediaId", getIntent().getStringExtra("mediaId"));
        DataHandler.sendSilenceRequest(params, this, new VolleyRequest.CallResult() {
            @Override
            public void handleMessage(JsonObject json) {
                // A code other than CM.SUCCESS ends the refresh and leaves the title and page as
                // they were.
                if (json.get(CM.Code).getAsInt() != CM.SUCCESS) {
                    endRefresh();
                    return;
                }
                NewsBean.MediaBean media = YUtils.fromJson(json.get(CM.Data).getAsJsonObject().get("media"), NewsBean.MediaBean.class);
                fillText(R.id.tv_title, media.getTitle());
                WebView webView = (WebView) $(R.id.webview);
                // A null or empty contentUrl falls back to the HTML in content. The server domain
                // is used as the base URL, so relative links and images in that HTML resolve
                // against the server.
                if (media.getContentUrl() != null && media.getContentUrl().length() > 0) {
                    webView.loadUrl(media.getContentUrl());
                } else {
                    webView.loadDataWithBaseURL(DataHandler.getDomain(), media.getContent(), "text/html", "utf-8", null);
                }
            }
        });
    }
}
