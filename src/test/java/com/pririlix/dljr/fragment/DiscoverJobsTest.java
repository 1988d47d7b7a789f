package com.pririlix.dljr.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TabHost;

import com.pririlix.dljr.R;
import com.pririlix.dljr.Screens;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.io.Sent;
import com.pririlix.dljr.web.EssayWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import backend.BackendServer;

/** The find tab: the news pages of /media/allMedias, their paging, refresh, rows and sharing. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {
    private Sent sent;
    private MainActivity main;

    @Before
    public void openFindTab() throws Exception {
        BackendServer.start(Screens.port());
        // Set up before the tab opens, so the first page requests are recorded too.
        sent = new Sent("/media/allMedias");
        Screens.register("13800000001", "abc123");
        Screens.login("13800000001", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        // The first pages of both lists load before any test body runs.
        Screens.await();
    }

    @After
    public void down() {
        Screens.await();
        // Stopped after the last request is done, so curs() sees all of them.
        sent.stop();
        BackendServer.stop();
    }

    private Fragment page(int i) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Child 0 is the RecommendFragment list; child 1 is the other news list.
            if (f instanceof DiscoverFragment) return f.getChildFragmentManager().getFragments().get(i);
        }
        throw new AssertionError("no find tab");
    }

    private RecyclerView list(int i) {
        return (RecyclerView) page(i).getView().findViewById(R.id.recycler);
    }

    @Test
    public void pagesOfTwentyEndAtTheShortPageAndRefreshReloadsPageOne() {
        assertTrue(Screens.texts(main).contains("信用卡还款的五个小技巧"));
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = list(tab);
            assertEquals(20, list.getAdapter().getItemCount());
            // Reaching the end asks for the next page. Going back to the top and down again tests
            // the end once more, three times over.
            for (int i = 0; i < 3; i++) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                Screens.await();
                list.scrollToPosition(0);
                Screens.await();
            }
            // data.json holds 22 news: page 2 is short, so no page 3 is asked for.
            assertEquals(22, list.getAdapter().getItemCount());
        }
        // Both tabs ask for page 1 on opening, then each asks for page 2 once.
        assertEquals(Arrays.asList("cur=1", "cur=1", "cur=2", "cur=2"), curs());
        ((RecommendFragment) page(0)).onRefresh();
        Screens.await();
        assertEquals(20, list(0).getAdapter().getItemCount());
        // The fifth request is the refresh, back to page 1 and 20 rows.
        assertEquals("cur=1", curs().get(4));
    }

    /** A refresh builds the list when the first load brought none (the backend was down then). */
    @Test
    public void aRefreshAfterAFailedFirstLoadShowsPageOne() throws Exception {
        BackendServer.stop();
        // Built while the backend is down, so both first loads fail.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(1);
        Screens.await();
        BackendServer.start(Screens.port());
        for (int tab = 0; tab < 2; tab++) {
            // A failed first load leaves the list without an adapter.
            assertNull(list(tab).getAdapter());
            ((SwipeRefreshLayout.OnRefreshListener) page(tab)).onRefresh();
            Screens.await();
            assertEquals(20, list(tab).getAdapter().getItemCount());
        }
    }

    /** A page that fails is asked for again at the next end of the list; a refresh that fails stops its spinner. */
    @Test
    public void aFailedPageIsAskedForAgainAndAFailedRefreshStopsItsSpinner() throws Exception {
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = list(tab);
            // Rows that come back on screen are bound again, as in a list longer than the view cache.
            list.setItemViewCacheSize(0);
            BackendServer.stop();
            // Page 2 fails with the backend down, so the list stays at 20 rows.
            list.scrollToPosition(19);
            Screens.await();
            assertEquals(20, list.getAdapter().getItemCount());
            list.scrollToPosition(0);
            Screens.await();
            BackendServer.start(Screens.port());
            // Row 19 is bound again on coming back, which asks for page 2 once more.
            list.scrollToPosition(19);
            Screens.await();
            assertEquals(22, list.getAdapter().getItemCount());

            BackendServer.stop();
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(tab).getView().findViewById(R.id.swipe);
            // Calling onRefresh directly does not start the spinner, so it is set here.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) page(tab)).onRefresh();
            Screens.await();
            assertFalse(swipe.isRefreshing());
            // A failed refresh keeps the rows already shown.
            assertEquals(22, list.getAdapter().getItemCount());
            BackendServer.start(Screens.port());
        }
        // Failed requests are recorded too. After the opening 1, 1, each tab sends a failed 2, its
        // retried 2, and the failed refresh's 1.
        assertEquals(Arrays.asList("cur=1", "cur=1", "cur=2", "cur=2", "cur=1", "cur=2", "cur=2", "cur=1"), curs());
    }

    /** Answers that come after the user left the find tab are dropped: a refresh's, and the first pages' of its return. */
    @Test
    public void answersAfterTheFindTabWasLeftAreDropped() {
        for (int tab = 0; tab < 2; tab++) {
            ((SwipeRefreshLayout.OnRefreshListener) page(tab)).onRefresh();
        }
        // Leaves the find tab while both refreshes are still unanswered.
        show(0);
        Screens.await();
        show(1);
        // Six requests: two opening loads, two refreshes and two first pages on return.
        assertEquals(6, sent.bodies.size());
        show(0);
        Screens.await();
        show(1);
        Screens.await();
        // The answers of the second return were also dropped, because the tab was left again; the
        // third visit shows page 1 in each list.
        assertEquals(20, list(0).getAdapter().getItemCount());
        assertEquals(20, list(1).getAdapter().getItemCount());
    }

    /** Coming back to the find tab after a second page was read asks for the first page again, then the next at the end. */
    @Test
    public void comingBackAfterPageTwoStartsAgainFromPageOne() {
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = list(tab);
            list.scrollToPosition(19);
            Screens.await();
            assertEquals(22, list.getAdapter().getItemCount());
        }
        show(0);
        Screens.await();
        show(1);
        Screens.await();
        // Each list comes back where it was, at its end, so page 2 follows page 1.
        assertEquals(22, list(0).getAdapter().getItemCount());
        assertEquals(22, list(1).getAdapter().getItemCount());
        // Each return asks for page 1 again, then for page 2 because the list sits at its end.
        assertEquals(Arrays.asList("cur=1", "cur=1", "cur=2", "cur=2", "cur=1", "cur=1", "cur=2", "cur=2"), curs());
    }

    /** Taps the main tab, and the tab's fragment is shown at once. */
    private void show(int tab) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(tab).performClick();
        // Runs the tab change now, not at a later turn of the looper.
        main.getSupportFragmentManager().executePendingTransactions();
    }

    private java.util.List<String> curs() {
        java.util.List<String> c = new java.util.ArrayList<>();
        // Keeps only the cur=N part of each body.
        for (String b : sent.bodies) c.add(b.replaceAll(".*(cur=\\d+).*", "$1"));
        return c;
    }

    @Test
    public void aRowOpensItsEssayAndTheShareIconSharesThroughTheChosenPlatform() throws Exception {
        list(1).findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity essay = Screens.follow(main);
        assertTrue(essay instanceof EssayWebActivity);
        // Row 1 of the second list carries media id 2.
        assertEquals("2", essay.getIntent().getStringExtra("mediaId"));
        // An article's page shows its title and content.
        list(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity article = Screens.follow(main);
        Screens.await();
        String page = Screens.page(shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>信用卡还款的五个小技巧</h1><p>按时还款，合理使用免息期。</p>"));

        list(0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_share).performClick();
        Screens.await();
        // The share dialog is the first child fragment of the first page.
        DialogFragment share = (DialogFragment) page(0).getChildFragmentManager().getFragments().get(0);
        GridView grid = (GridView) share.getDialog().findViewById(R.id.share_grid);
        // Position 2 of the share grid is QQ, as the log check below shows.
        grid.performItemClick(null, 2, 2);
        String log = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The shared link points at the local backend.
        assertTrue(log, log.startsWith("share to QQ: 示例应用 | 按时还款，合理使用免息期。 | http://127.0.0.1:"));
        assertTrue(log, log.contains("/FED/news/1.html"));
    }
}
