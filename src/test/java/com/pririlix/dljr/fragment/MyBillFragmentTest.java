package com.pririlix.dljr.fragment;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class MyBillFragmentTest {

    @Test
    public void daysCountCalendarDaysAndZeroMoneyIsExactlyZero() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 1);
        assertEquals(1, MyBillFragment.getBetweenDay(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_MONTH, -4);
        c.set(Calendar.HOUR_OF_DAY, 23);
        assertEquals(-3, MyBillFragment.getBetweenDay(c.getTimeInMillis()));
        // BillDetailsAct shows its placeholder when getMoneyType gives "0".
        assertEquals("0", MyBillFragment.getMoneyType(0));
    }
}
