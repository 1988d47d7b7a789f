/*
 * Builds the product detail screen from a BankBean made by Gson, against a freshly started
 * backend, before each test. Two tests check its cost lines as the amount and term fields change.
 * Two more follow tv_apply through step 1 and step 2. One checks the body sent to
 * /loanOrder/applyBank and the success screen; the other checks that an unticked agreement sends
 * nothing and opens nothing.
 */
package com.pririlix.dljr.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.bean.BankBean;
import com.pririlix.dljr.io.Sent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A bank loan product (the "bean" extra): its cost lines, then steps 1 and 2 of the application. */
@RunWith(RobolectricTestRunner.class)
public class BankDetailActivityTest {
    /**
     * Rebuilt in open for every test, so the edits made by one test never reach another.
     */
    private Activity detail;

    @Before
    public void open() throws Exception {
        BackendServer.start(Screens.port());
        // The limits are in yuan and the screen shows them in 万: minLine 10000 and maxLine 150000
        // become the 1~15万 range, and the largest amount and term, 15 and 12, are the starting
        // values.
        BankBean bean = new Gson().fromJson("{id:1,rate:1.2,feeRate:1,onceRate:2,minLine:10000,maxLine:150000,"
                + "termType:1,minTerm:6,maxTerm:12,rateDesc:'月利率1.2%'}", BankBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BankDetailActivity.class).putExtra("bean", bean);
        detail = Robolectric.buildActivity(BankDetailActivity.class, in).setup().get();
    }

    @After
    public void down() {
        Screens.await();
        BackendServer.stop();
    }

    @Test
    public void costLinesFollowTheAmountInWanAndTheTerm() {
        assertTrue(Screens.texts(detail).contains("15 | 1~15万 | 贷款期限 | 12 | 月 | 6~12月 | 贷款15万/12月"));
        ((EditText) detail.findViewById(R.id.et_amount)).setText("10");
        ((EditText) detail.findViewById(R.id.et_period)).setText("6");
        // Worked: 10万 is 100000 yuan, so the interest is 100000 × 1.2% × 6 months = 7200, and the
        // one-time charge is 100000 × 2% = 2000.
        assertTrue(Screens.texts(detail).contains(
                "贷款10万/6月 | 利息7200.0元(1.2%/月) | 费用1000.0元(1%/月) | 一次性2000元(2%)"));
    }

    @Test
    public void clearingOneFieldThenEditingTheOtherKeepsTheScreen() {
        EditText amount = (EditText) detail.findViewById(R.id.et_amount);
        EditText period = (EditText) detail.findViewById(R.id.et_period);
        // Each field is emptied in turn while the other one changes, and the screen must still
        // compute the last pair entered.
        amount.setText("");
        period.setText("6");
        amount.setText("10");
        period.setText("");
        amount.setText("5");
        period.setText("6");
        // 5万 for 6 months: 50000 × 1.2% × 6 = 3600.
        assertTrue(Screens.texts(detail).contains("贷款5万/6月 | 利息3600.0元(1.2%/月)"));
    }

    @Test
    public void applyingGoesThroughBothStepsToSuccess() throws Exception {
        Screens.register("13800000001", "abc123");
        Screens.login("13800000001", "abc123");
        // Set up before the first click, so any body the flow sends to this path is kept.
        Sent sent = new Sent("/loanOrder/applyBank");
        detail.findViewById(R.id.tv_apply).performClick();
        Activity step1 = Screens.follow(detail);
        step1.findViewById(R.id.tv_next).performClick();
        Activity step2 = Screens.follow(step1);
        assertTrue(Screens.texts(step2).contains("13800000001"));
        step2.findViewById(R.id.tv_apply).performClick();
        Screens.await();
        sent.stop();
        // With no edits the starting values go out: 15 and 12 from the bean's upper limits, and
        // product id 1 from the bean's id.
        for (String p : new String[]{"loanAmount=15", "loanPeriod=12", "loanProductId=1", "repaymentPeriods=1", "userId=1"}) {
            assertTrue(sent.bodies.get(0), sent.bodies.get(0).contains(p));
        }
        assertEquals(BankSuccessActivity.class, Screens.follow(step2).getClass());
    }

    @Test
    public void step2SendsNothingWhileTheAgreementIsUnticked() throws Exception {
        Screens.register("13800000001", "abc123");
        Screens.login("13800000001", "abc123");
        detail.findViewById(R.id.tv_apply).performClick();
        Activity step1 = Screens.follow(detail);
        step1.findViewById(R.id.tv_next).performClick();
        Activity step2 = Screens.follow(step1);
        // Watching starts only once step 2 is open, so the empty check concerns the apply click
        // alone.
        Sent sent = new Sent("/loanOrder/applyBank");
        ((CheckBox) step2.findViewById(R.id.cb_agree)).setChecked(false);
        step2.findViewById(R.id.tv_apply).performClick();
        Screens.await();
        assertEquals("请先同意贷款服务协议", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.bodies.isEmpty());
        sent.stop();
        // Null here means the click opened no further screen.
        assertNull(Screens.follow(step2));
    }
}
