/*
 * Shows the options picker with three entries over a bare Activity, scrolls its first wheel and
 * presses submit. It checks that the wheel's value and the index the listener receives are both 2.
 */
package com.pririlix.dljr.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsPickerViewTest {
    /**
     * Starts at -1, an index no entry has, so the final check fails if the listener never runs.
     */
    private int chosen = -1;

    @Test
    public void choiceReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionsPickerView picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                chosen = options1;
            }
        }).isCenterLabel(true).build();
        picker.setPicker(new ArrayList<>(Arrays.asList("白领", "公务员", "教师")));
        picker.show();
        // Idling lets the dialog finish showing, so it can be found as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        WheelView wheel = (WheelView) dialog.findViewById(R.id.options1);
        // The division comes first: for a height of 300 this scrolls by -(100 × 2) = -200.
        wheel.scrollBy(0, -wheel.getHeight() / 3 * 2);
        assertEquals(2, wheel.getValue());
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals(2, chosen);
    }
}
