package com.pririlix.dljr.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeActivityTest {
    /** A screen whose load ends at once, as a page already at hand does. */
    public static class QuickLoad extends SwipeActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme goes before super.onCreate so the layout inflates with AppTheme's
            // attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.simple_web_act);
            // firstRefresh starts the first load; onRefresh here ends it at once.
            firstRefresh();
        }

        @Override
        public void onRefresh() {
            endRefresh();
        }
    }

    /** A first load that ends at once leaves no spinner once the spinner's delay has passed. */
    @Test
    public void aLoadThatEndsAtOnceShowsNoSpinner() {
        QuickLoad screen = Robolectric.buildActivity(QuickLoad.class).setup().get();
        // 300ms passes the spinner's delay, so a spinner turned on after endRefresh would show
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.swipe)).isRefreshing());
    }
}
