package com.pririlix.dljr.widget.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Contract for sticky headers: each item position maps to a header ID, and headers use their own
 * ViewHolder type VH.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    /**
     * 返回指定位置的headerId
     *
     * @param position item位置
     * @return headerId
     */
    long getHeaderId(int position);

    int getItemCount();
    /**
     * 创建 ViewHolder
     *
     * @return header的 ViewHolder.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * 绑定ViewHolder
     *
     * @param holder 绑定数据的ViewHolder
     */
    void onBindHeaderViewHolder(VH holder, int position);
}
