/*
 * Keeps one process-wide Volley RequestQueue, created on first use with HttpsHurlStack. It also
 * declares the callback types that receive JSON responses, two of which carry a refresh flag or an
 * id.
 */
package com.pririlix.dljr.io;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;

public class VolleyRequest {

  private static RequestQueue queue;

  public static RequestQueue getInstance(Context context) {
    if (queue == null) {
      synchronized (VolleyRequest.class) {
        if (queue == null) {
          // Uses the application context so the shared queue does not hold on to the activity that
          // first asked for it.
          queue = Volley.newRequestQueue(context.getApplicationContext(), new HttpsHurlStack());
        }
      }
    }

    return queue;
  }

  public static void cancelRequest(Context context) {
    if (queue != null) {
      // Cancels every queued request whose tag equals the canonical class name of the given
      // context, for example the calling activity's class.
      queue.cancelAll(context.getClass().getCanonicalName());
    }
  }

  public interface CallResult {
    void handleMessage(JsonObject json);
  }

  /**
   * true/true gives 2, true/false gives 0, and a false needcache gives 3 whatever cacheobj is.
   */
  public static int insCache(boolean needcache, boolean cacheobj) {

    if (needcache) {
      if (cacheobj) {
        return 2;
      } else {
        return 0;
      }

    }
    return 3;
  }

  public static abstract class CallResult2 implements CallResult {
    private boolean refresh;

    public boolean isRefresh() {
      return refresh;
    }

    public void setRefresh(boolean refresh) {
      this.refresh = refresh;
    }
  }

  public static abstract class CallResult3 implements CallResult {
    private String id;

    public CallResult3(String id) {
      this.id = id;
    }

    public String getCallid() {
      return id;
    }
  }
}
