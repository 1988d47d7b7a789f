/*
 * Checks that NormalItemViewLeft and NormalItemViewColor show the text, colors and sizes given in
 * their attributes. Attributes are built by name with Robolectric's AttributeSet builder and
 * passed to the constructors, and the inner tvLeft and tvRight views are read directly. The size
 * test runs at xxhdpi, where 1sp is 3px.
 */
package com.pririlix.dljr.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.util.AttributeSet;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The row reads its styleable by index: each attr must land where the code reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NormalItemViewColorTest {
    @Test
    public void attrsReachTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each attribute is set by its own name, so a value read from the wrong styleable index
        // would reach the wrong view or none.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftText, "红包").addAttribute(R.attr.leftTextColor, "#ff0000")
                .addAttribute(R.attr.rightText, "3个").addAttribute(R.attr.rightTextColor, "#00ff00").build();
        NormalItemViewLeft row = new NormalItemViewLeft(activity, attrs);
        assertEquals("红包", row.tvLeft.getText().toString());
        // #ff0000 parses to 0xFFFF0000, the value of Color.RED; #00ff00 likewise matches
        // Color.GREEN.
        assertEquals(Color.RED, row.tvLeft.getCurrentTextColor());
        assertEquals("3个", row.tvRight.getText().toString());
        assertEquals(Color.GREEN, row.tvRight.getCurrentTextColor());
    }

    /** A size from the layout is shown at that size on a dense screen; without one the text is 15sp. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void textSizesKeepTheirUnit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the left size is given, so the right views keep their default.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.leftTextSize, "12sp").build();
        NormalItemViewColor color = new NormalItemViewColor(activity, attrs);
        NormalItemViewLeft left = new NormalItemViewLeft(activity, attrs);
        // 12sp at xxhdpi is 12 × 3 = 36px; the default 15sp on the right is 45px in both views.
        assertEquals(36f, color.tvLeft.getTextSize(), 0.01f);
        assertEquals(45f, color.tvRight.getTextSize(), 0.01f);
        assertEquals(36f, left.tvLeft.getTextSize(), 0.01f);
        assertEquals(45f, left.tvRight.getTextSize(), 0.01f);
    }
}
