package com.pririlix.dljr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import backend.BackendServer;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: run the main looper while the backend answers, follow started screens, read and draw them. */
public class Screens {

    /** Lets ms of app time pass, for the app's own fixed waits (the splash, a refresh delay); await waits for the backend. */
    public static void pass(long ms) {
        // Each step lets 50 ms of app time pass and sleeps 20 ms so background threads can run.
        // For example, 6000 ms is 120 steps, about 2.4 s of real time.
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Runs the main looper until every call the app sent through Volley has been answered and handled,
     * and a frame drawn after that sent none (at most 60 s). Calls are answered on Volley's threads in
     * real time; app time moves a frame at a time, so the app's own timers stay where they are.
     */
    public static void await() {
        RequestQueue queue = VolleyRequest.getInstance(RuntimeEnvironment.getApplication());
        // The deadline is in real time. When it passes, await returns without failing.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            // idle runs what is already posted without moving the app clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (inFlight(queue) == 0) {
                // Lay out and draw: what a frame binds may send more calls.
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
                if (inFlight(queue) == 0) {
                    return;
                }
            }
            try {
                // This gives Volley's threads time to answer and post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The calls not yet finished: cancelAll shows its filter each of them, and answering false cancels none. */
    private static int inFlight(RequestQueue queue) {
        // An array, so the anonymous filter can count into it.
        final int[] count = new int[1];
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                count[0]++;
                return false;
            }
        });
        return count[0];
    }

    /** Builds and shows the next app screen that from started, or null when it started none. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component are skipped because there is no class to build from them.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // setup takes the screen through create, start and resume, and makes it visible.
            return Robolectric.buildActivity(c, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the shown TextViews, in layout order. */
    public static String texts(Activity a) {
        StringBuilder b = new StringBuilder();
        collect(a.getWindow().getDecorView(), b);
        // trim drops the trailing space, so "a | b | " becomes "a | b |".
        return b.toString().trim();
    }

    private static void collect(View v, StringBuilder b) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Draws the screen at 720x1280 into a PNG file. */
    public static void shot(Activity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        // The size is set here because the test window is not laid out at a fixed size. 720x1280
        // px is 360x640 dp at xhdpi.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** The port of the app's server setting, where the tests start the backend's replacement. */
    public static int port() {
        // Uri.getPort returns -1 when server_url names no port.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
    }

    /** Registers mobile with pass on the running backend, as RegisterActivity would, with its SMS code. */
    public static void register(String mobile, String pass) throws Exception {
        // sendCode runs first, so the backend holds a code that smsCode can give back for this
        // mobile.
        post("/user/sendCode", "mobile=" + mobile + "&flag=1");
        // Only pass is URL-encoded. mobile goes into the body unchanged.
        post("/user/regist", "mobile=" + mobile + "&pass=" + URLEncoder.encode(pass, "UTF-8") + "&code="
                + BackendServer.smsCode(mobile) + "&deviceType=android&deviceId=test&recommendCode=");
    }

    /**
     * Signs in on the backend's mailbox login page, as EmailWebActivity's page would, and gives the
     * signed-in address: the backend imports statements only for a live sign-in.
     */
    public static String signedIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + "/mail/qq/signin").openConnection();
        // Redirects are not followed, so the Location header, the signed-in address, can be read.
        // A response with no Location makes encode throw.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write("user=user%40example.com&pass=secret".getBytes("UTF-8"));
        }
        return URLEncoder.encode(c.getHeaderField("Location"), "UTF-8");
    }

    /** The page at url as the backend serves it; fails unless it is served. */
    public static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter reads the whole body as one token. An empty body makes next()
            // throw.
            return in.useDelimiter("\\A").next();
        }
    }

    /** Logs in through LoginActivity's form; the app then holds the user. */
    public static void login(String mobile, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.phone_edit)).setText(mobile);
        ((TextView) login.findViewById(R.id.pwd_edit)).setText(pass);
        login.findViewById(R.id.btn_login).performClick();
        // The login answer is handled before this returns, so the user is set when the caller goes
        // on.
        await();
    }

    public static void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes("UTF-8"));
        }
        // getInputStream throws on an error status, so a failed post fails the test. The body is
        // read to its end.
        try (InputStream i = c.getInputStream()) {
            while (i.read() != -1) {
            }
        }
    }
}
