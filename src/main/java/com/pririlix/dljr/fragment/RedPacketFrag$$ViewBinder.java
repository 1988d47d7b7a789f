/*
 * Finds the red-packet list and the empty-state layout by id in the source and casts them into the
 * target's recyclerView and emptyLayout fields; unbind clears both.
 */
package com.pririlix.dljr.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririlix.dljr.R;

public class RedPacketFrag$$ViewBinder<T extends com.pririlix.dljr.fragment.RedPacketFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no such id, so a
    // layout change that drops one breaks at bind time.
    view = finder.findRequiredView(source, R.id.red_packet_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.red_packet_recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls both fields on unbind; handleMessage then drops a late response before initData.
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
