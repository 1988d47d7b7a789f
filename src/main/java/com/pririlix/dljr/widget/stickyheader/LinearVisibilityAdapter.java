/*
 * Decides item visibility from a LinearLayoutManager: a position counts as visible when it lies in
 * the first-to-last visible range.
 */
package com.pririlix.dljr.widget.stickyheader;

import android.support.v7.widget.LinearLayoutManager;

public class LinearVisibilityAdapter implements ItemVisibilityAdapter {

    private LinearLayoutManager layoutManager;

    public LinearVisibilityAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean isPositionVisible(int position) {
        // Both bounds are inclusive, and the layout manager is queried fresh on every call.
        return layoutManager.findFirstVisibleItemPosition() <= position &&
                layoutManager.findLastVisibleItemPosition() >= position;
    }
}
