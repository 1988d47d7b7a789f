/*
 * Robolectric tests for the screen that adds a credit card bill by hand, run against a local
 * backend that is started before each test and stopped after it. The first test follows the whole
 * path: from the home tab, through the add hub and the bank list, filling the form and submitting,
 * to the new bill appearing under the simple bills. The second test submits a partly filled form
 * again and again, so each toast names the first field still missing, and it also checks how the
 * amount fields limit what is typed. The click, type and pickDay helpers stand in for the user's
 * taps and keys.
 */
package com.pririlix.dljr.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.city.WheelView;
import com.pririlix.dljr.guide.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HandAddEmailActTest {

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
    public void billAddedByHandShowsAmongTheHomeTabsSimpleBills() throws Exception {
        Screens.register("13900000002", "abc123");
        Screens.login("13900000002", "abc123");
        // From the home tab's 添加账单.
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.tv_add_bill);
        Activity hub = Screens.follow(home);
        assertEquals(MultAddEmailActivity.class, hub.getClass());
        click(hub, R.id.ll_mult_add);
        Activity hand = Screens.follow(hub);
        type(hand, R.id.tv_account_tail, "4321");
        click(hand, R.id.layout_select_bank);
        Activity banks = Screens.follow(hand);
        Screens.await();
        ((RecyclerView) banks.findViewById(R.id.bank_recycleview)).getChildAt(2).performClick();
        // Robolectric does not hand a finished activity's result back to its caller, so the bank
        // screen's result code and intent are passed to the hand screen here, paired with the
        // intent it started for a result.
        shadowOf(hand).receiveResult(shadowOf(hand).getNextStartedActivityForResult().intent,
                shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(hand, R.id.tv_bank_name, "李四");
        // Index 2 is the third day on the wheel, which the check below reads back as "3日".
        pickDay(hand, R.id.layout_select_billdate, 2);
        pickDay(hand, R.id.layout_select_repaymentdate, 0);
        type(hand, R.id.tv_credit_limit, "8000");
        // The amount 1500.5 appears in the simple bill row as 1500 followed by .5.
        type(hand, R.id.tv_bill_amount, "1500.5");
        assertEquals("3日", ((TextView) hand.findViewById(R.id.tv_select_billdate)).getText().toString());
        click(hand, R.id.tv_sure_apply);
        Screens.await();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        Activity main = Screens.follow(hand);
        Screens.await();
        click(main, R.id.tv_simple_bill);
        assertTrue(Screens.texts(Screens.follow(main)).contains("建设银行 | 1500 | .5 | "));
    }

    @Test
    public void formIsCheckedInOrderAndAmountsKeepTheirLimits() {
        Activity hand = Robolectric.buildActivity(HandAddEmailAct.class).setup().get();
        // Three digits are too few for the card tail; typing "1" below makes it "4321", and the
        // next check moves on to the bank.
        type(hand, R.id.tv_account_tail, "432");
        assertEquals("请输入信用卡后4位", submit(hand));
        type(hand, R.id.tv_account_tail, "1");
        assertEquals("请选择银行", submit(hand));
        ((TextView) hand.findViewById(R.id.tv_select_bank)).setText("建设银行");
        assertEquals("请输入姓名", submit(hand));
        type(hand, R.id.tv_bank_name, "李四");
        assertEquals("请选择账单日", submit(hand));
        pickDay(hand, R.id.layout_select_billdate, 0);
        assertEquals("请选择还款日", submit(hand));
        pickDay(hand, R.id.layout_select_repaymentdate, 0);
        assertEquals("请输入信用卡额度", submit(hand));
        // "5000." with a trailing dot passes the limit check, so the next message is about the
        // bill amount.
        type(hand, R.id.tv_credit_limit, "5000.");
        assertEquals("请输入账单金额", submit(hand));
        // The field keeps only two decimals, so 12.345 is left as 12.34.
        type(hand, R.id.tv_bill_amount, "12.345");
        assertEquals("你输入的金额格式有误", submit(hand));
        assertEquals("12.34", text(hand, R.id.tv_bill_amount));
        // Five backspaces clear "5000." and then eight digits are typed; the eighth is refused, so
        // 1234567 stays and the toast asks for a number under ten million.
        type(hand, R.id.tv_credit_limit, "\b\b\b\b\b12345678");
        assertEquals("1234567", text(hand, R.id.tv_credit_limit));
        assertEquals("你输入的数字需小于1千万", ShadowToast.getTextOfLatestToast());
    }

    private static String submit(Activity a) {
        click(a, R.id.tv_sure_apply);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper, so the assertions see what they
        // changed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types at the end of the field, one key at a time; "\b" deletes the last character. */
    private static void type(Activity a, int id, String keys) {
        EditText e = (EditText) a.findViewById(id);
        for (char c : keys.toCharArray()) {
            if (c == '\b') {
                // Expects the field to hold at least one character when "\b" is typed.
                e.getText().delete(e.length() - 1, e.length());
            } else {
                // Appending one key at a time passes each key through the field's input filters,
                // as real typing would.
                e.getText().append(c);
            }
        }
    }

    /** Opens a day picker and chooses the day at index. */
    private static void pickDay(Activity a, int id, int index) {
        click(a, id);
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView wheel = (WheelView) picker.findViewById(R.id.options1);
        // Moves the wheel up by index steps of a third of its height; index 0 leaves the day the
        // picker opened on.
        wheel.scrollBy(0, -wheel.getHeight() / 3 * index);
        picker.findViewById(R.id.btnSubmit).performClick();
    }
}
