/*
 * Tests DataHandler's request calls against a BackendServer on the port taken from
 * R.string.server_url. Each call answers through callResult, which stores the JSON and whether it
 * ran on the main looper. await() clears the stored answer, then pumps the main looper in 10 ms
 * steps, up to 1000 times (about 10 s), until an answer arrives. It returns null if none does. The
 * tests cover a good call, a server-side failure shown as a toast, an unknown path and an
 * unreachable server, each answering with a code.
 */
package com.pririlix.dljr.io;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.utils.CM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataHandlerTest {

    private int port;
    private JsonObject answer;
    private boolean onMainThread;

    /**
     * Shared by every call in a test; await() resets answer before each wait, so one answer is
     * never read twice.
     */
    private final VolleyRequest.CallResult callResult = new VolleyRequest.CallResult() {
        @Override
        public void handleMessage(JsonObject json) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            answer = json;
        }
    };

    @Before
    public void startServer() throws Exception {
        port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        BackendServer.start(port);
    }

    @After
    public void stopServer() {
        Screens.await();
        BackendServer.stop();
    }

    @Test
    public void paramsReachThePathInTheMapAndTheAnswerComesOnTheMainThread() throws Exception {
        Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
        map.put("mobile", "13900000001");
        // An empty flag and a null recommendCode still let the call reach the server and succeed.
        map.put("flag", "");
        map.put("recommendCode", null);
        DataHandler.sendSilenceRequest(map, RuntimeEnvironment.getApplication(), callResult);

        assertEquals(CM.SUCCESS, await().get(CM.Code).getAsInt());
        assertTrue(onMainThread);
        // The stored SMS code shows that the mobile parameter arrived at /user/sendCode.
        assertNotNull(BackendServer.smsCode("13900000001"));
    }

    @Test
    public void failedCallsStillAnswerWithACode() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Map<String, String> map = DataHandler.getNewParams("/user/sendCode");
        map.put("mobile", "13900000002");
        map.put("flag", "2");
        // sendTrueRequest with an activity and true shows the server's failure message as a toast;
        // flag "2" makes this sendCode call fail.
        DataHandler.sendTrueRequest(map, activity, callResult, true);
        JsonObject json = await();
        assertNotEquals(CM.SUCCESS, json.get(CM.Code).getAsInt());
        assertEquals(json.get(CM.MSG).getAsString(), ShadowToast.getTextOfLatestToast());

        DataHandler.sendSilenceRequest(DataHandler.getNewParams("/no/such/call"), activity, callResult);
        // An unknown path still answers, with the HTTP status 404 in the code field.
        assertEquals(404, await().get(CM.Code).getAsInt());

        // No server there: a port nothing listens on, since another test run on this machine may hold the backend's.
        String domain = DataHandler.APP_DOMAIN;
        // The socket closes when the try block ends, so the borrowed port is free and nothing
        // listens on it.
        try (ServerSocket free = new ServerSocket(0)) {
            DataHandler.APP_DOMAIN = "http://127.0.0.1:" + free.getLocalPort();
        }
        try {
            DataHandler.sendSilenceRequest(DataHandler.getNewParams("/system/options"), activity, callResult);
            // A connection failure answers with CM.ERROR rather than leaving the callback silent.
            assertEquals(CM.ERROR, await().get(CM.Code).getAsInt());
        } finally {
            // APP_DOMAIN is a static, so it is restored even if the assertion fails; otherwise
            // later tests would call the dead port.
            DataHandler.APP_DOMAIN = domain;
        }
    }

    private JsonObject await() throws InterruptedException {
        answer = null;
        for (int i = 0; i < 1000 && answer == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }
}
