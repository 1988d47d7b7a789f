/*
 * Robolectric tests of RecyclerAdapter's paging. Each test builds a RecyclerView in an activity
 * and attaches an adapter that binds strings into simple_list_item_1 and counts
 * onLoadMoreRequested calls in requests. It then feeds the adapter onLoadSuccess and onLoadError
 * calls and lays the view out at 480 by 800 to count and inspect the child rows. The Rows observer
 * checks that the reported inserts and removals add up to getItemCount. The retry and empty rows
 * are found by their view ids.
 */
package com.pririlix.dljr.widget.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerAdapterTest {
    /**
     * Counts onLoadMoreRequested calls. A fresh instance for each test starts it at zero.
     */
    private int requests;

    @Test
    public void pagesThroughTheFooter() {
        RecyclerView rv = list();
        RecyclerAdapter<String> adp = adapter(rv);
        assertEquals(1, adp.getPage());

        adp.onLoadSuccess(Arrays.asList("a", "b"), true, true);
        layout(rv);
        assertEquals(2, adp.getPage());
        // Two rows plus a footer row give three children, and one request has been made by the
        // time this layout is done.
        assertEquals(3, rv.getChildCount());
        assertEquals(1, requests);

        // With false as the second flag, no footer follows. The rows a, b and c fill the three
        // children, and no further request is made.
        adp.onLoadSuccess(Arrays.asList("c"), false, false);
        layout(rv);
        assertEquals(3, adp.getPage());
        assertEquals(3, rv.getChildCount());
        assertEquals(1, requests);

        // A true first flag leaves only the new row x: the view has one child and the page is back
        // to 2.
        adp.onLoadSuccess(Arrays.asList("x"), true, false);
        layout(rv);
        assertEquals(2, adp.getPage());
        assertEquals(1, rv.getChildCount());
    }

    /** A next page after a page that had no footer: the rows it adds and its footer are reported and shown. */
    @Test
    public void aNextPageAfterAPageWithoutFooterReportsItsRows() {
        RecyclerView rv = list();
        RecyclerAdapter<String> adp = adapter(rv);
        adp.onLoadSuccess(Arrays.asList("a", "b"), true, false);
        layout(rv);
        Rows rows = new Rows(adp);
        adp.onLoadSuccess(Arrays.asList("c", "d"), false, true);
        // The inserts and removals reported since the observer was attached must add up to the new
        // item count, so a missing notice shows up as a mismatch.
        assertEquals(adp.getItemCount(), rows.count);
        layout(rv);
        // The rows a, b, c and d plus the footer give five children.
        assertEquals(5, rv.getChildCount());
    }

    /** A last page after a page that had no footer: all the rows it adds are reported and shown. */
    @Test
    public void aLastPageAfterAPageWithoutFooterReportsItsRows() {
        RecyclerView rv = list();
        RecyclerAdapter<String> adp = adapter(rv);
        adp.onLoadSuccess(Arrays.asList("a", "b"), true, false);
        layout(rv);
        Rows rows = new Rows(adp);
        adp.onLoadSuccess(Arrays.asList("c", "d"), false, false);
        assertEquals(adp.getItemCount(), rows.count);
        layout(rv);
        // Index 3 is the fourth row, so d must be laid out as a row of its own.
        assertEquals("d", ((TextView) rv.getChildAt(3)).getText().toString());
    }

    /** The row count as the adapter reports its inserts and removals. */
    private static class Rows extends RecyclerView.AdapterDataObserver {
        int count;

        Rows(RecyclerAdapter<String> adp) {
            // Starts from the current count so that only later notices move it. onChanged is not
            // overridden, so a notifyDataSetChanged would leave the count stale and fail the
            // check.
            count = adp.getItemCount();
            adp.registerAdapterDataObserver(this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            count += itemCount;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            count -= itemCount;
        }
    }

    /** A failed first page shows the retry row, which loads again on a tap only. */
    @Test
    public void aFailedFirstPageOffersTheRetry() {
        RecyclerView rv = list();
        RecyclerAdapter<String> adp = adapter(rv);
        adp.onLoadError();
        layout(rv);
        // A failed first load leaves a single row with its bn_retry view visible, and nothing is
        // requested without a tap.
        assertEquals(1, rv.getChildCount());
        View retry = rv.getChildAt(0).findViewById(R.id.bn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(0, requests);

        retry.performClick();
        assertEquals(1, requests);
        // A second failure shows the retry again and makes no request of its own.
        adp.onLoadError();
        layout(rv);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.bn_retry).getVisibility());
        assertEquals(1, requests);

        // A load that finds nothing shows the empty row in its place.
        adp.onLoadSuccess(Arrays.<String>asList(), false, false);
        layout(rv);
        assertEquals(1, rv.getChildCount());
        assertNotNull(rv.getChildAt(0).findViewById(R.id.empty_text));
    }

    /** A failed next page shows the retry on its footer and waits for the tap. */
    @Test
    public void aFailedNextPageWaitsForTheRetry() {
        RecyclerView rv = list();
        RecyclerAdapter<String> adp = adapter(rv);
        adp.onLoadSuccess(Arrays.asList("a", "b"), true, true);
        layout(rv);
        assertEquals(1, requests);
        adp.onLoadError();
        layout(rv);
        // Index 2 is the footer, after rows a and b.
        View retry = rv.getChildAt(2).findViewById(R.id.bn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(1, requests);

        retry.performClick();
        assertEquals(2, requests);
    }

    private RecyclerView list() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, removed rows leave the layout at once, so child counts match the
        // data right after a layout.
        rv.setItemAnimator(null);
        activity.setContentView(rv);
        return rv;
    }

    private RecyclerAdapter<String> adapter(RecyclerView rv) {
        // The anonymous subclass writes each string into text1. The listener only counts requests,
        // so no data comes back unless the test feeds it.
        RecyclerAdapter<String> adp = new RecyclerAdapter<String>(rv.getContext(), android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adp.setOnLoadMoreListener(new RecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests++;
            }
        });
        rv.setAdapter(adp);
        return adp;
    }

    private void layout(RecyclerView rv) {
        // Measuring and laying out at a fixed 480 by 800 pixels makes the RecyclerView create and
        // bind its children now, so the asserts can read them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }
}
