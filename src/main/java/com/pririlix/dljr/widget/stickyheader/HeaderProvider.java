/*
 * Contract for supplying a RecyclerView header view per item position, with invalidation.
 */
package com.pririlix.dljr.widget.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {
    /**
     * 获取指定位置的头视图
     */
    View getHeader(RecyclerView parent, int position);

    void invalidate();
}
