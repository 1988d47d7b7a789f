/*
 * Robolectric tests of SplashActivity: what it stores in CM.Prefer from the server, which screen
 * it opens next, and how long it waits before leaving. The first launch opens GuideActivity and a
 * later one opens MainActivity; the card flag depends on comparing the installed version with the
 * server's. sp reads the same preferences the splash writes. splash() records the start time in
 * t0, which at() uses to advance the main looper to a given offset.
 */
package com.pririlix.dljr.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.login.GuideActivity;
import com.pririlix.dljr.pickphoto.util.PermissionUtil;
import com.pririlix.dljr.utils.CM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = app.getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE);
    private long t0;

    @Before
    public void setUp() throws Exception {
        BackendServer.start(Screens.port());
    }

    @After
    public void tearDown() {
        Screens.await();
        BackendServer.stop();
    }

    @Test
    public void firstLaunchShowsTheGuideAndTheNextOpensTheTabs() {
        // With the permission granted, the splash does not ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity guide = launch();
        assertEquals("/FED/creditApp/index.html#/ask-que", sp.getString(CM.ASKQUE, null));
        assertEquals("/FED/creditApp/index.html#/help-center", sp.getString(CM.HELPCENTER, null));
        assertEquals("400-000-0000", sp.getString(CM.ServiceNumber, null));
        assertTrue(guide instanceof GuideActivity);

        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        View next = guide.findViewById(R.id.iv_next);
        // The guide has three pages, and the next button shows only on the last.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, next.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertTrue(Screens.follow(guide) instanceof MainActivity);

        // Once the guide has been shown, a second launch goes to MainActivity.
        assertTrue(launch() instanceof MainActivity);
    }

    /** Equal versions: the card tab is on (1.0 <= 1.0). An install newer than the server's turns it off. */
    @Test
    public void cardTabIsOnUnlessTheInstallIsNewerThanTheServer() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        launch();
        assertEquals("1", sp.getString(CM.enableCC, null));
        assertEquals("0", sp.getString(CM.enableLoan, null));
        // The shadow package info is edited so the install reports 1.1, newer than the server's
        // 1.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
        launch();
        assertEquals("0", sp.getString(CM.enableCC, null));
        assertEquals("0", sp.getString(CM.enableLoan, null));
    }

    @Test
    public void waitsAtLeastOneAndAtMostFiveSeconds() {
        // No permission: the splash asks for it and, unanswered, leaves at 5 s.
        Activity splash = splash();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(at(splash, 4999));
        assertEquals(GuideActivity.class.getName(), at(splash, 5100));
        // Refused: it leaves at 1 s.
        splash = splash();
        // A denied result is delivered for the location permission as if the user had refused.
        splash.onRequestPermissionsResult(12345, PermissionUtil.locationPermission, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(at(splash, 999));
        assertEquals(GuideActivity.class.getName(), at(splash, 1100));
        // Granted: the fix comes at 0.2 s, yet it waits until 1 s.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        splash = splash();
        assertNull(at(splash, 999));
        assertEquals(GuideActivity.class.getName(), at(splash, 1100));
    }

    private Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.await();
        // Passing 2000 ms goes beyond the one-second minimum, so the splash has left by then.
        Screens.pass(2000);
        return Screens.follow(splash);
    }

    private Activity splash() {
        t0 = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The activity the splash started by ms after it was built, if any. */
    private String at(Activity splash, long ms) {
        // Runs the main looper up to t0 + ms. For example, at(splash, 999) runs only tasks due
        // within 999 ms of the build.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t0 + ms - SystemClock.uptimeMillis()));
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next != null && next.getComponent() == null) { // the permission request
            next = shadowOf(splash).getNextStartedActivity();
        }
        // Only the first started activity that has a component is reported.
        return next == null ? null : next.getComponent().getClassName();
    }
}
