/*
 * Checks that App gives an empty user id before any user is set, and the id as the string "42"
 * once a user parsed from JSON with id 42 is set.
 */
package com.pririlix.dljr;

import static org.junit.Assert.assertEquals;

import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.utils.YUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void userIdIsEmptyUntilAUserIsSet() {
        assertEquals("", App.getMyUserId());
        App.getInstance().setUser(YUtils.fromJson("{\"id\":42}", User.class));
        assertEquals("42", App.getMyUserId());
    }
}
