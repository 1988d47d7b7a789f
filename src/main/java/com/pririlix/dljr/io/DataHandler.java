/*
 * Posts each app call to the server and hands back one JsonObject. A caller builds the params map
 * with getNewParams, adds its fields, and passes it to sendSilenceRequest or sendTrueRequest. Both
 * reach send, which splits off the path, may show a LoadingDialog and queues a Volley POST. Every
 * outcome goes through answer, whether a good reply, an unparsable body or a network error: answer
 * closes the dialog, may toast the message, then calls the CallResult.
 */
package com.pririlix.dljr.io;

import android.app.ActivityThread;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririlix.dljr.R;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.ToastUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's calls to its server. A call's params map carries its path under CM.SOURCE; every
 * answer, a failed call's too, reaches the CallResult on the main thread with a "code".
 */
public class DataHandler {

    /** The server address, string resource server_url. */
    public static String APP_DOMAIN = ActivityThread.currentApplication().getString(R.string.server_url);
    /** Base of shared H5 links. */
    public static String DOMAIN = APP_DOMAIN;

    /** Base of the H5 pages, no trailing slash. */
    public static String getDomain() {
        return DOMAIN;
    }

    /**
     * Starts a params map that holds only the path; send later keeps it out of the body and
     * appends it to APP_DOMAIN.
     */
    public static Map<String, String> getNewParams(String path) {
        Map<String, String> params = new HashMap<>();
        params.put(CM.SOURCE, path);
        return params;
    }

    /** No dialog, no toast. */
    public static void sendSilenceRequest(Map<String, String> params, Context context, VolleyRequest.CallResult callResult) {
        send(params, context, callResult, false, false);
    }

    /** Toasts the server's message when the code is not CM.SUCCESS; showLoading shows a loading dialog meanwhile. */
    public static void sendTrueRequest(Map<String, String> params, Context context, VolleyRequest.CallResult callResult, boolean showLoading) {
        send(params, context, callResult, true, showLoading);
    }

    /**
     * Works on server replies and on the objects built by failure alike, since both carry CM.Code.
     */
    public static boolean success(JsonObject json) {
        return json.get(CM.Code).getAsInt() == CM.SUCCESS;
    }

    /** Whether a list answer replaces the list: the caller's refresh flag. */
    public static boolean isRefresh(JsonObject json, boolean refresh) {
        // The json argument is not read; the result is the refresh flag exactly as passed.
        return refresh;
    }

    private static void send(Map<String, String> params, final Context context, final VolleyRequest.CallResult callResult,
                             final boolean toast, boolean showLoading) {
        // Copies every entry except the path and null values into the form body. For example,
        // {SOURCE:"/card/list", page:"1", type:null} posts page=1 to APP_DOMAIN + "/card/list".
        final Map<String, String> body = new HashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null && !CM.SOURCE.equals(e.getKey())) {
                body.put(e.getKey(), e.getValue());
            }
        }
        // Both listeners hold the dialog, so answer can close it however the call ends.
        final LoadingDialog dialog = showLoading ? new LoadingDialog(context) : null;
        if (dialog != null) {
            dialog.show();
        }
        StringRequest request = new StringRequest(Request.Method.POST, APP_DOMAIN + params.get(CM.SOURCE),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonObject json;
                        try {
                            // A body that is not JSON, or is JSON but not an object (such as an
                            // array), throws here and becomes a CM.ERROR failure.
                            json = JsonParser.parseString(response).getAsJsonObject();
                        } catch (RuntimeException e) {
                            json = failure(CM.ERROR, "数据错误");
                        }
                        answer(json, context, callResult, toast, dialog);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An HTTP error keeps its status code, e.g. 500; a timeout or lost
                        // connection has no response and gets CM.ERROR.
                        int code = error.networkResponse == null ? CM.ERROR : error.networkResponse.statusCode;
                        answer(failure(code, "网络错误"), context, callResult, toast, dialog);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return body;
            }
        };
        request.setTag(context.getClass().getCanonicalName());
        request.setShouldCache(false);
        // A POST is sent once: no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        // Besides allowing no retry, the policy above gives up after 10000 ms. Volley delivers
        // both listeners on the main thread, so answer may touch views.
        VolleyRequest.getInstance(context).add(request);
    }

    private static void answer(JsonObject json, Context context, VolleyRequest.CallResult callResult,
                               boolean toast, LoadingDialog dialog) {
        if (dialog != null) {
            dialog.close();
        }
        // With the toast flag, any non-success reply that has a message is shown. Objects from
        // failure always carry one, so a network error toasts too.
        if (toast && json.get(CM.Code).getAsInt() != CM.SUCCESS && json.has(CM.MSG)) {
            ToastUtils.showShort(context, json.get(CM.MSG).getAsString());
        }
        callResult.handleMessage(json);
    }

    /**
     * Builds the same shape as a server reply, a code plus a message, so callers handle failures
     * like any other reply.
     */
    private static JsonObject failure(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty(CM.Code, code);
        json.addProperty(CM.MSG, message);
        return json;
    }
}
