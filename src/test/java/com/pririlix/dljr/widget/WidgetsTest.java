package com.pririlix.dljr.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The small widgets: their taps, counts, images and sizes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {
    /**
     * Counts atEvent calls.
     */
    private int ats;

    /** A count-down button laid out without a tick text shows the count, then ends enabled. */
    @Test
    public void timerButtonCountsWithoutATickText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No attrs means no tick text; the button shows only the count.
        TimerButton button = new TimerButton(activity, Robolectric.buildAttributeSet().build());
        button.start();
        shadowOf(Looper.getMainLooper()).idle();
        // The count starts at 10; after 10 seconds it ends and the button is enabled again.
        assertEquals("10", button.getText().toString());
        assertFalse(button.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(button.isEnabled());
    }

    /** A tab tapped before the screen has set its listener does nothing. */
    @Test
    public void tabTappedBeforeItsListenerDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalIndicatorTabs tabs = new VerticalIndicatorTabs(activity, Robolectric.buildAttributeSet().build());
        // No listener is set; the test passes if none of the taps throws.
        tabs.findViewById(R.id.layout_tab_left).performClick();
        tabs.findViewById(R.id.layout_tab_center).performClick();
        tabs.findViewById(R.id.layout_tab_right).performClick();
    }

    /** The tabs' text size from the layout is shown at that size on a dense screen; without one it is 14sp. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void tabTextSizeKeepsItsUnit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalIndicatorTabs tabs = new VerticalIndicatorTabs(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tabTextSize, "12sp").build());
        // 12sp at xxhdpi is 36px; the 14sp default on the next tabs is 42px.
        assertEquals(36f, ((TextView) tabs.findViewById(R.id.tab_title_left)).getTextSize(), 0.01f);
        assertEquals(36f, ((TextView) tabs.findViewById(R.id.tab_title_right)).getTextSize(), 0.01f);
        tabs = new VerticalIndicatorTabs(activity, Robolectric.buildAttributeSet().build());
        assertEquals(42f, ((TextView) tabs.findViewById(R.id.tab_title_center)).getTextSize(), 0.01f);
    }

    /** Setting no image on a tinted image clears it. */
    @Test
    public void tintedImageClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TintedImage image = new TintedImage(activity, Robolectric.buildAttributeSet().build());
        image.setImageDrawable(new ColorDrawable(0xffff0000));
        // null must clear the red image, not leave it shown.
        image.setImageDrawable(null);
        assertNull(image.getDrawable());
    }

    /** Typing @ reaches the listener handed to the constructor. */
    @Test
    public void atSignReachesTheConstructorsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtEditText edit = new AtEditText(activity, null, 0, 0, new AtEditText.AtEventListener() {
            @Override
            public void atEvent() {
                ats++;
            }
        });
        // append goes through the text watchers as typing does.
        edit.append("@");
        assertEquals(1, ats);
    }
}
