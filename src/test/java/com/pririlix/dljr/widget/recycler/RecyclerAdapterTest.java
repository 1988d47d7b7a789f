package com.pririlix.dljr.widget.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerAdapterTest {
    private int requests;

    @Test
    public void pagesThroughTheFooter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setItemAnimator(null);
        RecyclerAdapter<String> adp = new RecyclerAdapter<String>(activity, android.R.layout.simple_list_item_1) {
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
        activity.setContentView(rv);
        assertEquals(1, adp.getPage());

        adp.onLoadSuccess(Arrays.asList("a", "b"), true, true);
        layout(rv);
        assertEquals(2, adp.getPage());
        assertEquals(3, rv.getChildCount());
        assertEquals(1, requests);

        adp.onLoadSuccess(Arrays.asList("c"), false, false);
        layout(rv);
        assertEquals(3, adp.getPage());
        assertEquals(3, rv.getChildCount());
        assertEquals(1, requests);

        adp.onLoadSuccess(Arrays.asList("x"), true, false);
        layout(rv);
        assertEquals(2, adp.getPage());
        assertEquals(1, rv.getChildCount());
    }

    private void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }
}
