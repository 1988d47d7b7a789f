/*
 * Opens step 1 of a bank loan application with the amount, period and product id as string extras
 * and presses next. It then reads the intent that the click starts, without launching step 2, to
 * check that step 2 is the target and gets all three values unchanged.
 */
package com.pririlix.dljr.bank;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankApply1ActivityTest {
    @Test
    public void handsTheLoanOnToStep2() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BankApply1Activity.class)
                .putExtra("loanAmount", "5").putExtra("loanPeriod", "12").putExtra("loanProductId", "3");
        BankApply1Activity act = Robolectric.buildActivity(BankApply1Activity.class, in).setup().get();
        act.findViewById(R.id.tv_next).performClick();
        // Gives the intent of the activity start that the click asked for; that activity is not
        // run.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BankApply2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("loanAmount"));
        assertEquals("12", next.getStringExtra("loanPeriod"));
        assertEquals("3", next.getStringExtra("loanProductId"));
    }
}
