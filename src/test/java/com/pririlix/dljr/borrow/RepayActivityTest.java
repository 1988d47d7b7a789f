/*
 * Starts the backend, signs in and posts twenty loan applications straight to /finance/loanApply.
 * It then opens the repayment screen from FastSuccessActivity and checks the first page of bills
 * and the empty repaid list. Last, it checks that scrolling to the end of the list loads more.
 */
package com.pririlix.dljr.borrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.utils.CM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.BackendServer;

/** FastSuccessActivity's "查看进度" opens RepayActivity, whose pages list the loan's bills 18 at a time. */
@RunWith(RobolectricTestRunner.class)
public class RepayActivityTest {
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
    public void unpaidBillsPageOnAndRepaidIsEmpty() throws Exception {
        Screens.register("13800000001", "abc123");
        Screens.login("13800000001", "abc123");
        // The amounts run from 100 to 119, one request each.
        for (int i = 0; i < 20; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Screens.port() + "/finance/loanApply").openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(("loanAmount=" + (100 + i) + "&loanPeriod=15&loanRate=1.5&periodUnit=1&repaymentPeriods=1&userId=1").getBytes());
            }
            // Reading the response is what sends the request and waits for its answer; without
            // this step, the loan might not be stored before the screen asks for it.
            c.getInputStream().close();
        }
        Activity fast = Robolectric.buildActivity(FastSuccessActivity.class).setup().get();
        fast.findViewById(R.id.tv_show_progress).performClick();
        Activity repay = Screens.follow(fast);
        // The lists load after the app's refresh delay.
        Screens.pass(CM.RefreshDelay);
        Screens.await();
        String shown = Screens.texts(repay);
        // The unpaid list shows its bills, while 暂无数据 comes from the repaid list, which holds
        // none.
        assertTrue(shown, shown.contains("样例信贷101.5元") && shown.contains("还款") && shown.contains("暂无数据"));
        RecyclerView unpaid = (RecyclerView) repay.findViewById(R.id.recycler);
        assertEquals(19, unpaid.getAdapter().getItemCount()); // 18 bills and the loading row
        // Position 18 is the loading row; bringing it into view asks for the next page, after
        // which the count is 20.
        unpaid.scrollToPosition(18);
        Screens.await();
        assertEquals(20, unpaid.getAdapter().getItemCount());
    }
}
