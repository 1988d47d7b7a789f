/*
 * Gives a full row of spanCount cells to each row whose view type exceeds RecyclerAdapter.NORMAL,
 * such as the empty, error, footer and top rows. Every other row gets one cell.
 */
package com.pririlix.dljr.widget.recycler;

import android.support.v7.widget.GridLayoutManager;

/**
 * Description:  GridLayoutManager Span不同设置
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private RecyclerAdapter adp;
    private int spanCount;

    public GridSpanLookup(RecyclerAdapter adapter, int spanCount) {
        adp = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (adp.getItemViewType(position) > RecyclerAdapter.NORMAL) {
            return spanCount;
        }

        return 1;
    }
}
