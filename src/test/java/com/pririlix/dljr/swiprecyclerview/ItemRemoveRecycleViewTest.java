/*
 * Checks that ItemRemoveRecycleView tells a tap on a row from a leftward swipe on it. A three-row
 * list is measured and laid out at 480x800px, taps and swipes are sent to row 1 through touch, and
 * the listener records which position each callback got. A swipe must scroll the row's content by
 * exactly the delete button's width, and a click on delete must report the row and scroll it back
 * to zero.
 */
package com.pririlix.dljr.swiprecyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pririlix.dljr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemRemoveRecycleViewTest {
    /**
     * Index 0 keeps the position of the last item click and index 1 that of the last delete click;
     * -1 means not called.
     */
    private final int[] clicked = {-1, -1};

    @Test
    public void tapOpensRowAndSwipeRevealsDeleteOfThatRow() {
        ItemRemoveRecycleView list = new ItemRemoveRecycleView(RuntimeEnvironment.getApplication());
        // The list gets a parent view, as it would have inside a screen.
        new FrameLayout(list.getContext()).addView(list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Three rows from item_remove_email with nothing bound are enough, as only touch handling
        // is checked.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_remove_email, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked[0] = position;
            }

            @Override
            public void onDeleteClick(int position) {
                clicked[1] = position;
            }
        });
        // Measuring and laying out creates the rows, so getChildAt works; nothing is scrolled, so
        // child 1 is position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;

        // Down and up at the same x=100 is a tap, so the item callback gets 1.
        touch(list, y, 100, 100);
        assertEquals(1, clicked[0]);

        // From x=400 to 300 to 100 is a 300px leftward swipe on the same row.
        touch(list, y, 400, 300, 100);
        View delete = row.findViewById(R.id.item_delete);
        View main = (View) delete.getParent();
        // The delete button's parent is the part that scrolls, and it stops exactly at the
        // button's width.
        assertEquals(delete.getWidth(), main.getScrollX());
        delete.performClick();
        assertEquals(1, clicked[1]);
        // After the delete click the row is scrolled back closed.
        assertEquals(0, main.getScrollX());
    }

    private static void touch(View v, float y, float... xs) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }
}
