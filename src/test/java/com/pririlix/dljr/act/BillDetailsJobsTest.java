/*
 * Checks the bill details screen in three ways. One run is end to end: from the card bag against
 * the local backend, with a registered, logged-in user and cards added through CardbagJobsTest.
 * Another builds the screen with a latest bill in the intent and posts SynNonBill events on
 * EventBus to change the header. The third binds ExpandableItemAdapter rows into one holder and
 * checks that a reused row drops the earlier icon. The helpers at the end build bills and people,
 * wait for download threads and read texts from views.
 */
package com.pririlix.dljr.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.adapter.ExpandableItemAdapter;
import com.pririlix.dljr.bean.BillPerson;
import com.pririlix.dljr.bean.MonthEnt;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.event.SynNonBill;
import com.pririlix.dljr.mine.CardbagJobsTest;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.web.MyWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BillDetailsJobsTest {
    /**
     * One day in milliseconds, used to place bill dates relative to now.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void cardBillsFromCardBag() throws Exception {
        BackendServer.start(Screens.port());
        try {
            Screens.register("13800000017", "abc12345");
            Screens.login("13800000017", "abc12345");
            CardbagJobsTest.addCards();
            Activity bag = CardbagJobsTest.openBag();
            View row = CardbagJobsTest.row(bag, 0);
            // Taps inside the first card row, which is expected to start the details screen that
            // follow then builds.
            CardbagJobsTest.touch(bag.findViewById(R.id.recycler), row.getTop() + 20, 100, 100);
            Activity details = Screens.follow(bag);
            Screens.await();
            // The open month gives way to the last statement, still to be repaid: SynNonBill brings it to the header.
            assertEquals("招商银行", text(details, R.id.tv_title));
            assertEquals("1234\t(尾号)", text(details, R.id.details_bill_tailNum));
            assertEquals("10天前出账", text(details, R.id.details_bill_expend));
            assertEquals("3,250.5", text(details, R.id.details_expend_sum));
            assertEquals("最低应还:\t325.05", text(details, R.id.details_min_repay));

            // 账单明细: newest month first; a month expands to three transactions and 查看全部.
            RecyclerView months = (RecyclerView) details.findViewById(R.id.bill_recycle);
            assertEquals(3, months.getAdapter().getItemCount());
            assertEquals("未出账", text(holder(months, 0), R.id.item_level1_month));
            holder(months, 1).performClick();
            Screens.await();
            // Expanding the second month adds its three transactions and the 查看全部 footer, so the
            // count grows from 3 to 3 + 4 = 7.
            assertEquals(7, months.getAdapter().getItemCount());
            // The footer sits at position 5. Month rows are at 0 and 1, the expanded month's
            // transactions fill 2 to 4, the footer is 5, and the last month moves to 6.
            assertEquals("查看全部", text(holder(months, 5), R.id.check_all));
            // The click goes to check_all itself rather than to the whole row.
            holder(months, 5).findViewById(R.id.check_all).performClick();
            Activity all = Screens.follow(details);
            assertEquals(BillPersonListAct.class, all.getClass());
            Screens.await();
            // The full list shows the same total as the header's 3,250.5, written here without a
            // thousands separator.
            assertEquals("¥3250.5", text(all, R.id.amount_tv));
            assertTrue(Screens.texts(all).contains("超市购物"));

            // 还款记录: the two statements, the older one repaid.
            RecyclerView record = (RecyclerView) details.findViewById(R.id.recycler);
            assertEquals(2, record.getAdapter().getItemCount());
            assertEquals("待还款", text(holder(record, 0), R.id.tv_status));
            assertTrue(text(holder(record, 1), R.id.tv_status).startsWith("已还款"));

            // 银行服务
            CardbagJobsTest.click(details.findViewById(R.id.layout_apply_card));
            // Applying for a card starts the general web screen with a URL; only the started
            // intent is read, and that screen is not built.
            Intent web = shadowOf(details).getNextStartedActivity();
            assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra(CM.URL).endsWith("/FED/creditApp/index.html#/creditMain"));
            CardbagJobsTest.click(details.findViewById(R.id.layout_increase_limit));
            assertEquals("待开发", ShadowToast.getTextOfLatestToast());
            // follow builds TermCalculateAct from its intent; its start button, like the limit
            // button, leaves only a 待开发 toast.
            CardbagJobsTest.click(details.findViewById(R.id.layout_term_calculate));
            Activity term = Screens.follow(details);
            assertEquals(TermCalculateAct.class, term.getClass());
            CardbagJobsTest.click(term.findViewById(R.id.tv_start_calculate));
            assertEquals("待开发", ShadowToast.getTextOfLatestToast());
        } finally {
            // Pending calls settle before the backend stops, even when an assertion failed.
            Screens.await();
            BackendServer.stop();
        }
    }

    @Test
    public void headerTellsDaysToBillOverdueOrToday() {
        // Dates are offsets from the real clock, so the day counts come out the same on any run.
        long now = System.currentTimeMillis();
        AcountEnt bill = new AcountEnt();
        // The statement closes in five days, giving 5天后出账; repayment falls 23 − 5 = 18 days after
        // the closing date.
        bill.setDateTo(now + 5 * DAY);
        bill.setDateRepayment(now + 23 * DAY);
        Intent intent = new Intent().putExtra("latestBill", bill).putExtra("cardId", 1);
        Activity details = Robolectric.buildActivity(BillDetailsAct.class, intent).setup().get();
        assertEquals("5天后出账", text(details, R.id.details_bill_expend));

        // A bill that closed 20 days ago with repayment due yesterday must turn the header to 已逾期.
        EventBus.getDefault().post(new SynNonBill(bill(now - 20 * DAY, now - DAY)));
        assertEquals("已逾期", text(details, R.id.details_bill_expend));
        // A closing date of right now, again with an 18-day repayment gap, must read 今天出账.
        EventBus.getDefault().post(new SynNonBill(bill(now, now + 18 * DAY)));
        assertEquals("今天出账", text(details, R.id.details_bill_expend));
    }

    @Test
    public void aRecycledTransactionRowShowsNoIconOfTheRowBefore() throws Exception {
        BackendServer.start(Screens.port());
        try {
            // Three rows: two transactions with different image names, then a footer marked by
            // isFoot = 1.
            List<MultiItemEntity> rows = new ArrayList<>();
            rows.add(person("shop.png"));
            rows.add(person("trip.png"));
            BillPerson seeAll = new BillPerson();
            seeAll.isFoot = 1;
            rows.add(seeAll);
            // The adapter gets the application context and an empty month list, which is enough
            // for binding person and footer rows.
            ExpandableItemAdapter adapter = new ExpandableItemAdapter(rows, RuntimeEnvironment.getApplication(), new ArrayList<MonthEnt>());
            // One person-type holder is reused for every position, as RecyclerView does when it
            // recycles a row.
            BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), ExpandableItemAdapter.TYPE_Person);
            ImageView icon = holder.getView(R.id.item_person_icon);
            // The thread snapshot lets downloaded join only the threads started by the next bind.
            Set<Thread> before = threads();
            adapter.bindViewHolder(holder, 0);
            downloaded(before);
            Drawable shop = icon.getDrawable();
            assertTrue(shop instanceof BitmapDrawable);

            // Scrolled: the row shows the next transaction, then the 查看全部 footer, before its icon came.
            before = threads();
            adapter.bindViewHolder(holder, 1);
            // Right after binding position 1, the old bitmap is gone even though the trip icon has
            // not arrived yet.
            assertFalse(icon.getDrawable() instanceof BitmapDrawable);
            // The footer is bound before the trip download finishes. Once that download completes,
            // the icon must still be empty, so a late result is not shown in the reused row.
            adapter.bindViewHolder(holder, 2);
            downloaded(before);
            assertNull(icon.getDrawable());
        } finally {
            Screens.await();
            BackendServer.stop();
        }
    }

    private static BillPerson person(String image) {
        BillPerson person = new BillPerson();
        person.setConsumerSite("超市购物");
        person.setConsumerImage(image);
        return person;
    }

    private static Set<Thread> threads() {
        // A new HashSet fixes the set of live threads at this moment, so later calls compare
        // against a stable snapshot.
        return new HashSet<>(Thread.getAllStackTraces().keySet());
    }

    /** Waits for the icon downloads started since before (plain threads) and runs what they posted. */
    private static void downloaded(Set<Thread> before) throws InterruptedException {
        for (Thread t : threads()) {
            // New threads with the default Thread-N name count as downloads; other new threads are
            // left alone.
            if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                t.join();
            }
        }
        // idle runs whatever the joined threads posted to the main looper, delivering their
        // results to the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A bill as the event carries it: closing and repayment dates from the caller, plus a fixed
     * minimum repayment of 10 and an amount of 100.
     */
    private static Map<String, Object> bill(long dateTo, long dateRepayment) {
        Map<String, Object> map = new HashMap<>();
        map.put("dateTo", dateTo);
        map.put("dateRepayment", dateRepayment);
        map.put("minRepayAmount", 10d);
        map.put("amount", 100d);
        return map;
    }

    private static View holder(RecyclerView list, int position) {
        // Scrolling lays the position out, and await lets a frame bind it;
        // findViewHolderForAdapterPosition gives null for a row that is not attached.
        list.scrollToPosition(position);
        Screens.await();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view finds the id anywhere in the activity's window.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
