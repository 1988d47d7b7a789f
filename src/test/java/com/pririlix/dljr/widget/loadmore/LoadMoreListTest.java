/*
 * A Robolectric test that checks LoadMoreList's footer retry. It inflates the list from its layout
 * and counts each onLoadMore call in the loads field. Between taps on the footer view, it sets the
 * list's state by calling loadMoreFinish and loadMoreError.
 */
package com.pririlix.dljr.widget.loadmore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreListTest {
    /**
     * Counts onLoadMore calls. JUnit builds a fresh instance for each test, so the count starts at
     * zero.
     */
    private int loads;

    /** A page that failed loads again on a tap on the footer, and paging goes on after it. */
    @Test
    public void aTapOnTheFooterRetriesAFailedPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadMoreList list = (LoadMoreList) LayoutInflater.from(activity).inflate(R.layout.view_loadmore_list, null);
        activity.setContentView(list);
        list.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loads++;
            }
        });
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        list.loadMoreFinish(false, true);
        ListView lv = (ListView) list.findViewById(android.R.id.list);
        HeaderViewListAdapter adp = (HeaderViewListAdapter) lv.getAdapter();
        // The last position of the HeaderViewListAdapter that wraps the list's adapter is taken as
        // the footer row. The same view is tapped for the rest of the test.
        View footer = adp.getView(adp.getCount() - 1, null, lv);

        footer.performClick();
        assertEquals(1, loads);
        // After an error, this same footer view must still answer a tap with a new load.
        list.loadMoreError(0, "failed");
        footer.performClick();
        assertEquals(2, loads);
        list.loadMoreFinish(false, true);
        footer.performClick();
        assertEquals(3, loads);
    }
}
