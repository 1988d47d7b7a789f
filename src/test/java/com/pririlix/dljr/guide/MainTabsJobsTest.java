/*
 * Drives MainActivity under Robolectric against a local BackendServer started on Screens.port()
 * before each test and stopped after Screens.await(). The tests check that the loan and
 * credit-card preference strings decide which tabs exist, and that some tabs open LoginActivity
 * instead of switching while nobody is logged in. They also check that a newer server version
 * prompts only once in the process, and that a back press toasts without finishing. Every screen
 * is built through main(), which writes both preferences first because the activity reads them
 * during setup. Tab positions shift with those preferences, so the gated index differs between
 * tests.
 */
package com.pririlix.dljr.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.login.LoginActivity;
import com.pririlix.dljr.utils.CM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        BackendServer.start(Screens.port());
    }

    @After
    public void tearDown() {
        Screens.await();
        BackendServer.stop();
    }

    @Test
    public void prefsDecideTheTabs() {
        // With both flags "0" there are three tabs; "1" for credit cards inserts 办卡 at index 1,
        // and "1" for loans inserts 借款 before it, so the last tab moves from index 2 to 4.
        assertEquals("首页 发现 我的", tabs(main("0", "0")));
        assertEquals("首页 办卡 发现 我的", tabs(main("0", "1")));
        assertEquals("首页 借款 办卡 发现 我的", tabs(main("1", "1")));
    }

    @Test
    public void gatedTabsOpenLoginUntilLoggedIn() throws Exception {
        // With three tabs, index 2 is the last tab; with four, index 2 is 发现. Both are gated, so a
        // logged-out click starts LoginActivity and the current tab stays 0.
        MainActivity noCard = main("0", "0");
        tabView(noCard, 2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(noCard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, host(noCard).getCurrentTab());

        MainActivity main = main("0", "1");
        tabView(main, 2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, host(main).getCurrentTab());
        // Registering and logging in on the same screen object lets the same index-2 click now
        // switch tabs, so the gate reads login state at click time.
        Screens.register("13800000011", "secret11");
        Screens.login("13800000011", "secret11");
        tabView(main, 2).performClick();
        assertEquals(2, host(main).getCurrentTab());
    }

    @Test
    public void withTheBorrowTabTheGateStaysOnFindAndUser() {
        // Five tabs: index 4 (the last) is gated, while index 2 (办卡 here) switches with no
        // activity started, even logged out.
        MainActivity main = main("1", "1");
        tabView(main, 4).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, host(main).getCurrentTab());
        tabView(main, 2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, host(main).getCurrentTab());
    }

    @Test
    public void newerServerVersionPromptsOncePerProcess() {
        // App.versionPrompts is a static that lives for the whole process, so the test sets it
        // before driving the flow.
        App.versionPrompts = 1;
        // The installed versionName is lowered and app_version_code and app_guided are stored, so
        // the splash, once Screens.pass(5000) has moved it on, follows to MainActivity as the cast
        // requires.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        app.getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit().putInt("app_version_code", 1)
                .putBoolean("app_guided", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.await();
        Screens.pass(5000);
        MainActivity main = (MainActivity) Screens.follow(splash);
        Screens.await();
        // The latest shown dialog is the prompt; its positive button starts an ACTION_VIEW intent
        // for the download page and dismisses the dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本", ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        prompt.findViewById(R.id.positive).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.pririlix.dljr", download.getDataString());
        assertFalse(prompt.isShowing());

        // A second MainActivity in the same process shows no new dialog: the latest dialog is
        // still the same object.
        main("0", "1");
        Screens.await();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBackPressAfterTwoSecondsDoesNotLeave() throws Exception {
        MainActivity main = main("0", "1");
        // The first back press only toasts.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the app reads the real clock
        // Resetting clears the first toast, so the next assertion sees a toast from the second
        // press.
        ShadowToast.reset();
        // After more than two seconds the second press is treated like a first one again: it
        // toasts and the activity does not finish.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * commit() writes synchronously, so both flags are in place before setup() runs onCreate and
     * builds the tabs.
     */
    private MainActivity main(String enableLoan, String enableCC) {
        app.getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit().putString(CM.enableLoan, enableLoan)
                .putString(CM.enableCC, enableCC).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TabHost host(MainActivity main) {
        return (TabHost) main.findViewById(android.R.id.tabhost);
    }

    private static android.view.View tabView(MainActivity main, int i) {
        return host(main).getTabWidget().getChildTabViewAt(i);
    }

    /**
     * Joins the tab_txt label of each tab with single spaces, e.g. "首页 发现 我的" for three tabs.
     */
    private static String tabs(MainActivity main) {
        TabWidget w = host(main).getTabWidget();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < w.getTabCount(); i++) {
            b.append(i == 0 ? "" : " ").append(((TextView) w.getChildTabViewAt(i).findViewById(R.id.tab_txt)).getText());
        }
        return b.toString();
    }
}
