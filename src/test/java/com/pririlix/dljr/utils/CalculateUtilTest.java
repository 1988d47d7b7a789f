/*
 * Checks CalculateUtil's date and amount text: a repay date shows month-day, a repayment date just
 * the day, and an amount splits into integer and point-led decimal parts.
 */
package com.pririlix.dljr.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class CalculateUtilTest {

    @Test
    public void repayDatesShowMonthAndDay() {
        Calendar c = Calendar.getInstance();
        // Calendar months start at zero, so MARCH prints as 03; 23:30 stays on the 7th in the
        // local zone.
        c.set(2026, Calendar.MARCH, 7, 23, 30);
        assertEquals("03-07", CalculateUtil.getRepayDate(c.getTimeInMillis()));
        assertEquals("07", CalculateUtil.getRepaymentDate(c.getTimeInMillis()));
    }

    @Test
    public void amountSplitsAtThePoint() {
        assertEquals("1234", CalculateUtil.getInteger(1234.56));
        assertEquals(".56", CalculateUtil.getDecimal(1234.56));
    }
}
