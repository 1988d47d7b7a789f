/*
 * Checks YUtils: checkPhone takes only eleven digits starting with 1 and rejects null, and
 * fromJson reads a User or gives null for empty or broken text.
 */
package com.pririlix.dljr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pririlix.dljr.bean.User;

import org.junit.Test;

public class YUtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(YUtils.checkPhone("13800138000"));
        // Ten digits fail on length alone.
        assertFalse(YUtils.checkPhone("1380013800"));
        assertFalse(YUtils.checkPhone("23800138000"));
        assertFalse(YUtils.checkPhone("1380013800a"));
        assertFalse(YUtils.checkPhone(null));
    }

    @Test
    public void storedUserReadsBackOrGivesNull() {
        assertEquals(7, YUtils.fromJson("{\"id\":7}", User.class).getId());
        // Empty and malformed text give null rather than throwing.
        assertNull(YUtils.fromJson("", User.class));
        assertNull(YUtils.fromJson("{bad", User.class));
    }
}
