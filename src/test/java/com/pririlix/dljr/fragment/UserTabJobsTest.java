/*
 * Robolectric tests for the user tab of MainActivity and the screens it leads to: red packets,
 * loan tickets and the satisfaction survey. Each test runs against a local BackendServer that up()
 * starts and down() stops after pending calls are answered. userTab() writes the enableCC flag
 * before MainActivity is built, and that flag decides whether the card row shows and help is
 * enabled. recycledRowBindsLikeANewOne binds one holder to a pending row and then to an active
 * row, and compares the result with a fresh holder.
 */
package com.pririlix.dljr.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bumptech.glide.request.target.SquaringDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.act.RedPacketAct;
import com.pririlix.dljr.bill.BillPollActivity;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.mine.CardbagActivity;
import com.pririlix.dljr.mine.SettingsActivity;
import com.pririlix.dljr.mine.UserInfoActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.web.MyWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTabJobsTest {

    @Before
    public void up() throws Exception {
        BackendServer.start(Screens.port());
    }

    @After
    public void down() {
        Screens.await();
        BackendServer.stop();
    }

    /** Lets the app's calls be answered, checks that the latest toast reads text, and clears the toasts. */
    public static void toast(String text) {
        Screens.await();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Resetting means a later toast check cannot pass on this toast.
        ShadowToast.reset();
    }

    /** Lets the app's calls be answered, then builds the screen that from started. */
    public static Activity next(Activity from) {
        Screens.await();
        return Screens.follow(from);
    }

    /** Opens MainActivity with the enableCC flag and clicks the user tab (the last one). */
    public static MainActivity userTab(String enableCC) {
        // commit writes the flag synchronously, so it is in place before MainActivity is built and
        // the tab reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit()
                .putString(CM.enableCC, enableCC).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        // The user tab is the last one, at tab count − 1.
        host.getTabWidget().getChildTabViewAt(host.getTabWidget().getTabCount() - 1).performClick();
        Screens.await();
        return main;
    }

    private static Intent open(Activity main, int row) {
        main.findViewById(row).performClick();
        Screens.await();
        // Returns the next activity the click started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void userTabShowsTheMaskedMobileAndOpensEachRow() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        MainActivity main = userTab("1");
        // The middle four digits of the mobile are masked.
        assertTrue(Screens.texts(main), Screens.texts(main).contains("138****5678 | 邀请码:YQ1"));
        // The avatar: Glide's drawable of the downloaded picture replaces the placeholder.
        ImageView head = (ImageView) main.findViewById(R.id.civ_head);
        // Polls at most 60 rounds of Screens.pass(250) until Glide's SquaringDrawable replaces the
        // placeholder.
        for (int i = 0; i < 60 && !(head.getDrawable() instanceof SquaringDrawable); i++) {
            Screens.pass(250);
        }
        assertTrue(head.getDrawable() instanceof SquaringDrawable);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nivc_createcard).getVisibility());
        assertTrue(main.findViewById(R.id.nivc_help).isEnabled());

        // screens and rows are paired by index, so both arrays must keep the same order and
        // length.
        Class<?>[] screens = {RedPacketAct.class, CardbagActivity.class, BillPollActivity.class, SettingsActivity.class,
                PleasedActivity.class, UserInfoActivity.class};
        int[] rows = {R.id.nivc_red, R.id.nivc_card, R.id.nivc_bill, R.id.nivc_setting, R.id.nivc_pleased, R.id.rl_userinfo};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), open(main, rows[i]).getComponent().getClassName());
        }
        // pages, h5 and labels are paired by index.
        String[] pages = {"#/creditMain", "#/inviation", "#/help-center", "#/pointMall"};
        int[] h5 = {R.id.nivc_createcard, R.id.nivc_invite, R.id.nivc_help, R.id.nivc_grade};
        // Each row is labelled by what it opens.
        String[] labels = {"办信用卡", "邀请好友", "帮助中心", "积分商城"};
        for (int i = 0; i < h5.length; i++) {
            ArrayList<View> label = new ArrayList<>();
            main.findViewById(h5[i]).findViewsWithText(label, labels[i], View.FIND_VIEWS_WITH_TEXT);
            // Exactly one view inside the row carries the label.
            assertEquals(labels[i], 1, label.size());
            Intent page = open(main, h5[i]);
            assertEquals(MyWebActivity.class.getName(), page.getComponent().getClassName());
            // Each page is opened from the local server at Screens.port() and ends with the route
            // that row leads to.
            assertTrue(page.getStringExtra(CM.URL), page.getStringExtra(CM.URL).startsWith("http://127.0.0.1:" + Screens.port())
                    && page.getStringExtra(CM.URL).endsWith(pages[i]));
            Screens.page(page.getStringExtra(CM.URL));
        }

        // enableCC "0": no card row, help turned off.
        main = userTab("0");
        assertEquals(View.GONE, main.findViewById(R.id.nivc_createcard).getVisibility());
        assertFalse(main.findViewById(R.id.nivc_help).isEnabled());
    }

    @Test
    public void redPacketsListCouponsAndPackets() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        Activity packets = Robolectric.buildActivity(RedPacketAct.class).setup().get();
        Screens.await();
        String texts = Screens.texts(packets);
        assertTrue(texts, texts.contains("咖啡店") && texts.contains("满30元减5元") && texts.contains("待生效"));
        // Packets show either a range or a fixed value; "1.0~ | 50.0" is the range form as two
        // views.
        assertTrue(texts, texts.contains("新用户红包") && texts.contains("1.0~ | 50.0"));
    }

    @Test
    public void leavingTheUserTabBeforeItsProfileArrives() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        int user = host.getTabWidget().getTabCount() - 1;
        // The user tab, then the home tab before the profile is answered: the user tab's views are unbound.
        host.getTabWidget().getChildTabViewAt(user).performClick();
        // The home tab is chosen before await, so the profile reply arrives after the user tab's
        // views are gone.
        host.getTabWidget().getChildTabViewAt(0).performClick();
        Screens.await();
        // Back on the user tab, the profile loads again, the avatar too.
        host.getTabWidget().getChildTabViewAt(user).performClick();
        Screens.await();
        assertTrue(Screens.texts(main), Screens.texts(main).contains("138****5678 | 邀请码:YQ1"));
        ImageView head = (ImageView) main.findViewById(R.id.civ_head);
        for (int i = 0; i < 60 && !(head.getDrawable() instanceof SquaringDrawable); i++) {
            Screens.pass(250);
        }
        assertTrue(head.getDrawable() instanceof SquaringDrawable);
    }

    /**
     * A row holder that showed the pending row and is then recycled for the active one shows what a
     * new holder of the active row shows.
     */
    private static void recycledRowBindsLikeANewOne(RecyclerView list, int pending, int active) {
        // The adapter is used raw, so holders of any row type can be created and bound.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder fresh = adapter.createViewHolder(list, adapter.getItemViewType(active));
        adapter.bindViewHolder(fresh, active);
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, adapter.getItemViewType(pending));
        adapter.bindViewHolder(recycled, pending);
        // This check shows the pending binding took effect before the holder is rebound.
        assertEquals("待生效", ((TextView) recycled.itemView.findViewById(R.id.tv_btn)).getText().toString());
        adapter.bindViewHolder(recycled, active);
        for (int id : new int[]{R.id.tv_btn, R.id.tv_title, R.id.tv_duration, R.id.tv_min_amount, R.id.tv_max_amount,
                R.id.tv_amount_unit, R.id.tv_content}) {
            TextView want = (TextView) fresh.itemView.findViewById(id);
            TextView got = (TextView) recycled.itemView.findViewById(id);
            // The view's resource name labels each failed assertion.
            String name = list.getResources().getResourceEntryName(id);
            assertEquals(name, want.getText().toString(), got.getText().toString());
            assertEquals(name, want.getCurrentTextColor(), got.getCurrentTextColor());
        }
    }

    @Test
    public void recycledCouponAndPacketRowsBindLikeNewOnes() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        FragmentActivity packets = Robolectric.buildActivity(RedPacketAct.class).setup().get();
        Screens.await();
        // Coupons: 咖啡店 in use, 电影院 pending. Packets: 新用户红包 in use with a fixed value, 随机红包 pending with a range.
        for (Fragment tab : packets.getSupportFragmentManager().getFragments()) {
            recycledRowBindsLikeANewOne((RecyclerView) tab.getView().findViewById(R.id.red_packet_recycleview), 1, 0);
        }
    }

    private static JsonObject ticket(String name, int startDay) {
        long day = 24 * 3600 * 1000L;
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("time", System.currentTimeMillis() + 20 * day);
        // startDay −2 gives a ticket already started, that is in use. startDay 5 starts in five
        // days and is pending. Both end 20 days from now.
        t.addProperty("startTime", System.currentTimeMillis() + startDay * day);
        t.addProperty("endTime", System.currentTimeMillis() + 20 * day);
        t.addProperty("valueType", 1);
        t.addProperty("value", 20);
        t.addProperty("description", "借款时抵扣利息");
        return t;
    }

    @Test
    public void recycledLoanTicketRowsBindLikeNewOnes() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        // The loan ticket list nothing hosts, run in a plain activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoanTicketFrag tickets = new LoanTicketFrag();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tickets).commitNow();
        Screens.await();
        // A list with a ticket in use and a pending one.
        JsonArray list = new JsonArray();
        list.add(ticket("借款券", -2));
        list.add(ticket("新人借款券", 5));
        JsonObject data = new JsonObject();
        data.add("pointDetails", list);
        JsonObject reply = new JsonObject();
        // The reply has the same shape as a server reply, a success code with pointDetails under
        // data, and is handed straight to the list.
        reply.addProperty(CM.Code, CM.SUCCESS);
        reply.add(CM.Data, data);
        tickets.handleMessage(reply);
        recycledRowBindsLikeANewOne((RecyclerView) tickets.getView().findViewById(R.id.red_packet_recycleview), 1, 0);
    }

    @Test
    public void surveySubmitsTheChosenScore() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        Activity survey = Robolectric.buildActivity(PleasedActivity.class).setup().get();
        RecyclerView list = (RecyclerView) survey.findViewById(R.id.recycler);
        // Measuring and laying out at 720×2000 makes the RecyclerView create its child views;
        // without that, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.getChildAt(3).performClick();
        // The fourth choice shows its score, 7, in a toast.
        toast("7");
        survey.findViewById(R.id.tv_right).performClick();
        toast("提交成功,谢谢配合");
        // A successful submit closes the survey.
        assertTrue(survey.isFinishing());
    }
}
