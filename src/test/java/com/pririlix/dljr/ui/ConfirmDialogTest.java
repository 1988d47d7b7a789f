/*
 * Checks that ConfirmDialog's positive button passes its click to the listener handed to
 * getInstance, and that the dialog is then removed. The dialog is shown in a bare
 * FragmentActivity, and pending transactions are run by hand both after showing and after
 * clicking.
 */
package com.pririlix.dljr.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {
    private int clicked;

    @Test
    public void positiveClickReachesListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = ConfirmDialog.getInstance(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's id is kept so the test can tell which button fired.
                clicked = v.getId();
            }
        }).setTitle("提示").setMessage("确认进行删除吗?").setNegativeString("取消").setPositiveString("确定");
        dialog.show(activity.getSupportFragmentManager(), "");
        // Runs the show transaction now, so getDialog is not null when the button is looked up.
        activity.getSupportFragmentManager().executePendingTransactions();

        dialog.getDialog().findViewById(R.id.positive).performClick();
        assertEquals(R.id.positive, clicked);
        // The dismiss is also a transaction and must run before isAdded is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }
}
