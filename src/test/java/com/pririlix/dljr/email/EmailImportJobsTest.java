/*
 * Runs the bill import flows end to end against the local backend, with a user registered and
 * signed in before each test. The flows are a mailbox import from the home tab and from the
 * mailbox list, and an e-bank import from the simple bills. It also covers how the result screen
 * handles a refused or unknown session. The helpers play the browser's part: signIn posts the
 * login page's form over HTTP, and loadedAfterSignIn feeds in the page-finished events that move
 * the screen on. row lays a list out so its rows can be clicked, and touch sends press, move and
 * release events to a list.
 */
package com.pririlix.dljr.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.pririlix.dljr.App;
import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.act.BillDetailsAct;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.io.DataHandler;
import com.pririlix.dljr.mine.CardbagActivity;
import com.pririlix.dljr.ui.ConfirmDialog;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.web.EmailWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** Importing bills from a mailbox and from an e-bank, against the backend's replacement. */
@RunWith(RobolectricTestRunner.class)
public class EmailImportJobsTest {

    /**
     * Each test starts with a restarted backend and a newly registered, signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        BackendServer.start(Screens.port());
        Screens.register("13800000008", "pass88");
        Screens.login("13800000008", "pass88");
    }

    @After
    public void tearDown() {
        Screens.await();
        BackendServer.stop();
    }

    @Test
    public void mailboxImportFromTheHomeTabShowsTheCardsThere() throws Exception {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await();
        assertTrue(Screens.texts(home).contains("暂无账单"));
        home.findViewById(R.id.tv_add_bill).performClick();
        Activity hub = Screens.follow(home);
        Screens.await();
        // Reached from the home tab, the add-bill block is visible; the simple-bills route further
        // down hides it.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_add_bill).getVisibility());
        hub.findViewById(R.id.ll_email_add).performClick();
        Activity providers = Screens.follow(hub);
        Screens.await();
        row(providers, R.id.recycler, 0).performClick();
        // Row 0 opens the web login screen, and the cast fails if any other screen came up.
        EmailWebActivity web = (EmailWebActivity) Screens.follow(providers);

        String login = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(DataHandler.getDomain() + "/mail/qq", login);
        // The sign-in refuses an empty address or password; the mailbox listed is the one signed in.
        assertNull(signIn(login, "", "secret"));
        assertNull(signIn(login, "zhang@qq.com", ""));
        // Signs in with both an address and a password filled in, so this time the result screen
        // must open.
        loadedAfterSignIn(web, login, "zhang@qq.com");
        Activity result = Screens.follow(web);
        Screens.await();
        String shown = Screens.texts(result);
        assertTrue(shown, shown.contains("zhang@qq.com") && shown.contains("招商银行6225880000001234 | 张三 | 3封"));

        row(result, R.id.recycler, 0).performClick();
        Activity details = Screens.follow(result);
        assertTrue(details instanceof BillDetailsAct);
        // The details show only the card's last four digits: 1234, from 6225880000001234.
        assertTrue(Screens.texts(details).contains("1234\t(尾号)"));

        // 完成: back on the home tab, which lists the imported cards.
        result.findViewById(R.id.tv_next).performClick();
        Activity main = Screens.follow(result);
        assertEquals(MainActivity.class, main.getClass());
        Screens.await();
        // Both banks show, so the import brought more cards than the one row checked above.
        assertTrue(Screens.texts(main).contains("招商银行") && Screens.texts(main).contains("工商银行"));
        Activity bag = Robolectric.buildActivity(CardbagActivity.class).setup().get();
        Screens.await();
        assertTrue(Screens.texts(bag).contains("招商银行"));
    }

    @Test
    public void importTheMailServerRefusesGoesBackToTheMailboxLogin() {
        // Builds the result screen straight from extras, with a session the mail server refuses.
        String login = DataHandler.getDomain() + "/mail/qq";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddEmailResultActivity.class).putExtra("type", "1")
                .putExtra("url", login + "/home?sid=expired").putExtra("key", "qq/home").putExtra("jump", login);
        Activity result = Robolectric.buildActivity(AddEmailResultActivity.class, in).setup().get();
        Screens.await();
        // The intent is read rather than followed, so that its extras can be checked: jump becomes
        // url, key is kept, and the title is set.
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(EmailWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(login, next.getStringExtra("url"));
        assertEquals("qq/home", next.getStringExtra("key"));
        assertEquals("邮箱登录", next.getStringExtra(CM.TITLE));
        assertTrue(result.isFinishing());
    }

    @Test
    public void importTheServerAnswersWithAnotherCodeEndsOnTheEmptyView() throws Exception {
        // The server was restarted and no longer knows the user: it answers 请先登录.
        BackendServer.stop();
        // The same port is reused, so the app's requests still reach this backend.
        BackendServer.start(Screens.port());
        String login = DataHandler.getDomain() + "/mail/qq";
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AddEmailResultActivity.class).putExtra("type", "1")
                .putExtra("url", login + "/home?sid=x").putExtra("key", "qq/home").putExtra("jump", login);
        Activity result = Robolectric.buildActivity(AddEmailResultActivity.class, in).setup().get();
        Screens.await();
        assertEquals(View.GONE, result.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.empty).getVisibility());
        // A dialog must have been shown, or this line throws on null, and it must be closed by the
        // time the empty view shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ebankCardWithNoBillYetOpensItsDetails() throws Exception {
        // Of the two cards the bank lists, one has no statement yet: its bill list is empty.
        HttpServer bank = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bank.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] out = ("{\"code\":200,\"data\":{\"bill\":[{\"card\":{\"id\":7,\"bankName\":\"工商银行\","
                        + "\"account\":\"6222020000004321\",\"accountName\":\"张三\",\"totalAmount\":5000},\"bills\":[]},"
                        + "{\"card\":{\"id\":8,\"bankName\":\"招商银行\",\"account\":\"6225880000009876\",\"accountName\":\"张三\","
                        + "\"totalAmount\":8000},\"bills\":[{\"amount\":420}]}]}}").getBytes("UTF-8");
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // The length counts the UTF-8 bytes, not the characters, since each bank name
                // takes several bytes per character.
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
            }
        });
        bank.start();
        String domain = DataHandler.APP_DOMAIN;
        // The bank server was bound to port 0, so the system picked a free port, which is read
        // back here. The domain is swapped only while the screen is built and its requests finish;
        // the finally restores it and stops the bank even when setup fails.
        DataHandler.APP_DOMAIN = "http://127.0.0.1:" + bank.getAddress().getPort();
        Activity result;
        try {
            result = Robolectric.buildActivity(AddEbankResultActivity.class).setup().get();
            Screens.await();
        } finally {
            DataHandler.APP_DOMAIN = domain;
            bank.stop(0);
        }
        // The first card has an empty bills array, hence 0封.
        assertTrue(Screens.texts(result), Screens.texts(result).contains("工商银行6222020000004321 | 张三 | 0封"));
        row(result, R.id.recycler, 0).performClick();
        Activity details = Screens.follow(result);
        assertTrue(details instanceof BillDetailsAct);
        assertTrue(Screens.texts(details).startsWith("工商银行") && Screens.texts(details).contains("4321\t(尾号)"));
    }

    @Test
    public void addedMailboxReimportsAndIsDeletedAfterConfirming() throws Exception {
        String login = DataHandler.getDomain() + "/mail/qq";
        // The redirect address that signIn returns is passed as the import url, which stores a
        // mailbox for this user.
        post("/creditCardBill/importBill", "userId=" + App.getMyUserId() + "&type=1&url=" + signIn(login, "user@example.com", "secret"));
        Activity hub = Robolectric.buildActivity(MultAddEmailActivity.class).setup().get();
        Screens.await();
        hub.findViewById(R.id.ll_email_add).performClick();
        FragmentActivity boxes = (FragmentActivity) Screens.follow(hub);
        Screens.await();
        assertTrue(boxes instanceof AddEmailListtActivity);

        // A single x gives a press and a release at one point, a tap, which opens that mailbox's
        // import result.
        touch(row(boxes, R.id.swiperecycler, 0), 100, 100);
        Activity result = Screens.follow(boxes);
        Screens.await();
        assertTrue(Screens.texts(result).contains("user@example.com"));

        // A fresh list screen, laid out anew, for the delete part.
        boxes = Robolectric.buildActivity(AddEmailListtActivity.class).setup().get();
        Screens.await();
        View box = row(boxes, R.id.swiperecycler, 0);
        // Press at 400, move to 300 and then 100, release at 100: a swipe to the left that brings
        // out the row's delete button.
        touch(box, 400, 300, 100);
        box.findViewById(R.id.item_delete).performClick();
        // Runs the pending fragment transaction so the confirm dialog is added before it is looked
        // up.
        boxes.getSupportFragmentManager().executePendingTransactions();
        ConfirmDialog confirm = (ConfirmDialog) boxes.getSupportFragmentManager().findFragmentByTag("");
        confirm.getDialog().findViewById(R.id.positive).performClick();
        Screens.await();
        assertTrue(boxes.isFinishing());
        // Asked of the backend directly: the user's mailbox list is now empty.
        assertTrue(post("/creditCardBill/mailBoxes", "userId=" + App.getMyUserId()).contains("\"mailBoxes\":[]"));
    }

    @Test
    public void ebankImportFromTheSimpleBillsOpensTheCardDetails() throws Exception {
        // Adds a card by hand, so the simple bills list has a row with an import button.
        post("/creditCardBill/manualImportBill", "userId=" + App.getMyUserId() + "&bankName=%E5%BB%BA%E8%AE%BE%E9%93%B6%E8%A1%8C"
                + "&account=4321&accountName=A&totalAmount=5000&dateFrom=5&dateRepayment=25&amount=100&imageUrl=");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.await();
        main.findViewById(R.id.tv_simple_bill).performClick();
        Activity simple = Screens.follow(main);
        row(simple, R.id.simple_recycle, 0).findViewById(R.id.tv_import).performClick();
        Activity hub = Screens.follow(simple);
        Screens.await();
        // Reached from a simple bill, the add-bill block is hidden.
        assertEquals(View.GONE, hub.findViewById(R.id.layout_add_bill).getVisibility());

        hub.findViewById(R.id.tv_right).performClick();
        // tv_right starts a screen whose URL extra is the creditMain page; only the intent is
        // read, and the page is then loaded directly.
        String offers = shadowOf(hub).getNextStartedActivity().getStringExtra(CM.URL);
        assertEquals(DataHandler.getDomain() + "/FED/creditApp/index.html#/creditMain", offers);
        Screens.page(offers);

        row(hub, R.id.recycler, 0).performClick();
        Activity web = Screens.follow(hub);
        String login = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(DataHandler.getDomain() + "/ebank/icbc", login);
        loadedAfterSignIn(web, login, "zhangsan");
        Activity result = Screens.follow(web);
        Screens.await();
        // The statements of the bank signed in on.
        assertTrue(Screens.texts(result).contains("工商银行6222020000004321 | 张三 | 1封"));

        row(result, R.id.recycler, 0).performClick();
        Activity details = Screens.follow(result);
        assertTrue(details instanceof BillDetailsAct);
        assertTrue(Screens.texts(details).startsWith("工商银行") && Screens.texts(details).contains("4321\t(尾号)"));
    }

    /** Signs in on the login page's form as a person would; gives the address it leads to, or null when refused. */
    private static String signIn(String login, String user, String pass) throws Exception {
        // Fetches the login page's HTML and takes the first form action from it; a page with no
        // action fails the test.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(read(new URL(login).openConnection().getInputStream()));
        assertTrue(action.find());
        // The action is resolved against the login address, so a relative action also works.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(login), action.group(1)).openConnection();
        // Redirects are not followed, so the Location header of the answer itself can be read.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream o = post.getOutputStream()) {
            // The user name is URL-encoded, which keeps an @ in an address intact inside the form
            // body.
            o.write(("user=" + URLEncoder.encode(user, "UTF-8") + "&pass=" + pass).getBytes("UTF-8"));
        }
        // Reading a header sends the request; when there is no Location, as when the sign-in is
        // refused, the result is null.
        return post.getHeaderField("Location");
    }

    /**
     * Posts a form body to a backend path and returns the answer's text.
     */
    private static String post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(DataHandler.getDomain() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes("UTF-8"));
        }
        return read(c.getInputStream());
    }

    /**
     * Needs at least one x: the first is where the press lands, any middle ones are moves, and the
     * last is where the release lands.
     */
    private static void touch(View v, float... xs) {
        // getTop is relative to the list, so y is the middle of the row in the list's own
        // coordinates, which is where the events are sent.
        float y = v.getTop() + v.getHeight() / 2f;
        // The events go to the list rather than to the row, so the list's own swipe and tap
        // handling sees them.
        View list = (View) v.getParent();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    /** Loads the login page as the WebView does, signs in on its form and loads the page it leads to. */
    private static void loadedAfterSignIn(Activity web, String login, String user) throws Exception {
        WebView view = (WebView) web.findViewById(R.id.webview);
        // The page events are fed in by hand, starting with the login page finishing, which must
        // not open anything yet.
        shadowOf(view).getWebViewClient().onPageFinished(view, login);
        assertNull(shadowOf(web).getNextStartedActivity());
        String home = signIn(login, user, "secret");
        // The page that the sign-in leads to is what moves the screen on to the result.
        shadowOf(view).getWebViewClient().onPageFinished(view, home);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies byte by byte and decodes only once at the end, so a character spread over several
        // bytes is never cut.
        for (int b; (b = in.read()) != -1; ) {
            out.write(b);
        }
        // Closes the stream it was given.
        in.close();
        return out.toString("UTF-8");
    }

    private static View row(Activity a, int list, int i) {
        RecyclerView r = (RecyclerView) a.findViewById(list);
        // Zero measure specs are UNSPECIFIED, and the fixed 720 by 1280 layout then creates the
        // rows.
        r.measure(0, 0);
        r.layout(0, 0, 720, 1280);
        // getChildAt counts laid-out rows, so i matches the adapter position only while the list
        // is unscrolled; it gives null past the last row.
        return r.getChildAt(i);
    }
}
