package com.pririlix.dljr.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.bean.AcountEnt;
import com.pririlix.dljr.io.VolleyRequest;
import com.pririlix.dljr.mine.CardbagActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardBagCreditFragTest {
    /**
     * DAY is a long, so dateTo * DAY stays long. Forty days is 3,456,000,000 ms, which is past the
     * int range.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * Read once, so every bill in a test counts from the same instant.
     */
    private final long now = System.currentTimeMillis();

    /** Bills newest first, as the server sends them; the row takes the current one and offers copy only for a whole number. */
    @Test
    public void rowTakesCurrentBillAndCopiesOnlyAWholeNumber() throws Exception {
        CardbagActivity bag = Robolectric.buildActivity(CardbagActivity.class).setup().get();
        CardBagCreditFrag frag = null;
        for (Fragment f : bag.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardBagCreditFrag) frag = (CardBagCreditFrag) f;
        }
        String json = "{code:200,data:{details:["
                // a settled newest bill
                + card(1, "6225880000001234", bill(-10, 8, 300, 1) + "," + bill(-40, -22, 200, 1)) + ","
                // an open month with nothing spent gives way to the statement
                + card(2, "6225********1234", bill(20, 38, 0, 0) + "," + bill(-10, 8, 300, 1)) + ","
                // an open month with spending, the statement still to be repaid
                + card(3, "1234", bill(20, 38, 420, 0) + "," + bill(-10, 8, 300, 1)) + ","
                // an open month with spending, the statement's repayment day gone
                + card(4, "622588000000123", bill(20, 38, 420, 0) + "," + bill(-40, -22, 200, 1)) + "]}}";
        // The response goes straight to the fragment's private callback, and no request is made.
        Field f = CardBagCreditFrag.class.getDeclaredField("callResult");
        f.setAccessible(true);
        ((VolleyRequest.CallResult) f.get(frag)).handleMessage((JsonObject) new JsonParser().parse(json));
        // Lets the list's posted updates run before rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        f = CardBagCreditFrag.class.getDeclaredField("detailsBill");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<AcountEnt> rows = (List<AcountEnt>) f.get(frag);
        // These are the days to each row's dateTo. Cards 1 to 3 show the statement from ten days
        // ago. Card 4's statement repayment day is 22 days gone, so its row is the open month, 20
        // days ahead.
        long[] dateTo = {-10, -10, -10, 20};
        // Only card 1's account is sixteen plain digits. The masked, four-digit and fifteen-digit
        // accounts are offered 补全卡号.
        String[] action = {"复制卡号", "补全卡号", "补全卡号", "补全卡号"};
        RecyclerView list = (RecyclerView) frag.getView().findViewById(R.id.recycler);
        for (int i = 0; i < 4; i++) {
            assertEquals(dateTo[i], MyBillFragment.getBetweenDay(rows.get(i).getDateTo()));
            TextView button = (TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_fill_card);
            assertEquals(action[i], button.getText().toString());
        }
    }

    /** A card whose only bill is the open month, with or without spending, shows that bill on both pages. */
    @Test
    public void aCardsOnlyBillStillOpenIsItsRow() throws Exception {
        CardbagActivity bag = Robolectric.buildActivity(CardbagActivity.class).setup().get();
        String json = "{code:200,data:{details:["
                + card(1, "6225880000001234", bill(20, 38, 0, 0)) + ","
                + card(2, "6225880000005678", bill(20, 38, 420, 0)) + "]}}";
        // Both pages get the same response and must show the same rows.
        for (Fragment frag : pages(bag)) {
            Field f = frag.getClass().getDeclaredField("callResult");
            f.setAccessible(true);
            ((VolleyRequest.CallResult) f.get(frag)).handleMessage((JsonObject) new JsonParser().parse(json));
            shadowOf(Looper.getMainLooper()).idle();

            f = frag.getClass().getDeclaredField("detailsBill");
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<AcountEnt> rows = (List<AcountEnt>) f.get(frag);
            assertEquals(2, ((RecyclerView) frag.getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
            assertEquals(20, MyBillFragment.getBetweenDay(rows.get(0).getDateTo()));
            // The delta is zero, so amounts must match exactly.
            assertEquals(0, rows.get(0).getAmount(), 0);
            assertEquals(20, MyBillFragment.getBetweenDay(rows.get(1).getDateTo()));
            assertEquals(420, rows.get(1).getAmount(), 0);
        }
        // The pages' own card-list calls (no backend here) end before the next test.
        Screens.await();
    }

    /** A page whose view is taken down and built again, as a pager may do, comes back and still hears of new cards. */
    @Test
    public void aPageWhoseViewIsRebuiltComesBack() {
        CardbagActivity bag = Robolectric.buildActivity(CardbagActivity.class).setup().get();
        FragmentManager fm = bag.getSupportFragmentManager();
        for (Fragment frag : pages(bag)) {
            // Detaching and attaching takes down the page's view and builds it again.
            fm.beginTransaction().detach(frag).commitNow();
            fm.beginTransaction().attach(frag).commitNow();
            assertTrue(frag.getView().isShown());
            // The page must be registered on the event bus again once its view is back.
            assertTrue(EventBus.getDefault().isRegistered(frag));
        }
        Screens.await();
    }

    /** The credit and the debit page of the card bag. */
    private static List<Fragment> pages(CardbagActivity bag) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : bag.getSupportFragmentManager().getFragments()) {
            if (f instanceof CardBagCreditFrag || f instanceof CardBagDepositFrag) pages.add(f);
        }
        // Exactly two pages, the credit page and the debit page.
        assertEquals(2, pages.size());
        return pages;
    }

    private static String card(int id, String account, String bills) {
        // Single quotes and bare keys rely on the lenient parsing of Gson's JsonParser.
        return "{card:{id:" + id + ",account:'" + account + "',bankName:'招商银行',cardType:0},bills:[" + bills + "]}";
    }

    /**
     * dateTo and dateRepayment are days from now, negative for the past; isSettle 1 marks a
     * settled bill.
     */
    private String bill(int dateTo, int dateRepayment, double amount, int isSettle) {
        return "{dateTo:" + (now + dateTo * DAY) + ",dateRepayment:" + (now + dateRepayment * DAY)
                + ",amount:" + amount + ",isSettle:" + isSettle + "}";
    }
}
