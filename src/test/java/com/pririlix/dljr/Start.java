/*
 * Finds the launcher activity through the package manager and builds it with the launcher intent.
 * It then repeatedly lets the current screen's backend calls settle, moves app time on, skips any
 * guide ViewPager to its end, and asks Screens.follow for the next started screen. The last screen
 * is printed and drawn, and the backend is always stopped in finally.
 */
package com.pririlix.dljr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start command (see README): starts the backend's replacement, runs the app from the manifest's
 * launcher as a new user would (splash, the guide's pages and its next button), then prints the screen
 * it reached and saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer.start(Screens.port());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launcher, 0).get(0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity screen = Robolectric.buildActivity(c, launcher).setup().get();
            // follow reads the screen just handled, because screen is set to next at the top of
            // each pass. The loop ends once that screen has started nothing.
            for (Activity next = screen; next != null; next = Screens.follow(screen)) {
                screen = next;
                Screens.await();
                // await leaves the app's own timers where they are, so six seconds of app time are
                // passed for delays such as the splash.
                Screens.pass(6000);
                ViewPager guide = (ViewPager) screen.findViewById(R.id.viewPager);
                if (guide != null && guide.getAdapter() != null) {
                    // Jumping to the last guide page before clicking iv_next lets that button
                    // finish the guide in one click.
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                    screen.findViewById(R.id.iv_next).performClick();
                }
            }
            System.out.println("Screen reached: " + screen.getClass().getName());
            System.out.println("Texts shown: " + Screens.texts(screen));
            Screens.shot(screen, "target/start.png");
            System.out.println("Picture: target/start.png");
        } finally {
            // Calls still in flight settle before the backend stops, whether the run passed or
            // threw.
            Screens.await();
            BackendServer.stop();
        }
    }
}
