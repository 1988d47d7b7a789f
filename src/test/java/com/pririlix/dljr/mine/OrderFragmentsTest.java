/*
 * Checks the four order-list fragments against a local BackendServer that each test starts and
 * stops. Orders are created by raw HTTP posts, each fragment is hosted in a bare FragmentActivity
 * by show, and the visible text is read with Screens.texts. One test binds rows straight through
 * the adapter to check that a reused row drops the rejected style, and another detaches a list
 * before its delayed first load and reattaches it. Login happens inside each test that needs the
 * server's data, as the binding test needs none.
 */
package com.pririlix.dljr.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.bean.BankOrder;
import com.pririlix.dljr.bean.FastOrder;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.widget.recycler.RecyclerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import backend.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentsTest {

    @Before
    public void up() throws Exception {
        BackendServer.start(Screens.port());
    }

    @After
    public void down() {
        Screens.await();
        BackendServer.stop();
    }

    /**
     * Appends the user id, so it must run after login; reading the reply to its end makes the
     * order exist before any list loads, and getInputStream throws on an error status, failing the
     * test.
     */
    private static void post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Screens.port() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write((body + "&userId=" + App.getMyUserId()).getBytes("UTF-8"));
        }
        try (InputStream i = c.getInputStream()) {
            while (i.read() != -1) {
            }
        }
    }

    /**
     * Shows the fragment in a bare host, as a host screen would, and waits for its list, which loads after
     * the app's refresh delay.
     */
    private static FragmentActivity show(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view and delayed load are set before the
        // clock moves.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The clock is moved by the app's refresh delay so the delayed load fires, and the await
        // lets its reply fill the list.
        Screens.pass(CM.RefreshDelay);
        Screens.await();
        return host;
    }

    @Test
    public void allOrdersListTheAppliedLoansAndWaitingOnesListNone() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        // BankDetailActivity asks in 万; the lists show 元.
        post("/loanOrder/applyBank", "loanAmount=8&loanPeriod=12&loanProductId=1&repaymentPeriods=12");
        // periodUnit 1 with loanPeriod 15 is what the cash list shows as 15日.
        post("/finance/loanApply", "loanAmount=800&loanPeriod=15&loanRate=2&periodUnit=1&repaymentPeriods=1");

        String bank = Screens.texts(show(new BankAllOrderFragment()));
        assertTrue(bank, bank.contains("申请中 | 金额:80000元") && bank.contains("查看进度"));
        String cash = Screens.texts(show(new FastAllOrderFragment()));
        assertTrue(cash, cash.contains("现金借款") && cash.contains("金额:800元 | 期数:15日"));
        // Status "1" lists only orders waiting for the loan: none yet.
        for (Fragment waiting : new Fragment[]{new BankOrderFragment(), new FastOrderFragment()}) {
            String none = Screens.texts(show(waiting));
            assertTrue(none, none.contains("暂无数据") && !none.contains("申请中"));
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRowBoundAgainAfterARejectedOrderLosesTheRejectedStyle() {
        Fragment[] lists = {new BankOrderFragment(), new BankAllOrderFragment(), new FastOrderFragment(), new FastAllOrderFragment()};
        // Each entry gives the bean array type for the fragment at the same index in lists.
        Class[] beans = {BankOrder[].class, BankOrder[].class, FastOrder[].class, FastOrder[].class};
        for (int i = 0; i < lists.length; i++) {
            show(lists[i]);
            RecyclerView recycler = (RecyclerView) lists[i].getView().findViewById(R.id.recycler);
            RecyclerAdapter adapter = (RecyclerAdapter) recycler.getAdapter();
            // Gson reads the unquoted keys here; the first order is rejected with status -1, the
            // second has status 0.
            adapter.setNewData(Arrays.asList((Object[]) new Gson().fromJson("[{status:-1},{status:0}]", beans[i])));
            // One row shows the rejected order, then is bound to the next one, as a scrolled list reuses it.
            RecyclerView.ViewHolder row = adapter.createViewHolder(recycler, adapter.getItemViewType(0));
            adapter.bindViewHolder(row, 0);
            // Only the rejected order's row gets a background on tv_look.
            assertNotNull(row.itemView.findViewById(R.id.tv_look).getBackground());
            adapter.bindViewHolder(row, 1);
            assertNull(row.itemView.findViewById(R.id.tv_look).getBackground());
        }
    }

    /** A list whose view goes before its first load starts loads when it is shown again. */
    @Test
    public void aListLeftBeforeItsFirstLoadLoadsWhenBack() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment f = new FastOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Detaching before the clock moves means the first delayed load comes while the fragment
        // has no view.
        host.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        Screens.pass(CM.RefreshDelay);
        Screens.await();
        // Reattaching and passing the delay again must start the load; an empty result shows 暂无数据.
        host.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        Screens.pass(CM.RefreshDelay);
        Screens.await();
        String none = Screens.texts(host);
        assertTrue(none, none.contains("暂无数据"));
    }
}
