/*
 * Robolectric tests for the bill screens: MyBillFragment's static helpers, the rows of
 * HomeFragmentAdapter, FreePeriodActivity, SimpleBillAct and the home tab of MainActivity. up()
 * starts a local BackendServer, and down() waits for pending calls before stopping it. Some tests
 * bind adapters directly to hand-made AcountEnt bills whose dates are offsets from now in DAY
 * units. Others register, log in and post bills with Screens.post, then compare screen texts that
 * Screens.texts joins with " | ".
 */
package com.pririlix.dljr.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.act.BillDetailsAct;
import com.pririlix.dljr.act.FreePeriodActivity;
import com.pririlix.dljr.act.SimpleBillAct;
import com.pririlix.dljr.adapter.HomeFragmentAdapter;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.email.HandAddEmailAct;
import com.pririlix.dljr.email.MultAddEmailActivity;
import com.pririlix.dljr.guide.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyBillFragmentTest {
    /**
     * 86,400,000 ms. The L makes the last multiplication long, so products such as 25 * DAY =
     * 2,160,000,000 do not overflow int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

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
    public void daysCountCalendarDaysAndZeroMoneyIsExactlyZero() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 1);
        // Tomorrow at 00:01 counts as 1 even when it is less than 24 hours away, because calendar
        // days are counted, not elapsed time.
        assertEquals(1, MyBillFragment.getBetweenDay(c.getTimeInMillis()));
        c.add(Calendar.DAY_OF_MONTH, -4);
        c.set(Calendar.HOUR_OF_DAY, 23);
        // The calendar now reads three days ago at 23:01. At 10:00 today that is only about 2.5
        // days back, yet the result is -3.
        assertEquals(-3, MyBillFragment.getBetweenDay(c.getTimeInMillis()));
        // BillDetailsAct shows its placeholder when getMoneyType gives "0".
        assertEquals("0", MyBillFragment.getMoneyType(0));
        // Amounts get thousands separators, and the trailing .5 is kept.
        assertEquals("1,234.5", MyBillFragment.getMoneyType(1234.5));
        assertEquals("5678", MyBillFragment.getLast4Num("6222020000005678"));
        // A number shorter than four digits is returned as it stands.
        assertEquals("12", MyBillFragment.getLast4Num("12"));
    }

    @Test
    public void homeRowTellsWhenTheBillComesOrHowLongItIsOverdue() {
        long now = System.currentTimeMillis();
        // The row's day number comes from dateTo five days ahead. Overdue text appears only when
        // dateRepayment has passed, and dateTo two days back with repayment still ahead reads as
        // already issued. Today and tomorrow are shown as words instead of 0 and 1.
        assertEquals("5|天后出账|", row(now + 5 * DAY, now + 25 * DAY));
        assertEquals("||已经逾期3天", row(now - 20 * DAY, now - 3 * DAY));
        assertEquals("||2天前出账", row(now - 2 * DAY, now + 18 * DAY));
        assertEquals("今|天出账|", row(now, now + 20 * DAY));
        assertEquals("明|天出账|", row(now + DAY, now + 21 * DAY));
    }

    /** The row's day, its words and its overdue text for a bill with these dates. */
    private static String row(long dateTo, long dateRepayment) {
        AcountEnt bill = new AcountEnt();
        bill.setDateTo(dateTo);
        bill.setDateRepayment(dateRepayment);
        ArrayList<AcountEnt> list = new ArrayList<>();
        list.add(bill);
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(RuntimeEnvironment.getApplication(), list, null);
        // A throwaway FrameLayout serves as the parent, and the view type is 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        View v = holder.itemView;
        return ((TextView) v.findViewById(R.id.account_tv_time)).getText() + "|"
                + ((TextView) v.findViewById(R.id.tv_isExpend)).getText() + "|"
                + ((TextView) v.findViewById(R.id.tv_is_overdue)).getText();
    }

    @Test
    public void aRecycledHomeRowShowsOnlyTheStatusOfItsNewBill() {
        long now = System.currentTimeMillis();
        ArrayList<AcountEnt> list = new ArrayList<>();
        list.add(bill(now - 20 * DAY, now - 3 * DAY));
        list.add(bill(now + 5 * DAY, now + 25 * DAY));
        list.add(bill(now - 2 * DAY, now + 18 * DAY));
        list.add(bill(now, now + 20 * DAY));
        list.add(bill(now + DAY, now + 21 * DAY));
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(RuntimeEnvironment.getApplication(), list, null);
        // For all 25 ordered pairs, one holder is first bound to bill before and then rebound to
        // bill after. Its status must equal that of a holder bound only to after, so text or
        // colour left over from the earlier bill fails the test.
        for (int before = 0; before < list.size(); before++) {
            for (int after = 0; after < list.size(); after++) {
                RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
                status(adapter, recycled, before);
                RecyclerView.ViewHolder fresh = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
                assertEquals(status(adapter, fresh, after), status(adapter, recycled, after));
            }
        }
    }

    private static AcountEnt bill(long dateTo, long dateRepayment) {
        AcountEnt bill = new AcountEnt();
        bill.setDateTo(dateTo);
        bill.setDateRepayment(dateRepayment);
        return bill;
    }

    /** Binds the row to the bill at position and gives the texts and text colours of its status views. */
    private static String status(HomeFragmentAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.account_tv_time, R.id.tv_isExpend, R.id.tv_is_overdue, R.id.account_tv_date, R.id.account_tv_continue}) {
            TextView t = (TextView) holder.itemView.findViewById(id);
            b.append(t.getText()).append('/').append(Integer.toHexString(t.getCurrentTextColor())).append(" | ");
        }
        return b.toString();
    }

    @Test
    public void freePeriodListsTheCardsWithBillsWhenTheServerAlsoSendsOneWithout() {
        FreePeriodActivity free = Robolectric.buildActivity(FreePeriodActivity.class).setup().get();
        // Waiting first lets the activity's own request be answered, so the hand-made reply below
        // is the last one handled.
        Screens.await();
        // A card added a moment ago has no bill yet: its "bills" are empty, or not sent at all.
        free.handleMessage(JsonParser.parseString("{\"code\":200,\"data\":{\"creditList\":{\"detailedList\":["
                + "{\"card\":{\"id\":1,\"bankName\":\"招商银行\",\"account\":\"6225880000001234\",\"accountName\":\"张三\","
                + "\"totalAmount\":20000,\"gracePeriod\":45},\"bills\":[{\"amount\":420}]},"
                + "{\"card\":{\"id\":2,\"bankName\":\"建设银行\",\"account\":\"6227000000004321\",\"accountName\":\"李四\","
                + "\"totalAmount\":8000,\"gracePeriod\":50},\"bills\":[]},"
                + "{\"card\":{\"id\":3,\"bankName\":\"工商银行\",\"account\":\"6222020000005678\",\"accountName\":\"张三\","
                + "\"totalAmount\":10000,\"gracePeriod\":50}}],\"simpleList\":[]}}}").getAsJsonObject());
        Screens.await();
        // Only the card with a bill is listed: nothing follows it in the text. Its available
        // amount is 20,000 − 420 = 19,580, shown with a separator, and the card number is cut to
        // its last four digits.
        assertEquals("招商银行 | 张三 | 1234 | 可用约19,580 | 45天 |",
                Screens.texts(free).substring(Screens.texts(free).indexOf("招商银行")));
    }

    @Test
    public void simpleBillsShowABillAddedByHandOnReturn() throws Exception {
        Screens.register("13900000002", "abc123");
        Screens.login("13900000002", "abc123");
        String user = "userId=" + App.getMyUserId();
        Screens.post("/creditCardBill/manualImportBill", user + "&bankName=建设银行&account=4321&accountName=李四"
                + "&totalAmount=8000&dateFrom=5&dateRepayment=25&amount=1500.5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await();
        main.findViewById(R.id.tv_simple_bill).performClick();
        // SimpleBillAct is built from the intent MainActivity started, so it gets the same extras
        // the app passes.
        ActivityController<SimpleBillAct> simple = Robolectric.buildActivity(SimpleBillAct.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Screens.await();
        // 手动添加 leads away; a bill added there shows when the user comes back.
        simple.get().findViewById(R.id.fill_layout).performClick();
        // Pausing and stopping, then restarting, stands for leaving to the hand-entry screen and
        // coming back. The second bill is posted while the screen is stopped, so it can only show
        // if the list is loaded again on return.
        simple.pause().stop();
        Screens.post("/creditCardBill/manualImportBill", user + "&bankName=农业银行&account=8765&accountName=李四"
                + "&totalAmount=6000&dateFrom=8&dateRepayment=28&amount=300");
        simple.restart().start().resume();
        Screens.await();
        assertTrue(Screens.texts(simple.get()), Screens.texts(simple.get()).contains("农业银行 | 300 | "));
    }

    @Test
    public void aRecycledSimpleBillRowOfZeroShowsNoDecimals() {
        ArrayList<AcountEnt> bills = new ArrayList<>();
        bills.add(bill(0, 0));
        bills.add(bill(0, 0));
        bills.get(0).setAmount(1500.5);
        // The bills reach the screen in the "simpleBills" extra. Bill 0 has 1500.5, and bill 1
        // keeps amount 0.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SimpleBillAct.class).putParcelableArrayListExtra("simpleBills", bills);
        SimpleBillAct simple = Robolectric.buildActivity(SimpleBillAct.class, in).setup().get();
        RecyclerView rows = (RecyclerView) simple.findViewById(R.id.simple_recycle);
        // The adapter's type is raw, so the cast is unchecked.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // One holder shows 1500.5 and is then rebound to the zero bill, so a stale ".5" would
        // remain if the decimal view were not cleared.
        adapter.bindViewHolder(holder, 1);
        assertEquals("0", ((TextView) holder.itemView.findViewById(R.id.tv_bill_amount)).getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tv_amount_decimal)).getText().toString());
    }

    @Test
    public void homeTabShowsEachCardsLatestBillAndLeadsToDetailsFreePeriodAndSimpleBills() throws Exception {
        Screens.register("13900000001", "abc123");
        Screens.login("13900000001", "abc123");
        String user = "userId=" + App.getMyUserId();
        // This import uses the session URL from Screens.signedIn; the manual bill that follows
        // adds the 建设银行 card.
        Screens.post("/creditCardBill/importBill", user + "&type=1&cookie=c&url=" + Screens.signedIn());
        Screens.post("/creditCardBill/manualImportBill", user + "&bankName=建设银行&account=4321&accountName=李四"
                + "&totalAmount=8000&dateFrom=5&dateRepayment=25&amount=1500.5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await();
        // The latest bill of 招商银行 is still open (dateTo in 20 days); 工商银行's came 5 days ago.
        assertTrue(Screens.texts(main), Screens.texts(main).contains(
                "招商银行 | 张三 | 1234 | 420 | 继续还款 | 20 | 天后出账 | "));
        assertTrue(Screens.texts(main).contains("工商银行 | 张三 | 5678 | 960 | 继续还款 | 5天前出账 | "));

        RecyclerView rows = (RecyclerView) main.findViewById(R.id.recycler);
        // The tap goes through the RecyclerView's touch dispatch, 20 px below the first row's top,
        // rather than through performClick.
        tap(rows, rows.getChildAt(0).getTop() + 20);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(BillDetailsAct.class.getName(), details.getComponent().getClassName());
        // The first row is 招商银行, whose latest bill of 420 travels as the latestBill extra.
        assertEquals(420, ((AcountEnt) details.getParcelableExtra("latestBill")).getAmount(), 0);

        main.findViewById(R.id.tv_free_period).performClick();
        Activity free = Screens.follow(main);
        Screens.await();
        assertTrue(Screens.texts(free).contains("招商银行 | 张三 | 1234 | 可用约19,580 | 45天 | "));
        ((RecyclerView) free.findViewById(R.id.period_recycler)).getChildAt(1).performClick();
        assertEquals(BillDetailsAct.class, Screens.follow(free).getClass());

        main.findViewById(R.id.tv_simple_bill).performClick();
        Activity simple = Screens.follow(main);
        // 1500.5 is shown as the whole part 1500 and the decimal part ".5" in separate views.
        assertTrue(Screens.texts(simple).contains("建设银行 | 1500 | .5 | 导入账单 | "));
        simple.findViewById(R.id.tv_import).performClick();
        Intent importBank = shadowOf(simple).getNextStartedActivity();
        assertEquals(MultAddEmailActivity.class.getName(), importBank.getComponent().getClassName());
        // Import leads to the multi-import screen, with importEBank set to true.
        assertTrue(importBank.getBooleanExtra("importEBank", false));
        simple.findViewById(R.id.fill_layout).performClick();
        assertEquals(HandAddEmailAct.class, Screens.follow(simple).getClass());
    }

    private static void tap(View v, float y) {
        // A down and an up at x = 100 and the same y make one tap; both events have time 0 and no
        // meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, y, 0));
    }
}
