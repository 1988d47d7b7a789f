/*
 * Drives the card bag end to end under Robolectric against a local BackendServer that each test
 * starts, with a registered and logged-in user, and stops afterwards. addCards seeds cards through
 * HTTP posts, openBag reaches CardbagActivity from MainActivity's last tab, and the tests act on
 * rows by adapter position through row, click and touch. Screens started for a result are replayed
 * by hand: the started intent is peeked, the child activity is taken with Screens.follow, and its
 * result code is fed back to the parent with receiveResult, after which the parent's list is
 * checked again.
 */
package com.pririlix.dljr.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.act.BillDetailsAct;
import com.pririlix.dljr.act.FillCardInfoAct;
import com.pririlix.dljr.act.NewCardAct;
import com.pririlix.dljr.email.SelectBankAct;
import com.pririlix.dljr.guide.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

/**
 * The fixed 360x640dp xhdpi screen gives rows a real laid-out size, so the pixel coordinates used
 * by touch land inside them; at xhdpi the list is 720px wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardbagJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server starts before register and login run, on the same port that Screens reports.
        BackendServer.start(Screens.port());
        Screens.register("13800000007", "abc12345");
        Screens.login("13800000007", "abc12345");
    }

    @After
    public void tearDown() {
        // Waiting comes before the stop, so any work the test left pending still has the server
        // up.
        Screens.await();
        BackendServer.stop();
    }

    /** A mailbox import gives the user two full-numbered credit cards with bills; one more card has only its last digits. */
    public static void addCards() throws Exception {
        // App.getMyUserId is read here, so this must run after login; the import is the source of
        // the two full-numbered cards.
        Screens.post("/creditCardBill/importBill", "userId=" + App.getMyUserId() + "&type=1&cookie=c&url=" + Screens.signedIn());
        // Bank and holder names are URL-encoded UTF-8 for the form body; account carries only four
        // digits, which is what makes this card's row offer completion instead of copying.
        Screens.post("/creditcard/addCard", "userId=" + App.getMyUserId() + "&bankName=%E5%BB%BA%E8%AE%BE%E9%93%B6%E8%A1%8C"
                + "&account=1234&accountName=%E6%9D%8E%E5%9B%9B&cardType=0");
    }

    /** Opens the card bag from the user tab's 卡包 row, as the app does. */
    public static Activity openBag() {
        // setup takes MainActivity through create, start and resume, so its tabs exist before one
        // is picked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost host = (TabHost) main.findViewById(android.R.id.tabhost);
        // The last tab index is the tab count minus one.
        host.setCurrentTab(host.getTabWidget().getTabCount() - 1);
        Screens.await();
        main.findViewById(R.id.nivc_card).performClick();
        // The card bag is the activity that main started from the click; the await lets its list
        // load before rows are read.
        Activity bag = Screens.follow(main);
        Screens.await();
        return bag;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
     * rows on screen can be read this way; any other position throws a NullPointerException here.
     */
    public static View row(Activity bag, int position) {
        RecyclerView list = (RecyclerView) bag.findViewById(R.id.recycler);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cardBagCopiesCompletesDeletesAndOpensBills() throws Exception {
        addCards();
        Activity bag = openBag();
        assertEquals(CardbagActivity.class, bag.getClass());
        assertEquals("复制卡号", text(row(bag, 0), R.id.tv_fill_card));
        assertEquals("1分前更新", text(row(bag, 0), R.id.tv_card_time));

        // A row with a full number copies it, unspaced, to the clipboard and toasts.
        row(bag, 0).findViewById(R.id.tv_fill_card).performClick();
        ClipboardManager clip = (ClipboardManager) bag.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6225880000001234", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The card with only its last digits is completed and comes back with its full number.
        assertEquals("建设银行", text(row(bag, 2), R.id.tv_card_bank));
        assertEquals("补全卡号", text(row(bag, 2), R.id.tv_fill_card));
        row(bag, 2).findViewById(R.id.tv_fill_card).performClick();
        // The request is peeked, which leaves it queued; its intent is needed later to hand the
        // result back to the bag.
        ShadowActivity.IntentForResult request = shadowOf(bag).peekNextStartedActivityForResult();
        Activity fill = Screens.follow(bag);
        assertEquals(FillCardInfoAct.class, fill.getClass());
        ((TextView) fill.findViewById(R.id.tv_account_tail)).setText("6227000000004321");
        // Saving posts the full number; the await lets the reply arrive, and the screen then
        // finishes.
        fill.findViewById(R.id.tv_save).performClick();
        Screens.await();
        assertTrue(fill.isFinishing());
        // The result goes back with no data intent, and the bag reloads, so the row now shows the
        // full number in groups of four and offers copying.
        shadowOf(bag).receiveResult(request.intent, shadowOf(fill).getResultCode(), null);
        Screens.await();
        assertEquals("6227 0000 0000 4321", text(row(bag, 2), R.id.tv_card_account));
        assertEquals("复制卡号", text(row(bag, 2), R.id.tv_fill_card));

        // A swipe shows the delete button of the row; a tap on it removes the card.
        RecyclerView list = (RecyclerView) bag.findViewById(R.id.recycler);
        View second = row(bag, 1);
        // y is the vertical middle of row 1, so all swipe points stay inside that row.
        float y = second.getTop() + second.getHeight() / 2f;
        // From x=600 the finger moves to 400 and then 100, a 500px leftward swipe on the
        // 720px-wide list, which opens the row's delete button.
        touch(list, y, 600, 400, 100);
        second.findViewById(R.id.card_item_delete).performClick();
        Screens.await();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Three cards become two once the delete is confirmed by the server.
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(Screens.texts(bag).contains("工商银行"));

        // A row opens the card's bills.
        touch(list, row(bag, 0).getTop() + 20, 100, 100);
        // The tap starts BillDetailsAct directly, so the started intent is read rather than an
        // activity followed.
        Intent details = shadowOf(bag).getNextStartedActivity();
        assertEquals(BillDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("招商银行", details.getStringExtra("bankName"));
        assertTrue(details.getBooleanExtra("fromCardBag", false));
    }

    @Test
    public void newCardChecksInOrderThenShowsInCardBag() throws Exception {
        // With no cards added the bag starts empty, so the new card is the only one and lands at
        // position 0.
        Activity bag = openBag();
        click(bag.findViewById(R.id.tv_right));
        Activity add = Screens.follow(bag);
        assertEquals(NewCardAct.class, add.getClass());
        View apply = add.findViewById(R.id.tv_sure_apply);
        // An empty form fails the first check; each later step fills one field and shows the next
        // check's toast, proving the order card number, bank, card type, holder.
        click(apply);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tv_account_tail)).setText("6214830000002468");
        click(apply);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.layout_select_bank));
        // Peeked for the same reason as in the first test: its intent carries the bank choice back
        // to the form.
        ShadowActivity.IntentForResult toBank = shadowOf(add).peekNextStartedActivityForResult();
        Activity banks = Screens.follow(add);
        assertEquals(SelectBankAct.class, banks.getClass());
        // The bank list loads from the server before it can be counted.
        Screens.await();
        RecyclerView bankList = (RecyclerView) banks.findViewById(R.id.bank_recycleview);
        assertTrue(bankList.getAdapter().getItemCount() > 1);
        ((TextView) banks.findViewById(R.id.et_search)).setText("招商");
        Screens.await();
        assertEquals(1, bankList.getAdapter().getItemCount());
        // Picking a row sets a result and finishes the bank screen.
        click(bankList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(banks.isFinishing());
        // Unlike the fill-in screen, this result has a data intent, which carries the chosen bank
        // name into the form.
        shadowOf(add).receiveResult(toBank.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(add.getWindow().getDecorView(), R.id.tv_select_bank));
        click(apply);
        assertEquals("请选择银行卡种", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.layout_select_card));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Submitting the picker without moving it keeps its first entry, which the form then shows
        // as 信用卡.
        click(picker.findViewById(R.id.btnSubmit));
        assertEquals("信用卡", text(add.getWindow().getDecorView(), R.id.tv_select_card));
        click(apply);
        assertEquals("请输入持卡人", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.tv_account_name)).setText("王五");
        click(apply);
        // The last click posts the card; the await lets the reply arrive before finishing and the
        // toast are checked.
        Screens.await();
        assertTrue(add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The bag, still open underneath, now shows the new card with its number spaced in fours.
        assertEquals("招商银行", text(row(bag, 0), R.id.tv_card_bank));
        assertEquals("6214 8300 0000 2468", text(row(bag, 0), R.id.tv_card_account));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes one click a frame). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down at xs[0], a move for each later x, and an up at the last x, all on one y with
     * zero times; two equal xs make a tap, and an empty xs throws ArrayIndexOutOfBoundsException.
     */
    public static void touch(View v, float y, float... xs) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }
}
