/*
 * Checks that CheckUtils.bankFormat spaces a card number in fours, masked digits included, so 15
 * characters leave a final group of three.
 */
package com.pririlix.dljr.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheckUtilsTest {

    @Test
    public void cardNumberInGroupsOfFour() {
        assertEquals("6222 0212 3456 7890", CheckUtils.bankFormat("6222021234567890"));
        assertEquals("6222 **** **** 789", CheckUtils.bankFormat("6222********789"));
    }
}
