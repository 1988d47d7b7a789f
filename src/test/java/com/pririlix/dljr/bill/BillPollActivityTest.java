/*
 * Registers, signs in and posts a bill import, then goes from MainActivity's last tab to the bill
 * summary and checks its totals. It then taps the line chart at either end and checks which month
 * the pie chart title names. Last, it pages through the month transaction details. The expected
 * month labels are worked out from today's date.
 */
package com.pririlix.dljr.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.guide.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BillPollActivityTest {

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
    public void summaryShowsTotalsChartsAndTheTappedMonthsTransactions() throws Exception {
        Screens.register("13900000003", "abc123");
        Screens.login("13900000003", "abc123");
        Screens.post("/creditCardBill/importBill", "userId=" + App.getMyUserId() + "&type=1&cookie=c&url=" + Screens.signedIn());
        // The imported statements were billed 5, 10 and 40 days ago; the server lists months newest first.
        List<String> months = new ArrayList<>();
        // Days 5 and 40 ago always fall in different months, so months holds two or three labels,
        // newest first. On the 20th of a month, 5 and 10 days ago share a month, giving two labels
        // in all. On the 7th, all three days fall in different months.
        for (int daysAgo : new int[]{5, 10, 40}) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -daysAgo);
            // Calendar months count from 0, hence the + 1.
            String month = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
            if (!months.contains(month)) months.add(month);
        }
        String oldest = months.get(months.size() - 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        // The last tab is the one holding nivc_bill; idling the main looper lets the tab's content
        // attach before the view is looked up.
        tabs.setCurrentTab(tabs.getTabWidget().getTabCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.nivc_bill));
        Activity poll = Screens.follow(main);
        Screens.await();
        assertTrue(Screens.texts(poll), Screens.texts(poll).startsWith("账单汇总 | 4210.50 | 本期账单 | 0.00 | 已还 | 4210.50 | 待还 | 数据截止日期至"
                + months.get(0) + " | 查看本月账单明细 | " + oldest + "消费分析 | 未出账消费 | 420.00 | "));
        assertTrue(Screens.texts(poll).contains("总额度 | 30000.00 | 可用额度 | 25369.50 | "));

        View chart = poll.findViewById(R.id.bill_line_chart);
        // Tapping at the chart's right edge picks the newest month, and tapping at x = 1 picks the
        // oldest.
        tap(chart, chart.getWidth() - 1);
        assertEquals(months.get(0) + "消费分析", text(poll, R.id.pie_chart_title));
        tap(chart, 1);
        assertEquals(oldest + "消费分析", text(poll, R.id.pie_chart_title));

        click(poll.findViewById(R.id.bill_details_layout));
        Activity details = Screens.follow(poll);
        Screens.await();
        assertEquals(oldest + "消费明细", text(details, R.id.date_tv));
        assertTrue(Screens.texts(details).contains("家电商城 | "));
        click(details.findViewById(R.id.flip_over_left));
        // Flipping left from the oldest month shows the next newer one, the second-last label;
        // months always has at least two entries, so this index exists.
        assertEquals(months.get(months.size() - 2) + "消费明细", text(details, R.id.date_tv));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs the click, then idles the main looper, so any work the click posted is done before the
     * caller reads the screen.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A press and a release at the same point, x across and 10 down, both stamped with time 0.
     */
    private static void tap(View v, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
