/*
 * Robolectric tests that start a local BackendServer, register and log in one mobile, and host a
 * HomeFragmentVerified in a bare FragmentActivity under android.R.id.content. Each test drives the
 * fragment's views and checks texts, toasts, the request body caught by Sent, and the URL extras
 * of started activities. Screens.await() lets the app's pending calls be answered. It runs once
 * after the fragment is attached and again in down(), so the server is stopped only after the
 * calls a test started have been answered.
 */
package com.pririlix.dljr.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.guide.SplashActivity;
import com.pririlix.dljr.io.Sent;
import com.pririlix.dljr.utils.CM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The cash-loan screen nothing hosts, run in a plain activity for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentVerifiedTest {
    private FragmentActivity host;
    private HomeFragmentVerified loan;

    @Before
    public void open() throws Exception {
        // The server is started before any other step, so the register and login calls that follow
        // have something to answer them.
        BackendServer.start(Screens.port());
        Screens.register("13800000001", "abc123");
        Screens.login("13800000001", "abc123");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        loan = new HomeFragmentVerified();
        // commitNow attaches the fragment at once, so its views exist before await lets its
        // details call be answered.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, loan).commitNow();
        Screens.await();
    }

    @After
    public void down() {
        Screens.await();
        BackendServer.stop();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void feeIsOnePointFivePercentForHalfAMonthAndThreeForAMonth() {
        // 5000 comes from the details reply that open() waited for.
        assertEquals("5000", text(R.id.tv_able_amount));
        EditText amount = (EditText) host.findViewById(R.id.et_amount);
        amount.setText("1000");
        // The default term is half a month at 1.5%: 1000 × 0.015 = 15, so 1015 is repaid.
        assertEquals("含服务费：¥ 15.0", text(R.id.tv_servicefee));
        assertEquals("¥ 1015.0", text(R.id.tv_return_amount));
        host.findViewById(R.id.btn_onemonth).performClick();
        // Switching to one month doubles the rate to 3%: 1000 × 0.03 = 30, so 1030 is repaid.
        assertEquals("含服务费：¥ 30.0", text(R.id.tv_servicefee));
        assertEquals("¥ 1030.0", text(R.id.tv_return_amount));
        amount.setText("");
        // An emptied amount gives zeros rather than keeping the last figures.
        assertEquals("含服务费：¥ 0.0", text(R.id.tv_servicefee));
        assertEquals("¥ 0.0", text(R.id.tv_return_amount));
    }

    @Test
    public void aDetailsReplyAfterTheScreenIsLeftIsDropped() {
        // The screen is left before its details call is answered: its views are unbound by then.
        HomeFragmentVerified left = new HomeFragmentVerified();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        // The screen is removed before await, so its details reply comes in only after its views
        // are gone; the test passes if nothing throws and the first screen still shows 5000.
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        Screens.await();
        assertEquals("5000", text(R.id.tv_able_amount));
    }

    @Test
    public void appliesAfterConfirmingAndTheBikeAndHelpPagesAreOnTheServer() throws Exception {
        Sent sent = new Sent("/finance/loanApply");
        host.findViewById(R.id.btn_apply).performClick();
        // With no amount entered, apply stops at the toast; the await that follows shows that no
        // dialog or request has to be waited for.
        assertEquals("请先输入借款金额", ShadowToast.getTextOfLatestToast());
        Screens.await();
        ((EditText) host.findViewById(R.id.et_amount)).setText("1000");
        host.findViewById(R.id.btn_onemonth).performClick();
        host.findViewById(R.id.btn_apply).performClick();
        Screens.await();
        // The confirm dialog is a child fragment of the screen and the only one, so it sits at
        // index 0.
        DialogFragment confirm = (DialogFragment) loan.getChildFragmentManager().getFragments().get(0);
        assertEquals("确认进行借款吗?", ((TextView) confirm.getDialog().findViewById(R.id.message)).getText().toString());
        confirm.getDialog().findViewById(R.id.positive).performClick();
        Screens.await();
        // Capture stops before the bodies are read, so only the apply request sent by the positive
        // button is checked.
        sent.stop();
        assertEquals("申请借款成功，请等待打款", ShadowToast.getTextOfLatestToast());
        String body = sent.bodies.get(0);
        // The one-month choice is sent as period 1 with unit 0 and rate 3, which matches the 3%
        // fee shown above.
        for (String p : new String[]{"loanAmount=1000", "loanPeriod=1", "loanRate=3", "periodUnit=0", "repaymentPeriods=1", "userId=1"}) {
            assertTrue(body, body.contains(p));
        }

        host.findViewById(R.id.iv_bike).performClick();
        Screens.await();
        // The bike icon starts a web screen whose address is in the CM.URL extra; the page is then
        // fetched from the server to show that it exists.
        String url = shadowOf(host).getNextStartedActivity().getStringExtra(CM.URL);
        assertTrue(url, url.startsWith(host.getString(R.string.server_url) + "/bikestatic/"));
        assertTrue(Screens.page(url).contains("<h1>绿惠出行</h1>"));

        // The splash stores the help center's route, which "?" opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.await();
        host.findViewById(R.id.iv_que).performClick();
        url = shadowOf(host).getNextStartedActivity().getStringExtra(CM.URL);
        // The route comes from what the splash stored under server_url.
        assertEquals(host.getString(R.string.server_url) + "/FED/creditApp/index.html#/help-center", url);
        Screens.page(url);
    }
}
