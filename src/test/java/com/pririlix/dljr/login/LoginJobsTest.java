/*
 * Walks the account screens under Robolectric against a BackendServer started on Screens.port()
 * for each test: login, register, password reset, WeChat and QQ login, the agreement page and
 * back. The helpers type straight into views, click and idle the main looper, and read the latest
 * toast, while Screens.await() lets server calls be answered before checks. Login state lives in
 * App for the whole process, so tests read App.getMyUser() and the shared preferences file
 * CM.Prefer. Wrong-code steps choose a code that surely differs from the server's real one.
 */
package com.pririlix.dljr.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.bean.ShareContent;
import com.pririlix.dljr.bean.User;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.guide.SplashActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.ui.ShareDialog;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.web.MyWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import backend.BackendServer;

/** The account jobs: log in, register, reset the password, WeChat/QQ login, the agreement, back. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start(Screens.port());
    }

    @After
    public void tearDown() {
        Screens.await();
        BackendServer.stop();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks a view, then idles so that ButterKnife takes the next click. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The same preferences file the app writes the sign and jsData into.
     */
    private static SharedPreferences prefs(Activity a) {
        return a.getSharedPreferences(CM.Prefer, Activity.MODE_PRIVATE);
    }

    @Test
    public void logsInWithMobileAndPasswordFromTheMainScreen() throws Exception {
        Screens.register("13800000001", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget();
        // The last tab is gated, so a logged-out click starts LoginActivity, which follow opens.
        tabs.getChildTabViewAt(tabs.getTabCount() - 1).performClick();
        Activity login = Screens.follow(main);
        assertTrue(login instanceof LoginActivity);

        // Checks run in order: empty mobile first, then empty password, then the server's
        // rejection of a wrong password, which leaves the screen open and the user logged out.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.phone_edit, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.pwd_edit, "wrong1");
        click(login, R.id.btn_login);
        Screens.await();
        assertEquals("登录失败", toast());
        assertFalse(login.isFinishing() || App.getMyUser().isLogIn());

        type(login, R.id.pwd_edit, "secret1");
        click(login, R.id.btn_login);
        Screens.await();
        assertTrue(login.isFinishing());
        assertEquals("13800000001", App.getMyUser().getMobile());
        // A successful login stores a sign, and the stored jsData contains that same sign.
        assertNotNull(prefs(login).getString("sign", null));
        assertTrue(prefs(login).getString("jsData", "").contains(prefs(login).getString("sign", null)));
    }

    @Test
    public void registersWithAnSmsCodeAndLandsOnTheMainScreenLoggedIn() {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        Activity reg = Screens.follow(login);
        assertTrue(reg instanceof RegisterActivity);

        // An empty mobile is refused before any code request.
        click(reg, R.id.getCode_btn);
        assertEquals("请输入正确的手机号", toast());
        type(reg, R.id.phone_edit, "13800000002");
        click(reg, R.id.getCode_btn);
        Screens.await();
        assertEquals("发送成功", toast());
        Button code = (Button) reg.findViewById(R.id.getCode_btn);
        assertFalse(code.isEnabled());
        // While locked, the button shows a number of seconds; idling 60 s of looper time runs the
        // countdown out and restores the label.
        assertTrue(code.getText().toString().matches("\\d+秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());

        click(reg, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        String sms = BackendServer.smsCode("13800000002");
        // If the real code is 000000, 000001 is typed, otherwise 000000, so the typed code is
        // always wrong.
        type(reg, R.id.code_edit, sms.equals("000000") ? "000001" : "000000");
        click(reg, R.id.btn_register);
        assertEquals("密码不能为空", toast());
        // Five characters fail the 6 to 16 length rule; 123456 passes the local checks, and the
        // server then rejects the wrong code with 登录失败.
        type(reg, R.id.pwd_edit, "12345");
        click(reg, R.id.btn_register);
        assertEquals("密码长度必须大于等于6位小于等于16位", toast());
        type(reg, R.id.pwd_edit, "123456");
        click(reg, R.id.btn_register);
        Screens.await();
        assertEquals("登录失败", toast());
        assertFalse(reg.isFinishing());

        type(reg, R.id.code_edit, sms);
        click(reg, R.id.btn_register);
        Screens.await();
        assertEquals("注册成功", toast());
        assertTrue(reg.isFinishing());
        // Success finishes the register screen and starts MainActivity with the new user logged
        // in.
        assertTrue(Screens.follow(reg) instanceof MainActivity);
        assertEquals("13800000002", App.getMyUser().getMobile());
        assertNotNull(prefs(reg).getString("sign", null));
    }

    @Test
    public void registerShowsThePasswordAsTextToTheKeyboard() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText pwd = (EditText) reg.findViewById(R.id.pwd_edit);
        ((CheckBox) reg.findViewById(R.id.cbDisplayPassword)).setChecked(true);
        EditorInfo keyboard = new EditorInfo();
        pwd.onCreateInputConnection(keyboard);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                keyboard.inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION));
    }

    @Test
    public void resetsThePasswordWithAnSmsCodeAndTheNewOneLogsIn() throws Exception {
        Screens.register("13800000003", "oldpass");
        LoginActivity login = login();
        click(login, R.id.tv_forget);
        Activity forget = Screens.follow(login);
        assertTrue(forget instanceof ForgetActivity);

        // On this screen the code is checked before the password, and a missing code is reported
        // before one is even requested.
        click(forget, R.id.btn_register);
        assertEquals("请输入手机号", toast());
        type(forget, R.id.phone_edit, "13800000003");
        click(forget, R.id.btn_register);
        assertEquals("请输入验证码", toast());
        click(forget, R.id.getCode_btn);
        Screens.await();
        assertEquals("发送成功", toast());
        assertFalse(forget.findViewById(R.id.getCode_btn).isEnabled());
        String sms = BackendServer.smsCode("13800000003");
        type(forget, R.id.code_edit, sms.equals("000000") ? "000001" : "000000");
        click(forget, R.id.btn_register);
        assertEquals("密码不能为空", toast());
        type(forget, R.id.pwd_edit, "newpass");
        click(forget, R.id.btn_register);
        Screens.await();
        // With the wrong code the reset must not report success, whatever the exact toast.
        assertNotEquals("修改成功", toast());

        type(forget, R.id.code_edit, sms);
        click(forget, R.id.btn_register);
        Screens.await();
        assertEquals("修改成功", toast());
        // After the reset the old password no longer logs in and the new one does.
        Screens.login("13800000003", "oldpass");
        assertFalse(App.getMyUser().isLogIn());
        Screens.login("13800000003", "newpass");
        assertTrue(App.getMyUser().isLogIn());
    }

    @Test
    public void logsInWithWeChatByBindingAPhoneThenAtOnce() {
        LoginActivity login = login();
        click(login, R.id.iv_wx);
        Screens.await();
        // peek reads the started-for-result intent without consuming it, so follow can still open
        // ThirdPartyLoginActivity.
        Intent started = shadowOf(login).peekNextStartedActivityForResult().intent;
        Activity bind = Screens.follow(login);
        assertTrue(bind instanceof ThirdPartyLoginActivity);
        assertEquals("wx", started.getStringExtra("method"));

        type(bind, R.id.phone_edit, "13800000004");
        click(bind, R.id.getCode_btn);
        Screens.await();
        type(bind, R.id.code_edit, BackendServer.smsCode("13800000004"));
        click(bind, R.id.btn_login);
        Screens.await();
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(Screens.follow(bind) instanceof MainActivity);
        assertEquals("13800000004", App.getMyUser().getMobile());
        assertNotNull(prefs(bind).getString("jsData", null));
        // Handing RESULT_OK back to the login screen makes it finish.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // Bound now: the next WeChat login logs in at once.
        App.getInstance().setUser(new User());
        LoginActivity again = login();
        click(again, R.id.iv_wx);
        Screens.await();
        assertTrue(again.isFinishing());
        assertEquals("13800000004", App.getMyUser().getMobile());

        // QQ is another account: it asks for a phone.
        LoginActivity qq = login();
        click(qq, R.id.iv_qq);
        Screens.await();
        // QQ has no binding yet, so it starts the bind screen again with method qq.
        assertEquals("qq", shadowOf(qq).getNextStartedActivity().getStringExtra("method"));
    }

    @Test
    public void readsTheAgreementWithTheH5Bridge() throws Exception {
        Screens.register("13800000005", "secret5");
        Screens.login("13800000005", "secret5");
        // The splash runs first; the agreement path the web screen loads is read back from
        // preferences under CM.AGREEMENT.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.await();
        LoginActivity login = login();
        click(login, R.id.tv_agreement);
        Activity web = Screens.follow(login);
        assertTrue(web instanceof MyWebActivity);
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.webview));
        assertEquals(DataHandler.getDomain() + prefs(web).getString(CM.AGREEMENT, null), view.getLastLoadedUrl());
        Screens.page(view.getLastLoadedUrl());

        // The client's onPageStarted is called by hand because the shadow only records loaded
        // URLs.
        view.getWebViewClient().onPageStarted((WebView) web.findViewById(R.id.webview), view.getLastLoadedUrl(), null);
        MyWebActivity.JsInterface js = (MyWebActivity.JsInterface) view.getJavascriptInterface("H5Android");
        String id = App.getMyUserId();
        assertEquals(id, js.getUserId());
        Screens.await();
        // After the page starts, the screen pushes the user id to the page as a javascript: URL
        // calling _showUserId with the quoted id.
        assertEquals("javascript:_showUserId(\"" + id + "\")", view.getLastLoadedUrl());

        // share() posts its work to the main looper; after idling, the first fragment is the
        // ShareDialog, whose share URL carries the user id.
        js.share();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog share = (ShareDialog) ((AppCompatActivity) web).getSupportFragmentManager().getFragments().get(0);
        ShareContent content = share.getArguments().getParcelable("share");
        assertEquals(DataHandler.getDomain() + "/FED/wx-creditApp/#/friendCoop?userId=" + id, content.getUrl());

        js.login();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromTheLoginScreenReturnsToTheMainScreen() {
        // Runs once with the system back and once with the ib_back button; both must start
        // MainActivity with exactly NEW_TASK and CLEAR_TASK.
        for (boolean button : new boolean[]{false, true}) {
            LoginActivity login = login();
            if (button) {
                click(login, R.id.ib_back);
            } else {
                login.onBackPressed();
                assertTrue(login.isFinishing());
            }
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        }
    }
}
