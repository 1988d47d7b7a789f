package com.pririlix.dljr.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import com.bumptech.glide.request.target.SquaringDrawable;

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
        ShadowToast.reset();
    }

    /** Lets the app's calls be answered, then builds the screen that from started. */
    public static Activity next(Activity from) {
        Screens.await();
        return Screens.follow(from);
    }

    /** Opens MainActivity with the enableCC flag and clicks the user tab (the last one). */
    public static MainActivity userTab(String enableCC) {
        RuntimeEnvironment.getApplication().getSharedPreferences(CM.Prefer, Context.MODE_PRIVATE).edit()
                .putString(CM.enableCC, enableCC).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        host.getTabWidget().getChildTabViewAt(host.getTabWidget().getTabCount() - 1).performClick();
        Screens.await();
        return main;
    }

    private static Intent open(Activity main, int row) {
        main.findViewById(row).performClick();
        Screens.await();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void userTabShowsTheMaskedMobileAndOpensEachRow() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        MainActivity main = userTab("1");
        assertTrue(Screens.texts(main), Screens.texts(main).contains("138****5678 | 邀请码:YQ1"));
        // The avatar: Glide's drawable of the downloaded picture replaces the placeholder.
        ImageView head = (ImageView) main.findViewById(R.id.civ_head);
        for (int i = 0; i < 60 && !(head.getDrawable() instanceof SquaringDrawable); i++) {
            Screens.pass(250);
        }
        assertTrue(head.getDrawable() instanceof SquaringDrawable);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nivc_createcard).getVisibility());
        assertTrue(main.findViewById(R.id.nivc_help).isEnabled());

        Class<?>[] screens = {RedPacketAct.class, CardbagActivity.class, BillPollActivity.class, SettingsActivity.class,
                PleasedActivity.class, UserInfoActivity.class};
        int[] rows = {R.id.nivc_red, R.id.nivc_card, R.id.nivc_bill, R.id.nivc_setting, R.id.nivc_pleased, R.id.rl_userinfo};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), open(main, rows[i]).getComponent().getClassName());
        }
        String[] pages = {"#/creditMain", "#/inviation", "#/help-center", "#/pointMall"};
        int[] h5 = {R.id.nivc_createcard, R.id.nivc_invite, R.id.nivc_help, R.id.nivc_grade};
        // Each row is labelled by what it opens.
        String[] labels = {"办信用卡", "邀请好友", "帮助中心", "积分商城"};
        for (int i = 0; i < h5.length; i++) {
            ArrayList<View> label = new ArrayList<>();
            main.findViewById(h5[i]).findViewsWithText(label, labels[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(labels[i], 1, label.size());
            Intent page = open(main, h5[i]);
            assertEquals(MyWebActivity.class.getName(), page.getComponent().getClassName());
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

    @Test
    public void surveySubmitsTheChosenScore() throws Exception {
        Screens.register("13812345678", "secret1");
        Screens.login("13812345678", "secret1");
        Activity survey = Robolectric.buildActivity(PleasedActivity.class).setup().get();
        RecyclerView list = (RecyclerView) survey.findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        list.getChildAt(3).performClick();
        toast("7");
        survey.findViewById(R.id.tv_right).performClick();
        toast("提交成功,谢谢配合");
        assertTrue(survey.isFinishing());
    }
}
