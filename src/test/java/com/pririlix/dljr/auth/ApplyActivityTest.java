/*
 * Registers and signs in against the local backend, then opens the application screen and checks
 * three things in turn. It must list the collected contact, and it must refuse to submit until the
 * agreement box is ticked. Once ticked, it submits, shows the success toast and moves on to
 * MainActivity. The backend is started before and stopped after each test, on the port Screens
 * gives.
 */
package com.pririlix.dljr.auth;

import android.app.Activity;
import android.widget.CheckBox;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.guide.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.pririlix.dljr.fragment.UserTabJobsTest.next;
import static com.pririlix.dljr.fragment.UserTabJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplyActivityTest {

    @Before
    public void up() throws Exception {
        BackendServer.start(Screens.port());
    }

    @After
    public void down() {
        Screens.await();
        BackendServer.stop();
    }

    @Test
    public void showsTheCollectedDataAndSubmitsOnceAgreed() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        Activity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        Screens.await();
        assertTrue(Screens.texts(apply), Screens.texts(apply).contains("家人(13900000001)"));
        // Pressed while the box is still unticked, so only the agreement toast may come.
        apply.findViewById(R.id.btn_apply).performClick();
        toast("请先同意借款协议");
        ((CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        Screens.await();
        apply.findViewById(R.id.btn_apply).performClick();
        toast("认证成功");
        assertEquals(MainActivity.class, next(apply).getClass());
    }
}
