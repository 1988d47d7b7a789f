package com.pririlix.dljr.io;

import com.android.volley.toolbox.HurlStack;

import javax.net.ssl.HttpsURLConnection;

/**
 * The Volley stack of VolleyRequest's queue: HttpURLConnection, plain HTTP as is, HTTPS through
 * the platform's socket factory.
 */
public class HttpsHurlStack extends HurlStack {

    public HttpsHurlStack() {
        // A null UrlRewriter leaves every request URL as given.
        super(null, HttpsURLConnection.getDefaultSSLSocketFactory());
    }
}
