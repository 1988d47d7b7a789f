/*
 * Records the UTF-8 form body of every request queued on VolleyRequest's queue whose URL ends with
 * the given path. Construction registers the listener and stop() removes it. A test must call
 * stop(), or the listener stays on the instance getInstance returns and keeps recording later
 * requests.
 */
package com.pririlix.dljr.io;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test helper: records the form bodies the app sends to one backend path. */
public class Sent implements RequestQueue.RequestEventListener {
    private final String path;
    public final List<String> bodies = new ArrayList<>();

    public Sent(String path) {
        this.path = path;
        VolleyRequest.getInstance(RuntimeEnvironment.getApplication()).addRequestEventListener(this);
    }

    @Override
    public void onRequestEvent(Request<?> request, int event) {
        try {
            // Only REQUEST_QUEUED is counted, so each request is recorded once although the
            // listener also gets its later events.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().endsWith(path)) {
                bodies.add(new String(request.getBody(), "UTF-8"));
            }
        } catch (Exception e) {
            // getBody and the UTF-8 decoding throw checked exceptions, which are rethrown
            // unchecked so a failure surfaces in the test.
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        VolleyRequest.getInstance(RuntimeEnvironment.getApplication()).removeRequestEventListener(this);
    }
}
