/*
 * Exercises the logged-in account screens against a BackendServer: nickname, logout, password
 * change and phone change. Before each test the server starts, and MOBILE is registered and logged
 * in with secret1. Each click is followed by Screens.await() so calls are answered before the next
 * check. The next, toast and userTab helpers come from UserTabJobsTest. Failed steps with a wrong
 * code or password must leave the screen open, and the last step confirms the change through the
 * user tab or a fresh login.
 */
package com.pririlix.dljr.mine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static com.pririlix.dljr.fragment.UserTabJobsTest.next;
import static com.pririlix.dljr.fragment.UserTabJobsTest.toast;
import static com.pririlix.dljr.fragment.UserTabJobsTest.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shown masked with the first three and last four digits kept: 138****5678.
     */
    private static final String MOBILE = "13812345678";

    @Before
    public void up() throws Exception {
        BackendServer.start(Screens.port());
        Screens.register(MOBILE, "secret1");
        Screens.login(MOBILE, "secret1");
    }

    @After
    public void down() {
        Screens.await();
        BackendServer.stop();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Goes through the decor view, so activities and fragment page views share one lookup.
     */
    private static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    /** Clicks v, lets ButterKnife's click guard reset and the calls the click sent be answered. */
    private static void click(View v) {
        v.performClick();
        Screens.await();
    }

    /** Lets the 60 s lock of a code button run out. */
    private static void minute() {
        // One second past the 60 s lock, as a margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void nicknameChangesAndTheUserTabShowsIt() {
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.rl_nickname));
        Activity nick = next(info);
        // The screen fills the field from /user/details first: type after that answer.
        Screens.await();
        type(nick, R.id.edit_nickname, "小明");
        click(nick.findViewById(R.id.tv_right));
        toast("修改成功");
        assertEquals("小明", App.getMyUser().getNickname());
        // The user tab's texts are joined with " | ", so the new nickname appears right after 我的.
        assertTrue(Screens.texts(userTab("0")).contains("我的 | 小明 | 邀请码"));
    }

    @Test
    public void logOutSendsTheGatedTabsToLogin() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.btn_logout));
        Activity main = next(settings);
        assertEquals(MainActivity.class, main.getClass());
        assertFalse(App.getMyUser().isLogIn());
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        // Tabs 1 and 2 are both gated after logout: each click starts LoginActivity and the
        // current tab stays 0.
        for (int tab = 1; tab <= 2; tab++) {
            click(host.getTabWidget().getChildTabViewAt(tab));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(0, host.getCurrentTab());
    }

    @Test
    public void passwordChangesAfterOldPasswordAndCodeAndTheNewOneLogsIn() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.rl_change_pass));
        Activity verify = next(settings);
        assertTrue(Screens.texts(verify).contains("您正在修改账户138****5678的密码"));
        // The code button unlocks after a minute and sends the code to the stored mobile.
        assertFalse(verify.findViewById(R.id.getCode_btn).isEnabled());
        minute();
        assertTrue(verify.findViewById(R.id.getCode_btn).isEnabled());
        click(verify.findViewById(R.id.getCode_btn));
        toast("发送成功");

        // A wrong code, then a wrong old password: the screen stays.
        type(verify, R.id.phone_edit, BackendServer.smsCode(MOBILE) + "9");
        type(verify, R.id.pwd_edit, "secret1");
        click(verify.findViewById(R.id.btn_text));
        toast("验证码错误");
        type(verify, R.id.phone_edit, BackendServer.smsCode(MOBILE));
        type(verify, R.id.pwd_edit, "wrong1");
        click(verify.findViewById(R.id.btn_text));
        toast("密码错误");
        // Neither failure opened the next screen.
        assertNull(shadowOf(verify).getNextStartedActivity());

        // The wrong password did not spend the code: the retry goes on with it.
        type(verify, R.id.pwd_edit, "secret1");
        click(verify.findViewById(R.id.btn_text));
        Activity change = next(verify);
        assertEquals(ChangePassActivity.class, change.getClass());
        click(change.findViewById(R.id.btn_text));
        // Checks run in order: empty new password, then a mismatch between the two fields, then
        // success, which finishes the screen.
        toast("密码不能为空");
        type(change, R.id.newpwd_edit, "newpass1");
        type(change, R.id.pwd_edit_sure, "newpass2");
        click(change.findViewById(R.id.btn_text));
        toast("两次输入密码不一致");
        type(change, R.id.pwd_edit_sure, "newpass1");
        click(change.findViewById(R.id.btn_text));
        toast("修改成功");
        assertTrue(change.isFinishing());

        // Dropping the local user makes Screens.login test the server's stored password.
        App.getInstance().clearUserInfo();
        Screens.login(MOBILE, "secret1");
        toast("登录失败");
        Screens.login(MOBILE, "newpass1");
        assertTrue(App.getMyUser().isLogIn());
    }

    @Test
    public void phoneChangesByPasswordOrCodeAndTheNextStartShowsIt() {
        Activity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.rl_phone));
        ChangePhoneVerrifyActivity verify = (ChangePhoneVerrifyActivity) next(info);
        // Page 0 verifies by password, page 1 by SMS code.
        View byPass = page(verify, 0);
        assertEquals("138****5678", ((TextView) byPass.findViewById(R.id.tv_old_phone)).getText().toString());
        click(byPass.findViewById(R.id.btn_text));
        toast("密码不能为空");
        type(byPass, R.id.pwd_edit, "wrong1");
        click(byPass.findViewById(R.id.btn_text));
        toast("密码错误");
        type(byPass, R.id.pwd_edit, "secret1");
        click(byPass.findViewById(R.id.btn_text));
        // Passing by password opens ChangePhoneActivity and finishes the verify screen.
        assertEquals(ChangePhoneActivity.class, next(verify).getClass());
        assertTrue(verify.isFinishing());

        click(info.findViewById(R.id.rl_phone));
        verify = (ChangePhoneVerrifyActivity) next(info);
        View byMessage = page(verify, 1);
        click(byMessage.findViewById(R.id.btn_text));
        toast("请输入验证码");
        click(byMessage.findViewById(R.id.getCode_btn));
        toast("发送成功");
        type(byMessage, R.id.pwd_edit, BackendServer.smsCode(MOBILE) + "9");
        click(byMessage.findViewById(R.id.btn_text));
        toast("验证码错误");
        type(byMessage, R.id.pwd_edit, BackendServer.smsCode(MOBILE));
        click(byMessage.findViewById(R.id.btn_text));
        Activity change = next(verify);

        click(change.findViewById(R.id.btn_text));
        // With both phone and code empty, the screen asks to complete the form before any server
        // call.
        toast("请补全信息");
        type(change, R.id.phone_edit, "13987654321");
        click(change.findViewById(R.id.getCode_btn));
        toast("发送成功");
        type(change, R.id.pwd_edit, BackendServer.smsCode("13987654321"));
        click(change.findViewById(R.id.btn_text));
        toast("修改成功");
        assertTrue(change.isFinishing());
        // The user tab then shows the new number masked the same way.
        assertTrue(Screens.texts(userTab("0")).contains("139****4321"));
    }

    /**
     * Returns the root view of the i-th fragment the activity's support fragment manager holds.
     */
    private static View page(ChangePhoneVerrifyActivity verify, int i) {
        return verify.getSupportFragmentManager().getFragments().get(i).getView();
    }
}
